/*
 * Binds each match result into airport_joblist_item as a job card. The card has a circular head
 * image, an online-status badge, a rounded cover, new and urgent markers, name, pay, area, read
 * and like counts, and an optional recruit count. Each toggled view has both of its states set on
 * every bind, which keeps recycled rows from showing another entry's state. Taps reach the owning
 * screen as child clicks on item_rl_job, tv_ex and tv_top.
 */
package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.MatchResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 招聘列表Adapter
 *
 */

public class JobListAdapter extends BaseQuickAdapter<MatchResult.DataBean, BaseViewHolder> {

    public JobListAdapter(int listres) {
        super(R.layout.airport_joblist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchResult.DataBean item) {
        ImageView iv = helper.getView(R.id.item_img_job_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv);
        ImageView iv_online = helper.getView(R.id.iv_online);
        String online = item.getOnline_status();
        // Four status strings map to their own icons, and the empty string and any unknown value
        // both get online_kong. For example, "本月活跃" shows online_month.
        switch (online) {
            case "在线":
                iv_online.setImageResource(R.drawable.online_icon);
                break;
            case "本周活跃":
                iv_online.setImageResource(R.drawable.online_week);
                break;
            case "本月活跃":
                iv_online.setImageResource(R.drawable.online_month);
                break;
            case "刚刚活跃":
                iv_online.setImageResource(R.drawable.online_just);
                break;
            case "":
                iv_online.setImageResource(R.drawable.online_kong);
                break;
            default:
                iv_online.setImageResource(R.drawable.online_kong);
                break;
        }

        //背景图片
        ImageView bgImg = helper.getView(R.id.bgimgs);
        // An empty works_img falls back to the local air_bgs drawable. Both calls use radius 30
        // and pass one_icon as the last argument.
        if (!item.getWorks_img().equals("")) {
            DrawableUtil.toRidius(30, item.getWorks_img(), bgImg, R.drawable.one_icon);
        } else {
            DrawableUtil.toRidius(30, R.drawable.air_bgs, bgImg, R.drawable.one_icon);
        }

        // Only the exact string "1" shows the new marker. Any other value hides it.
        if (item.getIs_new().equals("1")) {
            helper.getView(R.id.is_new).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.is_new).setVisibility(View.GONE);

        }
        // An urgent_time of "0" hides the urgent marker, and any other string shows it.
        if (item.getUrgent_time().equals("0")) {
            helper.getView(R.id.item_tv_job_quick).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_tv_job_quick).setVisibility(View.VISIBLE);
        }
        //蒙版
        helper.getView(R.id.bgimg).setBackgroundResource(R.drawable.touming);
        //项目名字
        helper.setText(R.id.item_tv_job_name, item.getJob_name() + "");
        //薪资
        helper.setText(R.id.item_tv_job_post, item.getMoney() + "");
        //地址
        helper.setText(R.id.item_tv_money, item.getArea_code());
        helper.setText(R.id.item_tv_mk, item.getName());

        TextView tv_read = helper.getView(R.id.item_tv_job_read);
        TextView tv_like = helper.getView(R.id.item_tv_job_likenum);
        //浏览量
        tv_read.setText(item.getBrowse_num() + "阅读");
        //点赞数
        helper.setText(R.id.item_tv_job_likenum, "" + item.getLike_num());
        ////招募人数
        if (item.getRecruit_num().equals("0") || item.getRecruit_num().equals("-1")) {
            helper.getView(R.id.remaining_num).setVisibility(View.GONE);
            helper.getView(R.id.remaining).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.remaining_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.remaining).setVisibility(View.VISIBLE);
            helper.setText(R.id.remaining_num, item.getRecruit_num());
        }

        // These three views are registered so their taps arrive through the base adapter's
        // child-click listener with the row position.
        helper.addOnClickListener(R.id.item_rl_job);
        helper.addOnClickListener(R.id.tv_ex);
        helper.addOnClickListener(R.id.tv_top);
    }
}
