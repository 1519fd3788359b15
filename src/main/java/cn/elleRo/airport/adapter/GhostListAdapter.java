package cn.elleRo.airport.adapter;

import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.MatchResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 求职者列表Adapter
 * The job-seeker cards of the search grid (type 1; JobListAdapter shows the job offers): head,
 * name, wanted position, expected pay, area and reads. The card, "加急" (tv_ex) and "置顶" (tv_top)
 * go to the child-click listener.
 */
public class GhostListAdapter extends BaseQuickAdapter<MatchResult.DataBean, BaseViewHolder> {

    public GhostListAdapter(int layoutResId) {
        super(R.layout.item_ghost_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResult.DataBean item) {
        ImageView head = helper.getView(R.id.item_img_job_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        helper.setText(R.id.item_tv_mk, item.getName());
        helper.setText(R.id.item_tv_job_name, item.getJob_name());
        helper.setText(R.id.item_tv_job_post, item.getMoney());
        helper.setText(R.id.item_tv_money, item.getArea_code());
        helper.setText(R.id.item_tv_job_read, item.getBrowse_num() + "阅读");

        helper.addOnClickListener(R.id.item_rl_job);
        helper.addOnClickListener(R.id.tv_ex);
        helper.addOnClickListener(R.id.tv_top);
    }
}
