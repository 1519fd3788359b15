/*
 * Binds each meeting row of a list: category label, name, start time, cover, description, a
 * horizontal strip of topic labels, an optional grid of mentioned users, a guest-count text and a
 * video player set up lazily for replays. Each bind builds fresh child adapters for the nested
 * lists. It also resets views a recycled row may have changed, such as the mention block and the
 * cover overlay above the player. Topic taps open MeetTopicHNActivity from the application
 * context, and cover-image taps go to this adapter's item-child listener. The fullscreen button
 * relies on the activity given to setActivity and on one orientation field shared by all rows.
 */
package cn.elleRo.search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.CustomGSYVideoPlayer;
import cn.elleRo.cloudmeet.activity.MeetTopicHNActivity;
import cn.elleRo.cloudmeet.adapter.LabelsAdapter;
import cn.elleRo.cloudmeet.adapter.MentionMeetTijiAp;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

import java.util.List;

public class HonMeetAdapter extends BaseQuickAdapter<HomeMeetResult.DataBean, BaseViewHolder> {
    private MentionMeetTijiAp mentionMeetTijiAp;
    private Activity activity;
    /**
     * Requested orientation, toggled by every row's fullscreen button; it starts as portrait.
     */
    private int ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public HonMeetAdapter(int layoutResId) {
        // Every row inflates item_horizontal_meet.
        super(R.layout.item_horizontal_meet);


    }

