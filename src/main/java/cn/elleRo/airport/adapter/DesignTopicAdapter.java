/*
 * Builds a mixed feed from one bean type, where convert reads demotype and fills either the
 * article card or the topic block of the same item_design_topic row and hides the other. Article
 * taps go to the host's child-click listener and are told apart by view id. In the topic block a
 * nested flexbox list of topic chips is rebuilt on every bind. Chip taps open the topic page from
 * here, while only tv_change is passed up to the host.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.result.DesignTopicResult;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * 文章 / 话题 混合列表适配器
 * demotype "1" binds an article card (as DesignAdapter); any other value binds the article-topic
 * block: topic chips that open the topic's articles, and tv_change ("换一批") for the host.
 */
public class DesignTopicAdapter extends BaseQuickAdapter<DesignTopicResult.DataBean, BaseViewHolder> {

    /**
     * The layoutResId argument is not used, so every row inflates item_design_topic.
     */
    public DesignTopicAdapter(int layoutResId) {
        super(R.layout.item_design_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignTopicResult.DataBean item) {
        // Both sections are hidden first and one is shown, so a recycled holder never shows both.
        helper.getView(R.id.rl_ww).setVisibility(View.GONE);
        helper.getView(R.id.rl_topic).setVisibility(View.GONE);
        // Only the exact string "1" selects the article card, and a null or any other demotype
        // falls to the topic block.
        if ("1".equals(item.getDemotype())) {
            helper.getView(R.id.rl_ww).setVisibility(View.VISIBLE);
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

            // The browse count gets a "阅读" suffix, while the comment, collect and share counts are
            // set as the bean returns them.
            helper.setText(R.id.design_view_read, item.getBrowse_num() + "阅读");
            helper.setText(R.id.airport_work_tv_msg, item.getEvalu_num());
            helper.setText(R.id.keep, item.getNew_collect_num());
            helper.setText(R.id.share_num, item.getShare_num());

            ImageView work_tv_img = helper.getView(R.id.work_tv_img);
            work_tv_img.setImageResource(R.drawable.works_pl);
            ImageView keep_img = helper.getView(R.id.keep_img);
            // Collected articles get works_keeps and others get works_keep. The icon is set on
            // every bind so that a recycled row does not keep the icon of the bean it showed
            // before.
            keep_img.setImageResource(item.isIs_collect() ? R.drawable.works_keeps : R.drawable.works_keep);
            ImageView share = helper.getView(R.id.img_share_tv);
            share.setImageResource(R.drawable.new_share_icon);

            // "0" not yet synced to the website, "1" synced; only the author may sync.
            ImageView iv_biu = helper.getView(R.id.iv_biu);
            iv_biu.setVisibility(item.isIs_myself() ? View.VISIBLE : View.GONE);
            iv_biu.setImageResource("1".equals(item.getIs_website()) ? R.drawable.is_biu : R.drawable.biu_icon);

            // All eight ids are registered on each bind, and the host tells them apart by view id
            // together with the adapter position.
            helper.addOnClickListener(R.id.ll_design_view);
            helper.addOnClickListener(R.id.design_view_head);
            helper.addOnClickListener(R.id.work_tv_img);
            helper.addOnClickListener(R.id.keep_img);
            helper.addOnClickListener(R.id.img_share_tv);
            helper.addOnClickListener(R.id.addmore);
            helper.addOnClickListener(R.id.ll_topic);
            helper.addOnClickListener(R.id.iv_biu);
        } else {
            helper.getView(R.id.rl_topic).setVisibility(View.VISIBLE);
            List<TopiceNameResult.DataBean> topdata = item.getTopdata();
            RecyclerView re_topic = helper.getView(R.id.re_topic);
            // A new layout manager and a new AirTopicAdapter are made on every bind of a topic
            // row, so the chips of the previous bean are replaced rather than merged. The chips
            // flow in rows from the left edge and wrap onto new rows.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(helper.itemView.getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            re_topic.setLayoutManager(layoutManager);
            AirTopicAdapter airTopicAdapter = new AirTopicAdapter(0);
            re_topic.setAdapter(airTopicAdapter);
            airTopicAdapter.setNewData(topdata);
            // Only the "换一批" button reaches the host, because chip taps are handled inside this
            // adapter.
            helper.addOnClickListener(R.id.tv_change);
            airTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // The bean is checked for null before its fields are read, so a position with no
                // bean starts nothing.
                TopiceNameResult.DataBean dataBean = airTopicAdapter.getItem(position);
                if (view.getId() == R.id.tv_topic_name && dataBean != null) {
                    // Article topics open with flagType "2", as the article rows' own topic link.
                    Intent intent = new Intent(view.getContext(), TopicHNActivity.class);
                    intent.putExtra("flagType", "2");
                    intent.putExtra("topic_id", dataBean.getTopic_id());
                    intent.putExtra("topic_name", dataBean.getName());
                    // FLAG_ACTIVITY_NEW_TASK lets the intent start from the view's context even
                    // when that context is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}
