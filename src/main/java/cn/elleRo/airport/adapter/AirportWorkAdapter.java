/*
 * Binds a work record to a feed card. The card shows the author's avatar and name, the first image
 * with a count badge, a label, the follow button, title, comment count and time. It also shows the
 * collect count and icon, a topic link, the share count and a sex/birthday tag. Each branch sets
 * visibility in both directions because recycled view holders keep the previous row's state.
 * Clickable children are registered with addOnClickListener, so the host handles taps through the
 * adapter's item-child listener, switching on view id.
 */
package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 作品 适配器
 */
public class AirportWorkAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {

    /**
     * Scratch holders for the truncated label and name, overwritten on each convert call before
     * they are displayed.
     */
    private String state;
    private String statename;

    public AirportWorkAdapter(int layoutResId) {
        super(R.layout.airport_works_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WorksResult.DataBean item) {

        ImageView imgh = helper.getView(R.id.airport_work_img_head);
        DrawableUtil.toRidius(100, item.getHead_img(), imgh, R.drawable.one_icon);

        ImageView imgw = helper.getView(R.id.one_img_cus);
        List<String> imgs = item.getImgs();
        // getImgs() must not be null. With no images, the image block is GONE, while the share
        // count and icon become INVISIBLE and keep their space.
        if (imgs.size() != 0) {
            helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            helper.getView(R.id.share_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_share_tv).setVisibility(View.VISIBLE);
            String img = imgs.get(0);
            String substring = img;
            // The query part is cut at the last "?", so "pic.jpg?w=200" loads as "pic.jpg"; a URL
            // without "?" passes unchanged.
            if (substring.contains("?")) {
                substring = img.substring(0, img.lastIndexOf("?"));
            }
            DrawableUtil.toRidius(30, substring, imgw, R.drawable.one_icon);
        } else {
            helper.getView(R.id.rl_img).setVisibility(View.GONE);
            helper.getView(R.id.share_num).setVisibility(View.INVISIBLE);
            helper.getView(R.id.img_share_tv).setVisibility(View.INVISIBLE);
        }
        //标签

        TextView tv_labe = helper.getView(R.id.labe);
        // Any count other than one gets a badge: three images show "+3" and zero shows "+0"; a
        // single image leaves it empty.
        if (imgs.size() != 1) {
            helper.setText(R.id.textnum, "+" + item.getImgs().size());
        } else {
            helper.setText(R.id.textnum, "");
        }
        if (item.getLabel().isEmpty()) {
            tv_labe.setVisibility(View.GONE);
        } else {
            String label = item.getLabel();

            // Labels over 8 characters show their first 8 plus "..."; a label of exactly 8 is
            // shown whole.
            if (label.length() > 8) {
                state = label.substring(0, 8) + "...";
            } else {
                state = label;
            }
            tv_labe.setVisibility(View.VISIBLE);
            helper.setText(R.id.labe, state);
        }
        //关注
        TextView tv_attention = helper.getView(R.id.attention);
        if (item.isIs_follow()) {
            tv_attention.setBackgroundResource(R.drawable.gray_mutuallyclosed);
        } else {
            tv_attention.setBackgroundResource(R.drawable.black_attention);
        }
        String name = item.getName();

        // Names over 10 characters are cut to 10 plus "...", so a 12-character name shows 10
        // characters and the ellipsis.
        if (name.length() > 10) {
            statename = name.substring(0, 10) + "...";
        } else {
            statename = name;
        }
        helper.setText(R.id.airport_work_tv_name, statename);
        // Concatenating with "" turns each value into text whatever its type; a null value shows
        // as "null".
        helper.setText(R.id.airport_work_tv_content, "" + item.getTitle());
        helper.setText(R.id.airport_work_tv_msg, "" + item.getEvalu_num());
        helper.setText(R.id.airport_work_tv_time, item.getCreate_time());
        helper.setText(R.id.keep, item.getNew_collect_num());

        //处理下载收藏问题

        ImageView tv_work = helper.getView(R.id.work_tv_img);
        ImageView keep_img = helper.getView(R.id.keep_img);
        helper.getView(R.id.delete).setVisibility(View.GONE);
        if (item.isIs_myself()) {
            helper.getView(R.id.delete).setVisibility(View.GONE);
        } else
            helper.getView(R.id.delete).setVisibility(View.GONE);

        if (item.isIs_collect()) {
            keep_img.setImageResource(R.drawable.works_keeps);
        } else
            keep_img.setImageResource(R.drawable.works_keep);
        // A topic id of "0" hides the topic row; any other id shows it with the topic name.
        if (item.getTopic_id().equals("0")) {
            helper.getView(R.id.ll_topic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            helper.setText(R.id.topic_name, item.getTopic_name());
        }

        helper.setText(R.id.share_num, item.getShare_num());
        // Each registered id is reported with the row position to the OnItemChildClickListener the
        // host sets on this adapter.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.airport_work_img_head);
        helper.addOnClickListener(R.id.one_img_cus);
        helper.addOnClickListener(R.id.work_tv_img);
        helper.addOnClickListener(R.id.keep_img);
        helper.addOnClickListener(R.id.attention);
        helper.addOnClickListener(R.id.img_share_tv);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.ll_topic);
        TextView tv_sex_age = helper.getView(R.id.tv_sex_xb_age);
        tv_sex_age.setVisibility(View.GONE);
        // Only type "1" shows the tag, with mutu_man for sex "1" or mutu_wom otherwise, next to
        // the birthday. Other types leave it INVISIBLE, so it keeps its space.
        if (item.getType().equals("1")) {
            tv_sex_age.setVisibility(View.VISIBLE);
            if (item.getSex().equals("1"))
                DrawableUtil.toDrable(R.drawable.mutu_man, 0, 0, 35, 35, tv_sex_age, 0);
            else
                DrawableUtil.toDrable(R.drawable.mutu_wom, 0, 0, 35, 35, tv_sex_age, 0);
            tv_sex_age.setText(item.getBirthday());
        } else
            tv_sex_age.setVisibility(View.INVISIBLE);
    }

}