    /**
     * Must be set before any fullscreen tap, since that handler passes activity to the player and
     * requests orientation on it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeetResult.DataBean item) {


        helper.setText(R.id.tv_label, "# " + item.getCate_name());
        helper.setText(R.id.tv_name_tit, item.getName());

        List<HomeMeetResult.DataBean.TopicsBean> topicsBeans = item.getTopics();
        RecyclerView ry_topic = helper.getView(R.id.ry_topic);
        // A new horizontal LabelsAdapter is created on each bind, so a recycled row never keeps
        // the previous meeting's topics.
        ry_topic.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance, LinearLayoutManager.HORIZONTAL, false));
        LabelsAdapter labelsAdapter = new LabelsAdapter(0);
        ry_topic.setAdapter(labelsAdapter);
        labelsAdapter.setNewData(topicsBeans);
        labelsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean.TopicsBean item = labelsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_topic_name:
                        Intent intent = new Intent(SampleApplicationLike.mInstance, MeetTopicHNActivity.class);
                        intent.putExtra("topic_name", item.getTopic_name());
                        intent.putExtra("topic_id", item.getTopic_id());
                        intent.putExtra("cateType", 0);
                        // The intent starts from the application context rather than an Activity,
                        // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SampleApplicationLike.mInstance.startActivity(intent);
                        break;
                }
            }
        });


        helper.setText(R.id.tv_time, item.getStart_time());
        ImageView headView = helper.getView(R.id.one_img_cus);
        DrawableUtil.toRidius(40, item.getCover_img(), headView, R.drawable.one_icon);
        // Registers the cover for BaseQuickAdapter's item-child click callback, so the listener
        // set on this adapter receives its taps.
        helper.addOnClickListener(R.id.one_img_cus);
        helper.setText(R.id.tv_cloud_des, item.getDesc());


        CustomGSYVideoPlayer customGSYVideoPlayer = helper.getView(R.id.gsy_play);
        // Only status "4" with a non-empty playback url shows the video area, while "0", "1" and
        // "3" show the static content. "2" also shows the static content.
        switch (item.getStatus()) {
            case "0":
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
                helper.getView(R.id.con).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_preheat));
                break;
            case "1":
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
                helper.getView(R.id.con).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_in_progress));
                break;
            case "2":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_end));
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
                helper.getView(R.id.con).setVisibility(View.VISIBLE);
                break;
            case "3":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_enter));
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
                helper.getView(R.id.con).setVisibility(View.VISIBLE);
                break;
            case "4":
                helper.setText(R.id.tv_state, SampleApplicationLike.mInstance.getString(R.string.meet_to_replay));
                if (item.getPlayback_url().length() > 0) {
                    helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
                    helper.getView(R.id.con).setVisibility(View.INVISIBLE);
                } else {

                    helper.getView(R.id.rl_video).setVisibility(View.GONE);
                    helper.getView(R.id.con).setVisibility(View.VISIBLE);
                }
                break;
        }
        LogUtils.log888(item.getPlayback_url() + "  mp4 链接");
        List<HomeMeetResult.DataBean.MentionUsersBean> mention_users = item.getMention_users();
        // Hidden first so that a recycled row that showed mentions is cleared when this item has
        // none.
        helper.getView(R.id.ll_mention).setVisibility(View.GONE);

        if (mention_users != null && mention_users.size() > 0) {
            helper.getView(R.id.ll_mention).setVisibility(View.VISIBLE);

            RecyclerView ry_mention = helper.getView(R.id.ry_mention);
            mentionMeetTijiAp = new MentionMeetTijiAp(0);
            // Mentioned users are shown six per row in a fresh MentionMeetTijiAp.
            ry_mention.setLayoutManager(new GridLayoutManager(SampleApplicationLike.mInstance, 6));
            ry_mention.setAdapter(mentionMeetTijiAp);
            mentionMeetTijiAp.setNewData(mention_users);
            // When is_mention is true both labels are blank; otherwise tv_tiji shows "@".
            if (item.isIs_mention()) {
                helper.setText(R.id.tv_tiji, "");
                helper.setText(R.id.tv_bei_tiji, "");
            } else {
                helper.setText(R.id.tv_tiji, "@");
                helper.setText(R.id.tv_bei_tiji, "");
            }
        } else {
            helper.getView(R.id.ll_mention).setVisibility(View.GONE);
        }
        LogUtils.log888(item.getGuest_num() + "   人数");


        String guest_num = item.getGuest_num();
        // Only guest counts "1", "2", "4" and "6" set both count texts to their localized strings;
        // any other value sets neither.
        switch (guest_num) {
            case "1":
                helper.setText(R.id.tv_people_num, SampleApplicationLike.mInstance.getString(R.string.one_person));
                helper.setText(R.id.tv_people_video_num, SampleApplicationLike.mInstance.getString(R.string.one_person));
                break;
            case "2":
                helper.setText(R.id.tv_people_num, SampleApplicationLike.mInstance.getString(R.string.two_person));
                helper.setText(R.id.tv_people_video_num, SampleApplicationLike.mInstance.getString(R.string.two_person));
                break;
            case "4":
                helper.setText(R.id.tv_people_num, SampleApplicationLike.mInstance.getString(R.string.four_person));
                helper.setText(R.id.tv_people_video_num, SampleApplicationLike.mInstance.getString(R.string.four_person));
                break;
            case "6":
                helper.setText(R.id.tv_people_num, SampleApplicationLike.mInstance.getString(R.string.six_person));
                helper.setText(R.id.tv_people_video_num, SampleApplicationLike.mInstance.getString(R.string.six_person));
                break;
            default:
        }

        // setUpLazy hands the player the playback url and title without preparing playback, and
        // the player's own title and back button are hidden inside the row.
        customGSYVideoPlayer.setUpLazy(item.getPlayback_url(), true, null, null, item.getName());
        customGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        customGSYVideoPlayer.getBackButton().setVisibility(View.GONE);


        ImageView sst = helper.getView(R.id.sst);
        ImageView s_play = helper.getView(R.id.s_play);
        //增加封面
        DrawableUtil.toRidius(0, item.getCover_img(), sst, R.drawable.one_icon);

        s_play.setImageResource(R.drawable.video_play);
        // Cover and play icon are made visible on every bind because an earlier tap on a recycled
        // row may have hidden them.
        sst.setVisibility(View.VISIBLE);
        s_play.setVisibility(View.VISIBLE);
        // Tapping the cover starts playback and removes the overlay for this row.
        helper.getView(R.id.sst).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customGSYVideoPlayer.startPlayLogic();
                helper.getView(R.id.sst).setVisibility(View.GONE);
                helper.getView(R.id.s_play).setVisibility(View.GONE);

            }
        });

        customGSYVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {

            }
        });
        customGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap opens the player fullscreen in activity and flips ORIENTATION, so the
                // first tap requests landscape and the next one portrait.
                customGSYVideoPlayer.startWindowFullscreen(activity, false, true);

                if (ORIENTATION == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//  横屏
                    activity.setRequestedOrientation(ORIENTATION);

                } else {
                    ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;// 竖屏
                    activity.setRequestedOrientation(ORIENTATION);

                }

            }
        });


        // The tag and the row position let the player library tell which list row owns the current
        // playback.
        customGSYVideoPlayer.setPlayTag(TAG);

        customGSYVideoPlayer.setPlayPosition(helper.getPosition());

        // Automatic fullscreen sizing is on, playback continues when audio focus is lost,
        // fullscreen opens with an animation and touch gestures on the player are off.
        customGSYVideoPlayer.setAutoFullWithSize(true);

        customGSYVideoPlayer.setReleaseWhenLossAudio(false);

        customGSYVideoPlayer.setShowFullAnimation(true);

        customGSYVideoPlayer.setIsTouchWiget(false);
    }
}
