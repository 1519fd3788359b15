/*
 * Binds one post per row: author avatar and name, the first image, title, counts, a topic chip,
 * follow and collect state, a gender or company badge and a horizontal strip of mentioned users.
 * Each bind reads the stored uid and type from SPUtils to decide whether the follow button shows.
 * Taps on the registered child views reach the host through BaseQuickAdapter's child click
 * listener, which receives the row position and view id. The statename and mentionMeetTijiAp
 * fields are rewritten on every bind and hold only the last row bound.
 */
package cn.elleRo.airport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OtherWorkAdapter extends BaseQuickAdapter<WorksResult.DataBean, BaseViewHolder> {
    /**
     * Replaced by a new adapter each time a row with mentions is bound, so each ry_mention gets
     * its own instance.
     */
    private MentionWorkOtherTijiAp mentionMeetTijiAp;
    /**
     * Holds the shortened author name only for the duration of one convert call.
     */
    private String statename;

    public OtherWorkAdapter(int i) {
        super(R.layout.air_type_works);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorksResult.DataBean item) {

        // Both headers are hidden first so a recycled view starts from a known state; rl_ww is
        // then shown again for every row, while rl_topic stays hidden.
        holder.getView(R.id.rl_ww).setVisibility(View.GONE);
        holder.getView(R.id.rl_topic).setVisibility(View.GONE);


        ImageView ivOnline = holder.getView(R.id.iv_online);

        holder.getView(R.id.rl_ww).setVisibility(View.VISIBLE);


        ImageView tv = holder.getView(R.id.airport_work_img_head);
        DrawableUtil.toRidius(100, item.getHead_img(), tv, R.drawable.one_icon);
        ImageView one_img_cus = holder.getView(R.id.one_img_cus);//单张图片
        List<String> imgs = item.getImgs();

        // getIs_examine, getId_name, getType, getTopic_id, getIs_original, getName and the two
        // lists are dereferenced directly, so the bean must supply non-null values for them.
        if (item.getIs_examine().equals("1")) {
            holder.getView(R.id.iv_is_examine).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_is_examine).setVisibility(View.GONE);
        }

        if (item.getId_name().length() > 0) {
            holder.setText(R.id.tv_id_name, item.getId_name());
        } else {
            holder.setText(R.id.tv_id_name, "");
        }
        // With no images the image block is hidden; in both branches the share count and share
        // icon are made INVISIBLE, so they keep their layout space.
        if (imgs.size() == 0) {
            holder.getView(R.id.rl_img).setVisibility(View.GONE);
            holder.getView(R.id.share_num).setVisibility(View.INVISIBLE);
            holder.getView(R.id.img_share_tv).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.share_num).setVisibility(View.INVISIBLE);
            holder.getView(R.id.img_share_tv).setVisibility(View.INVISIBLE);

            String url = "";
            if (imgs.get(0).startsWith("http://jc")) {
                if (imgs.get(0).contains("-")) {
                    url = imgs.get(0).substring(0, imgs.get(0).lastIndexOf("-"));
                } else {
                    url = imgs.get(0);
                }
            } else {
                url = imgs.get(0);
            }
            DrawableUtil.toRidius(0, url, one_img_cus, R.drawable.one_icon);
        }
        TextView labe = holder.getView(R.id.labe);
        // The badge shows the image count with a plus unless there is exactly one image: 3 images
        // give "+3", 1 gives "", and 0 gives "+0" inside the hidden image block.
        if (imgs.size() != 1) {
            holder.setText(R.id.textnum, "+" + imgs.size());
        } else {
            holder.setText(R.id.textnum, "");
        }

        // Type "1" rows hide the label when the company name is empty and otherwise cut names
        // longer than 10 characters to their first 10 plus "...", so a 12-character name shows 10
        // characters and "..."; other types show the official string.
        if (item.getType().equals("1")) {
            if (item.getCompany_name().isEmpty()) {
                labe.setVisibility(View.GONE);
            } else {
                String company_name = item.getCompany_name();
                labe.setVisibility(View.VISIBLE);
                if (company_name.length() > 10) {
                    holder.setText(R.id.labe, company_name.substring(0, 10) + "...");
                } else {
                    holder.setText(R.id.labe, company_name);
                }
            }
        } else {
            holder.setText(R.id.labe, SampleApplicationLike.mInstance.getString(R.string.official));
        }

        TextView attention = holder.getView(R.id.attention);
        // Both values default to "" when nothing is stored, so in that case the button is hidden
        // only for rows whose uid and type are also empty.
        String uid = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("uid", "");
        String type = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("type", "");

        // Both uid and type must match to hide the button; a matching uid with a different type
        // still shows it.
        if (uid.equals(item.getUid()) && type.equals(item.getType())) {
            attention.setVisibility(View.INVISIBLE);
        } else {
            attention.setVisibility(View.VISIBLE);
        }

        // Only the background reflects is_follow; the adapter never changes the bean, so the host
        // must update it and rebind for a tap to show the new state.
        if (item.isIs_follow()) {
            attention.setBackgroundResource(R.drawable.gray_mutuallyclosed);
        } else {
            attention.setBackgroundResource(R.drawable.black_attention);
        }
        String name = item.getName();
        // Names longer than 10 characters are cut the same way as company names.
        if (name.length() > 10) {
            statename = name.substring(0, 10) + "...";
        } else {
            statename = name;
        }

        holder.setText(R.id.airport_work_tv_name, statename);
        holder.setText(R.id.airport_work_tv_content, "" + item.getTitle());
        holder.setText(R.id.airport_work_tv_msg, "" + item.getEvalu_num());
        holder.setText(R.id.airport_work_tv_time, item.getCreate_time());
        holder.setText(R.id.keep, item.getNew_collect_num());
        ImageView work_tv_img = holder.getView(R.id.work_tv_img);
        ImageView keep_img = holder.getView(R.id.keep_img);
        // The delete view is shown on every row here, whoever owns the post.
        holder.getView(R.id.delete).setVisibility(View.VISIBLE);

        if (item.isIs_collect()) {
            keep_img.setImageResource(R.drawable.works_keeps);
        } else {
            keep_img.setImageResource(R.drawable.works_keep);
        }

        // Topic id "0" hides the topic chip; any other id shows it with topic_name.
        if (item.getTopic_id().equals("0")) {
            holder.getView(R.id.ll_topic).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_topic).setVisibility(View.VISIBLE);
            holder.setText(R.id.topic_name, item.getTopic_name());
        }

        holder.setText(R.id.share_num, item.getShare_num());
        // Registering these ids routes their taps to the host's child click listener together with
        // the row position.
        holder.addOnClickListener(R.id.delete);
        holder.addOnClickListener(R.id.airport_work_img_head);
        holder.addOnClickListener(R.id.one_img_cus);
        holder.addOnClickListener(R.id.work_tv_img);
        holder.addOnClickListener(R.id.keep_img);
        holder.addOnClickListener(R.id.attention);
        holder.addOnClickListener(R.id.img_share_tv);
        holder.addOnClickListener(R.id.iv_more);
        holder.addOnClickListener(R.id.ll_topic);


        TextView tv_sex_xb_age = holder.getView(R.id.tv_sex_xb_age);
        // The badge is hidden and then shown in both branches, so it always ends visible: sex "1"
        // gets mutu_man and any other value mutu_wom, with the birthday as text, while companies
        // get mutu_company and empty text.
        tv_sex_xb_age.setVisibility(View.GONE);
        if (item.getType().equals("1")) { // 0 企业   1 用户
            tv_sex_xb_age.setVisibility(View.VISIBLE);
            if (item.getSex().equals("1")) {
                DrawableUtil.toDrable(R.drawable.mutu_man, 0, 0, 35, 35, tv_sex_xb_age, 0);
            } else {
                DrawableUtil.toDrable(R.drawable.mutu_wom, 0, 0, 35, 35, tv_sex_xb_age, 0);
            }
            tv_sex_xb_age.setText(item.getBirthday());
        } else {
            tv_sex_xb_age.setVisibility(View.VISIBLE);
            tv_sex_xb_age.setText("");
            DrawableUtil.toDrable(R.drawable.mutu_company, 0, 0, 35, 35, tv_sex_xb_age, 0);
        }

        if (item.getIs_original().equals("1")) {
            holder.getView(R.id.iv_original).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_original).setVisibility(View.GONE);
        }

        List<WorksResult.DataBean.MentionUsersBean> mention_users = item.getMention_users();
        // Hidden first so a recycled row without mentions never shows another post's users. With
        // mentions, a fresh horizontal adapter is attached and filled; tv_tiji reads " @" and
        // tv_bei_tiji is cleared whether or not the post is the user's own.
        holder.getView(R.id.ll_mention).setVisibility(View.GONE);
        if (mention_users.size() > 0) {
            holder.getView(R.id.ll_mention).setVisibility(View.VISIBLE);
            RecyclerView ry_mention = holder.getView(R.id.ry_mention);
            mentionMeetTijiAp = new MentionWorkOtherTijiAp(0);
            ry_mention.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance, LinearLayoutManager.HORIZONTAL, false));
            ry_mention.setAdapter(mentionMeetTijiAp);
            mentionMeetTijiAp.setNewData(mention_users);

            if (item.isIs_myself()) {
                holder.setText(R.id.tv_tiji, " @");
                holder.setText(R.id.tv_bei_tiji, "");
            } else {
                holder.setText(R.id.tv_tiji, " @");
                holder.setText(R.id.tv_bei_tiji, "");
            }

        } else {
            holder.getView(R.id.ll_mention).setVisibility(View.GONE);
        }
    }
}
