package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.GetLabelUserResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The people under one project label: head, nickname and self-description. A tap on the row (ll)
 * goes to the child-click listener.
 */
public class GetLabelUserAdapter extends BaseQuickAdapter<GetLabelUserResult.DataBean, BaseViewHolder> {

    public GetLabelUserAdapter(int layoutResId) {
        super(R.layout.item_get_label_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLabelUserResult.DataBean item) {
        ImageView head = helper.getView(R.id.label_user_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        helper.setText(R.id.label_user_name, item.getNickname());
        helper.setText(R.id.label_user_desc, item.getDesc() == null ? "" : item.getDesc());
        helper.addOnClickListener(R.id.ll);
    }
}
