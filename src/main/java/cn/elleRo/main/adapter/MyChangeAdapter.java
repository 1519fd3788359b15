/*
 * Lists MyColleagueBean entries from ColleagueResult in the item_change layout. Each row shows the
 * head image through DrawableUtil.toRidius with radius 10 and the one_icon drawable passed along,
 * plus the name. Taps on colleague_rl reach the child click listener.
 */
package cn.elleRo.main.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyChangeAdapter extends BaseQuickAdapter<ColleagueResult.DataBean.MyColleagueBean, BaseViewHolder> {

    public MyChangeAdapter(int layoutResId) {
        super(R.layout.item_change);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColleagueResult.DataBean.MyColleagueBean item) {
        ImageView head = helper.getView(R.id.colleague_img);
        DrawableUtil.toRidius(10, item.getHead_img(), head, R.drawable.one_icon);
        helper.setText(R.id.colleague_name, item.getName());
        helper.addOnClickListener(R.id.colleague_rl);
    }
}
