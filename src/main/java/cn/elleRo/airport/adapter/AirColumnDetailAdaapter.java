/*
 * BaseQuickAdapter for job entries of SpecialDetailResult data drawn with the airport_joblist_item
 * layout. Each row shows the head image, the works image or the air_bgs drawable when that is
 * empty, the job name and a read count. The type field decides which text goes into the post,
 * money and mark slots.
 */
package cn.elleRo.airport.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.SpecialDetailResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AirColumnDetailAdaapter extends BaseQuickAdapter<SpecialDetailResult.DataBean, BaseViewHolder> {
    public AirColumnDetailAdaapter(int count) {
        super(R.layout.airport_joblist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailResult.DataBean item) {
        ImageView img_job_head = helper.getView(R.id.item_img_job_head);
        DrawableUtil.toRidius(100, item.getHead_img(), img_job_head, R.drawable.one_icon);
        ImageView bgimgs = helper.getView(R.id.bgimgs);
        // An empty works_img falls back to the air_bgs drawable.
        if (!item.getWorks_img().equals("")) {
            DrawableUtil.toRidius(30, item.getWorks_img(), bgimgs, R.drawable.one_icon);
        } else {
            DrawableUtil.toRidius(30, R.drawable.air_bgs, bgimgs, R.drawable.one_icon);
        }
        helper.getView(R.id.bgimg).setBackgroundResource(R.drawable.touming);
        helper.setText(R.id.item_tv_job_name, "" + item.getJob_name());
        TextView itemTvJobRead = helper.getView(R.id.item_tv_job_read);
        // For example, browse_num 42 is shown as "42阅读".
        itemTvJobRead.setText(item.getBrowse_num() + "阅读");
        // For type "1", the post slot is blank, area goes in the money slot and name in the mark
        // slot. Any other type shows name, money and area in those three slots.
        if (item.getType().equals("1")) {
            helper.setText(R.id.item_tv_job_post, "");
            helper.setText(R.id.item_tv_money, item.getArea());
            helper.setText(R.id.item_tv_mk, item.getName());
        } else {
            helper.setText(R.id.item_tv_job_post, "" + item.getName());
            helper.setText(R.id.item_tv_money, item.getMoney());
            helper.setText(R.id.item_tv_mk, item.getArea());
        }
        // Only item_rl_job is registered for the adapter's child click listener.
        helper.addOnClickListener(R.id.item_rl_job);
    }
}
