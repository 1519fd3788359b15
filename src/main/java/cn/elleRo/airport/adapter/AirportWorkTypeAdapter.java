/*
 * Binds a mixed feed in which each record is either a work card or a block of topic chips, chosen
 * by getDemotype(). The value "1" fills the work container R.id.rl_ww; anything else fills the
 * topic container R.id.rl_topic. Both containers are hidden at the start of every bind and then
 * one is shown, so a recycled holder never shows both. Work cards add an online badge, review and
 * original marks, a company or official label and a horizontal list of mentioned users. Topic
 * blocks host an AirTopicAdapter in a flexbox, and tapping a chip opens TopicHNActivity.
 */
package cn.elleRo.airport.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.WorksDemoResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

/**
 * 作品 / 话题 混合列表适配器
 * demotype 为 "1" 时显示作品，否则显示话题列表
 */
public class AirportWorkTypeAdapter extends BaseQuickAdapter<WorksDemoResult.DataBean, BaseViewHolder> {

    private String state;
    /**
     * Holds the display name after truncation and is rewritten on every work-card bind before it
     * is shown.
     */
    private String statename;
    /**
     * Each bind that needs a nested adapter creates a fresh one and stores it here, so these
     * fields point to the most recently created instance, not to one tied to a particular row.
     */
    private AirTopicAdapter airTopicAdapter;
    private MentionWorkTijiAp mentionWorkTijiAp;

    public AirportWorkTypeAdapter(int layoutResId) {
        super(R.layout.air_type_works);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WorksDemoResult.DataBean item) {
        helper.getView(R.id.rl_ww).setVisibility(View.GONE);
        helper.getView(R.id.rl_topic).setVisibility(View.GONE);
        // The online badge is set for both row kinds. getOnline_status() must not be null, because
        // a switch on a null String throws NullPointerException. Each of the four listed status
        // texts picks its own icon; an empty or unlisted text falls back to online_kong.
        ImageView imageView = helper.getView(R.id.iv_online);
        switch (item.getOnline_status()) {
            case "在线":
                imageView.setImageResource(R.drawable.online_icon);
                break;
            case "本周活跃":
                imageView.setImageResource(R.drawable.online_week);
                break;
            case "本月活跃":
                imageView.setImageResource(R.drawable.online_month);
                break;
            case "刚刚活跃":
                imageView.setImageResource(R.drawable.online_just);
                break;
            case "":
                imageView.setImageResource(R.drawable.online_kong);
                break;
            default:
                imageView.setImageResource(R.drawable.online_kong);
                break;
        }
        // getDemotype() must not be null, and only the exact text "1" selects the work card.
        if (item.getDemotype().equals("1")) {
            helper.getView(R.id.rl_ww).setVisibility(View.VISIBLE);
            ImageView imgh = helper.getView(R.id.airport_work_img_head);
            DrawableUtil.toRidius(100, item.getHead_img(), imgh, R.drawable.one_icon);

            ImageView imgw = helper.getView(R.id.one_img_cus);
            List<String> imgs = item.getImgs();
            //审核标记
            if (item.getIs_examine().equals("1"))
                helper.getView(R.id.iv_is_examine).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.iv_is_examine).setVisibility(View.GONE);


            // getId_name() must not be null, since length() is called on it. An empty id name
            // writes "" to clear text left by a recycled row.
            if (item.getId_name().length() > 0) {
                helper.setText(R.id.tv_id_name, item.getId_name());
            } else {
                helper.setText(R.id.tv_id_name, "");
            }

            // The image block shows only when there are images, but the share count and share icon
            // are INVISIBLE in both branches.
            if (imgs.size() == 0) {
                helper.getView(R.id.rl_img).setVisibility(View.GONE);
                helper.getView(R.id.share_num).setVisibility(View.INVISIBLE);
                helper.getView(R.id.img_share_tv).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.rl_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.share_num).setVisibility(View.INVISIBLE);
                helper.getView(R.id.img_share_tv).setVisibility(View.INVISIBLE);
                String img = imgs.get(0);
                String substring = img;
                if (img.startsWith("http://jc")) {
                    if (img.contains("-")) {
                        substring = img.substring(0, img.lastIndexOf("-"));
                    }
                }

                DrawableUtil.toRidius(0, substring, imgw, R.drawable.one_icon);
            }


            //标签

            TextView tv_labe = helper.getView(R.id.labe);
            // The badge shows "+N" for any count other than one, including "+0" with no images;
            // exactly one image clears it.
            if (imgs.size() != 1) {
                helper.setText(R.id.textnum, "+" + item.getImgs().size());
            } else {
                helper.setText(R.id.textnum, "");
            }

            // Type "1" uses the company name, cut to 10 characters plus "..." when longer, and
            // hides the label when the name is empty. Any other type always shows the official
            // string resource.
            if (item.getType().equals("1")) {
                if (item.getCompany_name().isEmpty()) {
                    tv_labe.setVisibility(View.GONE);
                } else {
                    String label = item.getCompany_name();

                    tv_labe.setVisibility(View.VISIBLE);
                    if (label.length() > 10) {
                        helper.setText(R.id.labe, label.substring(0, 10) + "...");
                    } else {

                        helper.setText(R.id.labe, label);
                    }
                }
            } else {
                tv_labe.setVisibility(View.VISIBLE);
                helper.setText(R.id.labe, SampleApplicationLike.mInstance.getString(R.string.official));
            }
            //关注
            TextView tv_attention = helper.getView(R.id.attention);
            if (item.isIs_follow()) {
                tv_attention.setBackgroundResource(R.drawable.gray_mutuallyclosed);
            } else {
                tv_attention.setBackgroundResource(R.drawable.black_attention);
            }
            String name = item.getName();

