/*
 * Binds one meeting card per item: cover and avatar images, a guest-count label, category, an
 * optional ID name, a verified badge, the host name with either a position or an official label,
 * the start time and a status badge. Each bind also builds two nested horizontal lists: topic tags
 * that open the topic screen, and mentioned users, which appear only when there are any. The host
 * sets show_type, which decides whether the initiated/participated tag and the delete button
 * appear. Taps on the card frame and on the delete button go to the host's item-child-click
 * listener.
 */
package cn.elleRo.cloudmeet.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.activity.MeetTopicHNActivity;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CloudMeetAdapter extends BaseQuickAdapter<HomeMeetResult.DataBean, BaseViewHolder> {
    private int ScreenHeight;
    private int ScreenWidth;
    /**
     * Only the value 1 turns on the initiated/participated tag; 0 and every other value hide it.
     */
    private int show_type=0;
    /**
     * Replaced on every bind that has mentions, so it holds the mention adapter of the most
     * recently bound card of that kind, not of any particular row.
     */
    private MentionMeetTijiAp mentionMeetTijiAp;

    /**
     * The argument is not stored, and every card uses the same layout.
     */
    public CloudMeetAdapter(int fragmentIndex) {
        super(R.layout.item_layout_cloud);

    }

    /**
     * Read during each bind, so a change reaches only rows bound afterwards unless the host
     * refreshes the list.
     */
    public void setShow_type(int show_type) {
        this.show_type = show_type;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeetResult.DataBean item) {
        ImageView one_img_cus=helper.getView(R.id.one_img_cus);
        ImageView iv_head = helper.getView(R.id.iv_head);
        DrawableUtil.toRidius(0,item.getCover_img(),one_img_cus, R.drawable.one_icon);
        DrawableUtil.loadCircleWrite(item.getHead_img(), iv_head);
        // Only "1", "2", "4" and "6" map to a label. Any other value, or null, leaves tv_label
        // with the text it already had.
        if (item.getGuest_num()!=null){
            switch (item.getGuest_num()) {
                case "1":
                    helper.setText(R.id.tv_label, SampleApplicationLike.mInstance.getString(R.string.one_person));
                    break;
                case "2":
                    helper.setText(R.id.tv_label, SampleApplicationLike.mInstance.getString(R.string.two_person));
                    break;
                case "4":
                    helper.setText(R.id.tv_label, SampleApplicationLike.mInstance.getString(R.string.four_person));
                    break;
                case "6":
                    helper.setText(R.id.tv_label, SampleApplicationLike.mInstance.getString(R.string.six_person));
                    break;
            }
        }
        helper.setText(R.id.tv_zi,item.getCate_name());
        // An empty ID name hides the view instead of showing a blank line. The getter must not
        // return null, because length() is called on its result.
        if (item.getId_name().length()>0){
            helper.getView(R.id.tv_id_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_id_name,item.getId_name());
        }else {
            helper.getView(R.id.tv_id_name).setVisibility(View.GONE);
        }
        // equals is called on the server value, so that value must be non-null. Anything other
        // than "1" hides the badge.
        if (item.getIs_examine().equals("1")){
            helper.getView(R.id.iv_is_examine).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_is_examine).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_tit,item.getName());
        helper.setText(R.id.tv_name,item.getNickname());
        // User type "1" shows that user's position name; every other type shows the localized
        // official label.
        if (item.getUser_type().equals("1")){
            helper.setText(R.id.tvPos,item.getPosition_name());
        }else {
            helper.setText(R.id.tvPos, SampleApplicationLike.mInstance.getString(R.string.official));
        }
        helper.setText(R.id.tv_time,item.getStart_time());
        TextView tv_state=helper.getView(R.id.tv_state);
        // A switch on a null String throws, so status must be set. Only "1" shows the start icon.
        // "2" and "4" get the gray badge with black text, "0", "1" and "3" get the blue badge with
        // white text, and any other value leaves the badge unchanged.
        switch (item.getStatus()){
            case "0":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_preheat));
                helper.getView(R.id.iv_start).setVisibility(View.GONE);
                tv_state.setBackgroundResource(R.drawable.op_blue_pay);
                tv_state.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "1":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_in_progress));
                helper.getView(R.id.iv_start).setVisibility(View.VISIBLE);
                tv_state.setBackgroundResource(R.drawable.op_blue_pay);
                tv_state.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "2":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_end));
                helper.getView(R.id.iv_start).setVisibility(View.GONE);
                tv_state.setBackgroundResource(R.drawable.op_gray_pay);
                tv_state.setTextColor(Color.parseColor("#000000"));
                break;
            case "3":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_enter));
                helper.getView(R.id.iv_start).setVisibility(View.GONE);
                tv_state.setBackgroundResource(R.drawable.op_blue_pay);
                tv_state.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "4":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_to_replay));
                helper.getView(R.id.iv_start).setVisibility(View.GONE);
                tv_state.setBackgroundResource(R.drawable.op_gray_pay);
                tv_state.setTextColor(Color.parseColor("#000000"));
                break;
        }

        // With show_type 1, the tag reads initiated or participated, and the delete button appears
        // only for the user's own meetings. Otherwise only the tag is hidden, and tv_del keeps its
        // current visibility.
        if (show_type==1) {
            helper.getView(R.id.tv_is_me).setVisibility(View.VISIBLE);
            if (item.isIs_myself()) {
                helper.setText(R.id.tv_is_me, SampleApplicationLike.mInstance.getString(R.string.my_initiate));
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.tv_is_me, SampleApplicationLike.mInstance.getString(R.string.my_participate));
                helper.getView(R.id.tv_del).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.tv_is_me).setVisibility(View.GONE);
        }

        List<HomeMeetResult.DataBean.TopicsBean> topics = item.getTopics();
        // Each bind attaches a new LabelsAdapter and a new horizontal layout manager, replacing
        // the ones from the view's previous item.
        LabelsAdapter labelsAdapter = new LabelsAdapter(0);
        RecyclerView ry_topic = helper.getView(R.id.ry_topic);
        ry_topic.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance, LinearLayoutManager.HORIZONTAL,false));
        ry_topic.setAdapter(labelsAdapter);
        labelsAdapter.setNewData(topics);
        labelsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local item shadows the meeting; it is the topic at the tapped position.
                HomeMeetResult.DataBean.TopicsBean item = labelsAdapter.getItem(position);
                switch (view.getId()) {
                    // Only the topic-name child opens MeetTopicHNActivity, passing the topic name,
                    // the topic id and a cateType of 0.
                    case R.id.tv_topic_name:
                        Intent intent = new Intent(SampleApplicationLike.mInstance, MeetTopicHNActivity.class);
                        intent.putExtra("topic_name", item.getTopic_name());
                        intent.putExtra("topic_id", item.getTopic_id());
                        intent.putExtra("cateType", 0);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SampleApplicationLike.mInstance.startActivity(intent);
                        break;
                }
            }
        });
        // These two ids are sent to the host's OnItemChildClickListener, which tells a frame tap
        // from a delete tap by view id.
        helper.addOnClickListener(R.id.fl);
        helper.addOnClickListener(R.id.tv_del);

        List<HomeMeetResult.DataBean.MentionUsersBean> mention_users = item.getMention_users();

        // The section is hidden first so a recycled card never shows the previous item's mentions,
        // and it is made visible again only for a non-empty list.
        helper.getView(R.id.ll_mention).setVisibility(View.GONE);
        if (mention_users!=null&&mention_users.size()>0) {
            helper.getView(R.id.ll_mention).setVisibility(View.VISIBLE);
            RecyclerView ry_mention = helper.getView(R.id.ry_mention);
            ry_mention.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance, LinearLayoutManager.HORIZONTAL,false));
            ry_mention.setAdapter( mentionMeetTijiAp=new MentionMeetTijiAp(0));
            mentionMeetTijiAp.setNewData(mention_users);
            if (item.isIs_mention()) {
                helper.setText(R.id.tv_tiji, " @");
                helper.setText(R.id.tv_bei_tiji, "");
            }else {
                helper.setText(R.id.tv_tiji, " @");
                helper.setText(R.id.tv_bei_tiji, "");
            }
        }else {
            helper.getView(R.id.ll_mention).setVisibility(View.GONE);
        }
    }


}
