/*
 * Renders GetExamineInfoResult list items in person_com_item as an image and a title. The image
 * goes through DrawableUtil.loadCircleWritePer instead of the loadCircleWrite used by the other
 * adapters. No child views are registered for clicks.
 */
package cn.elleRo.main.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.GetExamineInfoResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PersonAndComAdapter extends BaseQuickAdapter<GetExamineInfoResult.DataBean.ListBean, BaseViewHolder> {

    public PersonAndComAdapter(int layoutResId) {
        super(R.layout.person_com_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetExamineInfoResult.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.one_img_cus);
        DrawableUtil.loadCircleWritePer(item.getImg(), img);
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