            // Names over 10 characters keep their first 10 plus "...", so a 13-character name
            // shows 10 characters and the ellipsis.
            if (name.length() > 10) {
                statename = name.substring(0, 10) + "...";
            } else {
                statename = name;
            }
            helper.setText(R.id.airport_work_tv_name, statename);
            // Concatenating with "" converts the title and comment count to text; a null value
            // shows as "null".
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
            // These ids reach the host's OnItemChildClickListener with the row position. In the
            // topic branch, tv_change is registered the same way.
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
            // Type "1" shows a sex icon next to the birthday: mutu_man for sex "1", mutu_wom
            // otherwise. Other types show only the mutu_company icon, with the text cleared.
            if (item.getType().equals("1")) {

                tv_sex_age.setVisibility(View.VISIBLE);
                if (item.getSex().equals("1"))
                    DrawableUtil.toDrable(R.drawable.mutu_man, 0, 0, 35, 35, tv_sex_age, 0);
                else
                    DrawableUtil.toDrable(R.drawable.mutu_wom, 0, 0, 35, 35, tv_sex_age, 0);

                tv_sex_age.setText(item.getBirthday());
            } else {
                tv_sex_age.setVisibility(View.VISIBLE);
                tv_sex_age.setText("");
                DrawableUtil.toDrable(R.drawable.mutu_company, 0, 0, 35, 35, tv_sex_age, 0);
            }

            if (item.getIs_original().equals("1")) {
                helper.getView(R.id.iv_original).setVisibility(View.VISIBLE);
            } else
                helper.getView(R.id.iv_original).setVisibility(View.GONE);

            // getMention_users() must not be null. The mention strip is hidden first and shown
            // only when the list has at least one entry.
            List<WorksDemoResult.DataBean.MentionUsersBean> mentionList = item.getMention_users();
            helper.getView(R.id.ll_mention).setVisibility(View.GONE);
            if (mentionList.size() > 0) {
                helper.getView(R.id.ll_mention).setVisibility(View.VISIBLE);
                RecyclerView rv_mention_list = helper.getView(R.id.ry_mention);
                // Each bind with mentions attaches a new adapter and a horizontal
                // LinearLayoutManager, replacing any that were set on this recycled RecyclerView.
                mentionWorkTijiAp = new MentionWorkTijiAp(0);
                rv_mention_list.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance, LinearLayoutManager.HORIZONTAL, false));
                rv_mention_list.setAdapter(mentionWorkTijiAp);
                mentionWorkTijiAp.setNewData(mentionList);
                if (item.isIs_myself()) {
                    rv_mention_list.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_tiji, " @");
                    helper.setText(R.id.tv_bei_tiji, "");
                } else {
                    helper.setText(R.id.tv_tiji, " @");
                    helper.setText(R.id.tv_bei_tiji, "");
                }
            } else
                helper.getView(R.id.ll_mention).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.rl_topic).setVisibility(View.VISIBLE);
            List<TopiceNameResult.DataBean> topdata = item.getTopdata();

            RecyclerView re_topic = helper.getView(R.id.re_topic);
            // A ROW direction with FLEX_START justification lays the chips out left to right,
            // packed toward the start. The application instance serves as the context.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(SampleApplicationLike.mInstance);
            //设置主轴排列方式
            layoutManager.setFlexDirection(FlexDirection.ROW);
            //设置主轴对齐方式
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            re_topic.setLayoutManager(layoutManager);
            // A new AirTopicAdapter is built for each topic bind and given its own listener, so
            // chip taps go to that listener below rather than to the host.
            airTopicAdapter = new AirTopicAdapter(0);
            re_topic.setAdapter(airTopicAdapter);
            airTopicAdapter.setNewData(topdata);
            // tv_change is reported to the outer adapter's item-child listener, and the host
            // decides what it does.
            helper.addOnClickListener(R.id.tv_change);
            airTopicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped topic is read back by position. Only taps on R.id.tv_topic_name,
                    // the one id AirTopicAdapter registers, are handled.
                    TopiceNameResult.DataBean dataBean = airTopicAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_topic_name:
                            // The activity is started from the application context, and Android
                            // requires FLAG_ACTIVITY_NEW_TASK when an activity is started outside
                            // an Activity context. The extras carry flagType "1", the topic id and
                            // the topic name.
                            Intent intent = new Intent(SampleApplicationLike.mInstance, TopicHNActivity.class);
                            intent.putExtra("flagType","1");
                            intent.putExtra("topic_id", dataBean.getTopic_id());

                            intent.putExtra("topic_name", dataBean.getName());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            SampleApplicationLike.mInstance.startActivity(intent);
                            break;

                    }
                }

            });

        }


    }

}
