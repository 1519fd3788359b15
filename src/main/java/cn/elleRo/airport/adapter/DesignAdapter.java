package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.elleRo.R;
import cn.elleRo.airport.result.DesignViewResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Articles (design views), one card per row: author, title, cover, topic and the browse, comment,
 * collect and share counts. The sync-to-website button shows only on the viewer's own articles.
 * Every tappable part goes to the child-click listener, told apart by view id.
 */
public class DesignAdapter extends BaseQuickAdapter<DesignViewResult.DataBean, BaseViewHolder> {

    public DesignAdapter(int layoutResId) {
        super(R.layout.item_design_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignViewResult.DataBean item) {
        ImageView head = helper.getView(R.id.design_view_head);
        DrawableUtil.loadCircleWrite(item.getHead_img(), head);
        helper.setText(R.id.design_view_name, item.getName());
        helper.setText(R.id.design_view_time, item.getCreate_time());
        helper.setText(R.id.design_view_title, item.getTitle());
        ImageView cover = helper.getView(R.id.design_view_bg);
        DrawableUtil.toRidius(30, item.getCover_img_url(), cover, R.drawable.two_icon);

        // topic_id "0" (or none) means no topic, so the topic row is hidden.
        if (item.getTopic_id() == null || item.getTopic_id().isEmpty() || item.getTopic_id().equals("0")) {
            helper.getView(R.id.ll_topic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            helper.setText(R.id.topic_name, item.getTopic_name());
        }

        helper.setText(R.id.design_view_read, item.getBrowse_num() + "阅读");
        helper.setText(R.id.airport_work_tv_msg, item.getEvalu_num());
        helper.setText(R.id.keep, item.getNew_collect_num());
        helper.setText(R.id.share_num, item.getShare_num());

        ImageView work_tv_img = helper.getView(R.id.work_tv_img);
        work_tv_img.setImageResource(R.drawable.works_pl);
        ImageView keep_img = helper.getView(R.id.keep_img);
        keep_img.setImageResource(item.isIs_collect() ? R.drawable.works_keeps : R.drawable.works_keep);
        ImageView share = helper.getView(R.id.img_share_tv);
        share.setImageResource(R.drawable.new_share_icon);

        // "0" not yet synced to the website, "1" synced.
        ImageView iv_biu = helper.getView(R.id.iv_biu);
        iv_biu.setVisibility(item.isIs_myself() ? View.VISIBLE : View.GONE);
        iv_biu.setImageResource("1".equals(item.getIs_website()) ? R.drawable.is_biu : R.drawable.biu_icon);

        helper.addOnClickListener(R.id.ll_design_view);
        helper.addOnClickListener(R.id.design_view_head);
        helper.addOnClickListener(R.id.work_tv_img);
        helper.addOnClickListener(R.id.keep_img);
        helper.addOnClickListener(R.id.img_share_tv);
        helper.addOnClickListener(R.id.addmore);
        helper.addOnClickListener(R.id.ll_topic);
        helper.addOnClickListener(R.id.iv_biu);
    }
}
