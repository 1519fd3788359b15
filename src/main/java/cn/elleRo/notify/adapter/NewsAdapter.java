/*
 * Renders a sectioned list. Header entries get only their header text, while content entries are
 * drawn from the wrapped record item.t. For content rows it picks the avatar source, fills in
 * time, name and content, and shows the remark line only when a remark exists. It then decides by
 * j_type whether the extra slot shows the img field as text, as a loaded image, or not at all. The
 * helpers tvpic, pic and tt each set that slot for one display style. Taps on rl_all and
 * image_head are passed to the adapter's child click listener.
 */
package cn.elleRo.notify.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.notify.result.NewsResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseSectionQuickAdapter<NewsResult, BaseViewHolder> {
    public NewsAdapter(int layoutResId, int sectionHeadResId, List<NewsResult> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NewsResult item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsResult item) {

        ImageView head = helper.getView(R.id.image_head);
        // j_quest_detail rows use the fixed keng drawable in place of a user avatar. Every other
        // type loads head_img as a circle through DrawableUtil.
        if (item.t.getJ_type().equals("j_quest_detail")) {
            DrawableUtil.toRidius(0, R.drawable.keng, head, R.drawable.keng);
        } else {
            DrawableUtil.loadCircleMore(item.t.getHead_img(), head, "#000000");
        }
        helper.setText(R.id.tv_mescen_time, item.t.getCreate_time());
        helper.setText(R.id.tv_mescen_name, item.t.getUser_name());
        helper.setText(R.id.tv_mescen_content, item.t.getContent());
        TextView text = helper.getView(R.id.text_img);
        ImageView imageView = helper.getView(R.id.image_con);
        // Both slots are hidden first so a recycled row never keeps the previous item's content.
        // The switch below reveals only what this type needs. Unmatched types, and the cases
        // marked 无, leave both hidden.
        text.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        TextView textView = helper.getView(R.id.tv_refuse_reason);
        textView.setVisibility(View.GONE);
        // TextUtils.isEmpty treats both null and an empty remark as absent, which keeps the line
        // hidden. Any other remark is shown as text.
        if (TextUtils.isEmpty(item.t.getRemark())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_refuse_reason, item.t.getRemark());
        }
        // Dispatch on j_type: tvpic and tt put img into the text slot, and pic loads img into the
        // image slot.
        switch (item.t.getJ_type()) {
            case "j_index":
                //无
                break;
            case "j_notice":
                //无
                break;
            case "j_cmatch_list":
                //无
                break;
            case "j_bmatch_list":
                //无
                break;
            case "j_airport_work":
                tvpic(item, text, imageView);
                break;
            case "j_airport_person":
                tvpic(item, text, imageView);
                break;
            case "j_airport_works":
                pic(item, text, imageView);
                break;
            case "j_airport_viewpoint":
                pic(item, text, imageView);
                break;
            case "j_airport_activity":
                pic(item, text, imageView);
                break;
            case "j_airport_works_detail":
                pic(item, text, imageView);
                break;
            case "j_airport_works_detail_evalu":
                pic(item, text, imageView);
                break;
            case "j_group_info":
                tvpic(item, text, imageView);
                break;
            case "j_my_invite":
                tvpic(item, text, imageView);
                break;
            case "j_my_viewpoint":
                pic(item, text, imageView);
                break;
            case "j_viewpoint_detail":
                pic(item, text, imageView);
                break;
            case "j_team_work_detail":
                //无
                break;
            case "j_course":
                pic(item, text, imageView);
                break;
            case "j_my_course":
                pic(item, text, imageView);
                break;
            case "j_course_detail":
                pic(item, text, imageView);
                break;
            case "":
                //无
                break;
            case "j_my_level":
                //无
                break;
            case "j_my_match_apply":
                //无
                break;
            case "j_media":
                tvpic(item, text, imageView);
                break;
            case "j_quest_detail":
                //无
                break;
            case "j_project":
                //无
                break;
            case "j_meeting_detail":
                tt(item, text, imageView);
                break;
            case "j_leave_message":
                //无
                break;
        }


        // Both ids are registered so the owning screen's child listener can tell a row tap from an
        // avatar tap by view id.
        helper.addOnClickListener(R.id.rl_all);
        helper.addOnClickListener(R.id.image_head);
    }

    /**
     * Text mode: img is shown as a text badge with the quit_bg background, and the image stays
     * hidden.
     */
    private void tvpic(final NewsResult item, TextView text, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        text.setText(item.t.getImg());
        text.setBackgroundResource(R.drawable.quit_bg);
    }

    /**
     * Image mode: when img has length 0, nothing is shown. Otherwise img is loaded into imageView
     * with corner radius 10, and one_icon is passed as the last argument.
     */
    private void pic(final NewsResult item, TextView text, ImageView imageView) {

        text.setVisibility(View.GONE);
        if (item.t.getImg().length() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            DrawableUtil.toRidius(10, item.t.getImg(), imageView, R.drawable.one_icon);
        }
    }

    /**
     * Same as tvpic except it leaves the text background unchanged. The switch uses it only for
     * j_meeting_detail.
     */
    private void tt(final NewsResult item, TextView text, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        text.setText(item.t.getImg());
    }

}
