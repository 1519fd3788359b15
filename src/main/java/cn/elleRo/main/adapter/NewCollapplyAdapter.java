/*
 * Lists new colleague applications from ColleagueResult in colleague_item, the same layout
 * MyColleagueAdapter uses. Each row shows a head image rounded with radius 100 and the name, and
 * colleague_rl taps go to the child click listener. tv_mark and delete are left as the layout
 * defines them.
 */
package cn.elleRo.main.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.main.result.ColleagueResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewCollapplyAdapter extends BaseQuickAdapter<ColleagueResult.DataBean.NewColleagueApplyBean, BaseViewHolder> {

    public NewCollapplyAdapter(int layoutResId) {
        super(R.layout.colleague_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColleagueResult.DataBean.NewColleagueApplyBean item) {
        ImageView head = helper.getView(R.id.colleague_img);
        DrawableUtil.toRidius(100, item.getHead_img(), head, R.drawable.one_icon);
        helper.setText(R.id.colleague_name, item.getName());
        helper.addOnClickListener(R.id.colleague_rl);
    }
}
