/*
 * Shows the details of one meeting, identified by the "mettid" intent extra. From this screen the
 * user can collect the meeting, sign up for it, start or enter it, share it, preview its cover,
 * open mentioned users and topics, and play a replay video. initData asks CloudMeetModel for the
 * details; it runs again on every onResume and after each collect reply. onSucDesMeet stores the
 * reply in data, fills the screen, picks the buttons by status, requests the mentioned users and
 * builds the video player. Most click handlers return early while data is null. Start and enter
 * replies go through jumpMeet to a room activity chosen by the guest count, and an EventBus
 * subscription bumps the shown comment count.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.MeetDesAdapter;
import cn.elleRo.cloudmeet.adapter.MentionMeetUserAp;
import cn.elleRo.cloudmeet.fragment.CommentCloudFg;
import cn.elleRo.cloudmeet.fragment.ThemeLoadBottomFg;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.CloudMeetDesResult;
import cn.elleRo.cloudmeet.result.EnterMeetResult;
import cn.elleRo.cloudmeet.result.JoinMeetResult;
import cn.elleRo.cloudmeet.result.MeetCollectResult;
import cn.elleRo.cloudmeet.result.MeetMentionUserResult;
import cn.elleRo.cloudmeet.result.MeetShareResult;
import cn.elleRo.cloudmeet.result.StartMeetResult;
import cn.elleRo.cloudmeet.view.EnterMeetView;
import cn.elleRo.cloudmeet.view.JoinMeetView;
import cn.elleRo.cloudmeet.view.MeetCollectView;
import cn.elleRo.cloudmeet.view.MeetDesView;
import cn.elleRo.cloudmeet.view.MeetMentionUserView;
import cn.elleRo.cloudmeet.view.MeetShareView;
import cn.elleRo.cloudmeet.view.StartMeetView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.WeChatssUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudDesActivity extends BaseActivity implements View.OnClickListener, MeetDesView, MeetCollectView, StartMeetView, EnterMeetView, JoinMeetView, MeetShareView, MeetMentionUserView {

    /**
     * Meeting id taken from the intent in initView; every model request and both share paths use
     * it. getStringExtra replaces the empty default with null when the extra is absent.
     */
    private String meet_id = "";
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView tvLabel;
    TextView tvNameTit;
    RecyclerView ryTopic;
    TextView tvTime;
    ImageView oneImgCus;
    ConstraintLayout con;
    ImageView head;
    TextView tvPepName;
    TextView tvPepDesc;
    TextView tvCloudDes;
    TextView tvJoin;
    ImageView ivShare;
    private ImageView tvCollect;
    TextView tvrz;
    TextView tvSt;
    LinearLayout ll;
    TextView tvState;
    ImageView imgQuite;
    TextView tvTj;
    private TextView tv_pl_des;
    private ImageView iv_desc_pl;
    TextView tvIdName;
    ImageView ivIsExamine;
    RecyclerView ryMention;
    LinearLayout llMention;
    /**
     * Adapter for the horizontal list of mentioned users; onSucMeetMentionUser replaces its
     * contents after each details load.
     */
    private MentionMeetUserAp mentionMeetUserAp = new MentionMeetUserAp(0);
    private CloudMeetModel cloudMeetModel;
    /**
     * Latest meeting details from onSucDesMeet, null until the first reply arrives and replaced on
     * every refresh. The start and enter callbacks and jumpMeet read it without a check; they are
     * only reached from the tv_join handler, which requires data to be non-null.
     */
    CloudMeetDesResult.DataBean data;
    /**
     * Set to true when the creator starts the meeting and to false when entering a running one;
     * jumpMeet forwards it to the room activity as "isHost".
     */
    private boolean isHost;
    /**
     * Used only by onEnterMeetSuc on the host path, where the room mode is selectMenuIndex + 1.
     * With the default 0 that gives jumpMeet(1).
     */
    private int selectMenuIndex;
    /**
     * Person-count labels in the order one, two, four, six, matching jumpMeet modes 1 to 4.
     */
    private String[] singleSelectMenuText;
    private TextView tv_people_num;
    private TextView tv_people_video_num;
    private RelativeLayout ll_con;
    private RelativeLayout rl_video;
    String url = "";
    private GSYVideoOptionBuilder gsyVideoOption;
    private OrientationUtils orientationUtils;
    /**
     * Becomes true once the replay is prepared; onDestroy releases the player only when it is set.
     */
    private boolean isPlay;
    private StandardGSYVideoPlayer gsy_play;
    private String CloudUid;
    private TextView tv_tiji;
    private TextView tv_bei_tiji;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_des;
    }

    /**
     * Finds the views that the injector does not bind, reads the meeting id, registers this
     * activity as click listener and prepares the mention list and the video player. The mention
     * strip starts hidden and is only shown once the mention request succeeds.
     */
    @Override
    protected void initView() {

        LogUtils.log888(" 会议详情");
        singleSelectMenuText = new String[]{getString(R.string.one_person), getString(R.string.two_person), getString(R.string.four_person), getString(R.string.six_person)};
        llMention.setVisibility(View.GONE);
        tvCollect = (ImageView) findViewById(R.id.tv_collect);
        tv_pl_des = (TextView) findViewById(R.id.tv_pl_des);
        iv_desc_pl = (ImageView) findViewById(R.id.iv_desc_pl);
        tv_people_num = (TextView) findViewById(R.id.tv_people_num);
        tv_people_video_num = (TextView) findViewById(R.id.tv_people_video_num);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        ll_con = (RelativeLayout) findViewById(R.id.ll_con);
        tv_tiji = (TextView) findViewById(R.id.tv_tiji);
        tv_bei_tiji = (TextView) findViewById(R.id.tv_bei_tiji);
        setStatusBarColor(true);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        // Must be read here because initData sends meet_id with the details request.
        meet_id = getIntent().getStringExtra("mettid");
        CloudUid = SPUtils.getInstance(this).getValue("uid", "");
        imgCancel.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        head.setOnClickListener(this);
        oneImgCus.setOnClickListener(this);
        imgQuite.setOnClickListener(this);
        tvTj.setOnClickListener(this);
        iv_desc_pl.setOnClickListener(this);
        LogUtils.log888(SPUtils.getInstance(this).getValue("nick_name", "") + "    name ");
        ryMention.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ryMention.setAdapter(mentionMeetUserAp);
        // Only a tap on the head image inside a row reacts; it opens that user's profile with the
        // row's uid and user_type.
        mentionMeetUserAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetMentionUserResult.DataBean item = mentionMeetUserAp.getItem(position);
                if (view.getId() == R.id.iv_mention_head) {
                    Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("type", item.getUser_type());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        // The player's title and back button are hidden. The OrientationUtils bound to the player
        // is enabled in onPrepared, disabled while the player is locked and released in onDestroy.
        gsy_play = (StandardGSYVideoPlayer) findViewById(R.id.gsy_play);
        gsy_play.getTitleTextView().setVisibility(View.GONE);
        gsy_play.getBackButton().setVisibility(View.GONE);
        gsyVideoOption = new GSYVideoOptionBuilder();

        orientationUtils = new OrientationUtils(this, gsy_play);

    }


    /**
     * Creates a new CloudMeetModel on each call and requests the details; the reply arrives in
     * onSucDesMeet, onNoMeetDes or onErrorDesMeet. Because onResume and onSucMeetCollect both call
     * this, the screen reloads after returning from another screen and after every collect
     * request.
     */
    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.meetDesc(meet_id, this);
    }

    /**
     * ButterKnife.inject fills the view fields after super.onCreate. The EventBus registration
     * here is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
    }


    /**
     * Shared by the head and share-menu handlers; each overwrites it before starting an activity.
     */
    Intent intent;

    /**
     * Dispatches on the id of the clicked view. The quit, upload and comment branches work without
     * data; the others stop early while data is null.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_quite:
                finish();

                break;
            case R.id.head:
                if (data == null) {
                    break;
                }
                intent = new Intent(this, OtherNewUserActivity.class);
                intent.putExtra("uid", data.getUid());
                intent.putExtra("type", data.getUser_type());
                startActivity(intent);
                break;
            case R.id.iv_share:
                if (data == null) {
                    break;
                }
                // In the share menu, choosing the second entry (index 1) records the share with
                // shareMeet and opens CloudShareDesActivity for this meeting. Any other index
                // opens the share popup built in initShardPopupWindow.
                BottomMenu.show(new String[]{getString(R.string.wenzhang_share), getString(R.string.haibao_share)})
                        .setMessage(getString(R.string.share_and_forward))
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                if (index == 1) {
                                    cloudMeetModel.shareMeet(meet_id, CloudDesActivity.this);
                                    intent = new Intent(CloudDesActivity.this, CloudShareDesActivity.class);
                                    intent.putExtra("meet_id", meet_id);
                                    startActivity(intent);
                                } else {
                                    initShardPopupWindow();
                                }
                                return false;
                            }
                        }).setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;

                    }
                });
                break;
            case R.id.one_img_cus:
                if (data == null) {
                    break;
                }
                List<String> urls = new ArrayList<>();
                urls.add(data.getCover_img());
                List<String> nURLS = new ArrayList<String>();
                for (int i = 0; i < urls.size(); i++) {
                    if (urls.get(i).startsWith("http://jc")) {
                        if (urls.get(i).contains("-")) {
                            String substring = urls.get(i).substring(0, urls.get(i).lastIndexOf("-"));
                            nURLS.add(substring);
                        } else {
                            nURLS.add(urls.get(i));
                        }
                    } else {
                        nURLS.add(urls.get(i));
                    }
                }
                // Each URL serves as both the origin and the thumbnail of its ImageInfo, and the
                // preview opens at the first image.
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (String url : nURLS) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(url);
                    imageInfo.setThumbnailUrl(url);
                    imageInfoList.add(imageInfo);
                }
                ImagePreview
                        .getInstance()
                        // 上下文
                        .setContext(this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(0)
                        .setFolderName("elleRoImg")
                        .setShowCloseButton(true)
                        .setImageInfoList(imageInfoList)
                        // 开启预览
                        .start();
                break;
            case R.id.tv_collect:
                if (data == null) {
                    break;
                }
                // Flips is_collect locally and swaps the icon at once; the toast appears only when
                // adding. MeetCollect then sends the change, and its success reply calls initData,
                // which redraws the icon from the server's value.
                if (data.isIs_collect()) {
                    data.setIs_collect(false);
                    tvCollect.setImageResource(R.drawable.meet_collect_on);
                } else {
                    data.setIs_collect(true);
                    tvCollect.setImageResource(R.drawable.meet_collect_ons);
                    showToast("添加会议日程成功");
                }

                cloudMeetModel.MeetCollect(meet_id, this);
                break;
            case R.id.tv_join:
                // The fast-click check drops repeated taps. Because this uses return rather than
                // break, the whole onClick ends.
                if (DrawableUtil.isFastClick() || data == null)
                    return;

                // For status "0", the creator starts the meeting (waiting dialog, startMeet, then
                // SucStartMeet or ErStartMeet) only when is_start_show is true, and otherwise gets
                // a toast. A non-creator signs up with joinMeet and also sends MeetCollect, whose
                // reply refreshes the screen. For status "1", the user enters as a non-host
                // through enterMeet. Any other status takes no action here.
                switch (data.getStatus()) {
                    case "0":
                        //预热期:
                        if (data.isIs_myself()) {
                            //自己的
                            //创建者
                            if (data.isIs_start_show()) {
                                //是否能开始
                                isHost = true;
                                WaitDialog.show(this, "进入会议中...");
                                cloudMeetModel.startMeet(meet_id, this);
                            } else {
                                showToast(getString(R.string.meet_no_time));
                            }
                        } else {
                            //参与者
                            cloudMeetModel.joinMeet(meet_id, this);
                            cloudMeetModel.MeetCollect(meet_id, this);
                        }
                        break;
                    case "1":
                        //进行中
                        isHost = false;
                        WaitDialog.show(this, "进入会议中...");
                        cloudMeetModel.enterMeet(meet_id, this);

                        break;


                }
                break;
            case R.id.tv_tj:
                // The upload sheet receives isShow = 1 and the meeting id. onSucDesMeet shows this
                // button only to the creator and hides it for statuses "2" and "4".
                ThemeLoadBottomFg bottomFg = new ThemeLoadBottomFg();
                bottomFg.show(getSupportFragmentManager(), "");
                Bundle bundle = new Bundle();
                bundle.putInt("isShow", 1);
                bundle.putString("meetId", meet_id);
                bottomFg.setArguments(bundle);
                break;
            case R.id.iv_desc_pl:
                // Opens the comment sheet for this meeting; tv_pl_des is later updated by
                // onrefresh when a CommentEvent arrives.
                CommentCloudFg cloudFg = new CommentCloudFg();
                cloudFg.show(getSupportFragmentManager(), "");
                Bundle bundle1 = new Bundle();
                bundle1.putString("meet_id", meet_id);
                cloudFg.setArguments(bundle1);
                break;
        }
    }


    /**
     * Handles the details reply. It stores it in data, fills every text and image, chooses the
     * visible buttons by status and requests the mentioned users. It then rebuilds the replay
     * player, so each refresh rewires the player with the current playback URL.
     */
    @Override
    public void onSucDesMeet(CloudMeetDesResult result) {
        data = result.getData();
        // The id name row is shown only when the value is non-empty; the review badge shows only
        // when is_examine is "1".
        if (data.getId_name().length() > 0) {
            tvIdName.setText(data.getId_name());
            tvIdName.setVisibility(View.VISIBLE);
        } else {
            tvIdName.setVisibility(View.GONE);
        }
        if (data.getIs_examine().equals("1")) {
            ivIsExamine.setVisibility(View.VISIBLE);
        } else {
            ivIsExamine.setVisibility(View.GONE);
        }
        if (data.isIs_myself()) {
            tv_tiji.setText(" @");
            tv_bei_tiji.setText("");
            ryMention.setVisibility(View.VISIBLE);
        } else {
            tv_tiji.setText(" @");
            tv_bei_tiji.setText("");
            ryMention.setVisibility(View.VISIBLE);
        }
        // The category name is shown with a "# " prefix, so "Tech" becomes "# Tech".
        tvLabel.setText("# " + data.getCate_name());
        tvNameTit.setText(data.getName());
        // The topic adapter is recreated on every refresh. Tapping a topic name opens
        // MeetTopicHNActivity with that topic's name, its id and cateType 0.
        List<CloudMeetDesResult.DataBean.TopicsBean> topics = data.getTopics();
        ryTopic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MeetDesAdapter meetDesAdapter = new MeetDesAdapter(0);
        meetDesAdapter.setTextColor(1);
        ryTopic.setAdapter(meetDesAdapter);
        meetDesAdapter.setNewData(topics);
        meetDesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CloudMeetDesResult.DataBean.TopicsBean item = meetDesAdapter.getItem(position);
                if (view.getId() == R.id.tv_topic_name) {
                    Intent intent = new Intent(SampleApplicationLike.mInstance, MeetTopicHNActivity.class);
                    intent.putExtra("topic_name", item.getTopic_name());
                    intent.putExtra("topic_id", item.getTopic_id());
                    intent.putExtra("cateType", 0);
                    startActivity(intent);
                }
            }
        });
        tvTime.setText(data.getStart_time());
        DrawableUtil.toRidius(40, data.getCover_img(), oneImgCus, R.drawable.one_icon);
        DrawableUtil.loadCircleWrite(data.getHead_img(), head);
        // For user_type "1" the description shows position_name; any other value shows the
        // official label. The tvrz view is hidden in both cases.
        if (data.getUser_type().equals("1")) {
            //个人
            tvPepName.setText(data.getNickname());
            tvrz.setVisibility(View.GONE);
            tvPepDesc.setText(data.getPosition_name());
        } else {
            //组织
            tvPepName.setText(data.getNickname());
            tvrz.setVisibility(View.GONE);
            tvPepDesc.setText(getString(R.string.official));
        }

        tvCloudDes.setText(data.getDesc());

        // Sets the collect icon from the server flag: meet_collect_ons when collected,
        // meet_collect_on when not.
        if (data.isIs_collect()) {
            tvCollect.setImageResource(R.drawable.meet_collect_ons);
        } else {
            tvCollect.setImageResource(R.drawable.meet_collect_on);
        }

        if (data.isIs_myself()) {
            //是自己
            tvTj.setVisibility(View.VISIBLE);
        } else {
            tvTj.setVisibility(View.GONE);
        }


        LogUtils.log888(data.isIs_start_show() + "  shibushiwode");
        LogUtils.log888(data.getStatus() + "  状态");
        // Statuses "0" and "3" share the same button rules. The creator sees the start button only
        // when is_start_show is true, otherwise the start-time text; others see the sign-up
        // button. Status "1" shows the join button. Statuses "2" and "4" hide the join button, the
        // start text, the collect icon and the upload button. An unknown status leaves every
        // visibility as the previous refresh set it.
        switch (data.getStatus()) {

            case "0":
                //预热期
                tvState.setText(getString(R.string.meet_preheat));
                if (data.isIs_myself()) {
                    //是自己
                    if (data.isIs_start_show()) {
                        tvJoin.setVisibility(View.VISIBLE);
                        tvSt.setVisibility(View.GONE);
                        tvJoin.setText(getString(R.string.start_meet));
                    } else {
                        tvJoin.setVisibility(View.GONE);
                        tvSt.setVisibility(View.VISIBLE);
                        tvSt.setText(getString(R.string.meet_start_time) + data.getStart_time_desc());
                    }

                } else {
                    tvJoin.setVisibility(View.VISIBLE);
                    tvSt.setVisibility(View.GONE);
                    tvJoin.setText(getString(R.string.meet_sign_up));
                }
                tvTj.setText("上传会议\n分享文件");
                break;
            case "1":
                //进行中
                tvState.setText(getString(R.string.meet_in_progress));
                tvJoin.setVisibility(View.VISIBLE);
                tvSt.setVisibility(View.GONE);
                tvJoin.setText(getString(R.string.join_meet));
                break;
            case "2":
                tvState.setText(getString(R.string.meet_end));
                tvJoin.setVisibility(View.INVISIBLE);
                tvSt.setVisibility(View.INVISIBLE);
                tvCollect.setVisibility(View.INVISIBLE);
                tvTj.setVisibility(View.GONE);
                break;
            case "3":
                tvState.setText(getString(R.string.meet_enter));
                tvTj.setText("上传会议\n分享文件");
                if (data.isIs_myself()) {
                    //是自己
                    if (data.isIs_start_show()) {
                        tvJoin.setVisibility(View.VISIBLE);
                        tvSt.setVisibility(View.GONE);
                        tvJoin.setText(getString(R.string.start_meet));
                    } else {
                        tvJoin.setVisibility(View.GONE);
                        tvSt.setVisibility(View.VISIBLE);
                        tvSt.setText(getString(R.string.meet_start_time) + data.getStart_time_desc());
                    }

                } else {
                    tvJoin.setVisibility(View.VISIBLE);
                    tvSt.setVisibility(View.GONE);
                    tvJoin.setText(getString(R.string.meet_sign_up));
                }
                break;
            case "4"://回放
                tvState.setText(getString(R.string.meet_to_replay));
                tvJoin.setVisibility(View.INVISIBLE);
                tvSt.setVisibility(View.INVISIBLE);
                tvCollect.setVisibility(View.INVISIBLE);
                tvTj.setVisibility(View.GONE);
                // For a replay, the video area replaces the content block only when playback_url
                // is non-empty.
                if (data.getPlayback_url().length() > 0) {
                    rl_video.setVisibility(View.VISIBLE);
                    ll_con.setVisibility(View.INVISIBLE);
                } else {
                    rl_video.setVisibility(View.GONE);
                    ll_con.setVisibility(View.VISIBLE);
                }

                break;
        }
        //请求提及用户
        cloudMeetModel.meetMentionUser(1, meet_id, this);

        // Maps the guest counts "1", "2", "4" and "6" to their labels in both count views; any
        // other value leaves the old text in place.
        switch (data.getGuest_num()) {
            case "1":
                tv_people_num.setText(getString(R.string.one_person));
                tv_people_video_num.setText(getString(R.string.one_person));
                break;
            case "2":
                tv_people_num.setText(getString(R.string.two_person));
                tv_people_video_num.setText(getString(R.string.two_person));
                break;
            case "4":
                tv_people_num.setText(getString(R.string.four_person));
                tv_people_video_num.setText(getString(R.string.four_person));
                break;
            case "6":
                tv_people_num.setText(getString(R.string.six_person));
                tv_people_video_num.setText(getString(R.string.six_person));
                break;
        }

        LogUtils.log888(data.getPlayback_url() + "会议测试URL ");
        // A fresh center-cropped cover ImageView becomes the player's thumbnail on each refresh.
        // The URL is the playback URL, with caching while playing turned off. onPrepared enables
        // rotation to follow the player's rotate-with-system setting and marks isPlay. Leaving
        // fullscreen returns the orientation through backToProtVideo, and locking the player
        // disables rotation.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        DrawableUtil.toRidius(0, data.getCover_img(), imageView, R.drawable.one_icon);
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(data.getPlayback_url())
                .setCacheWithPlay(false)
                .setVideoTitle(data.getName())
                .setNeedOrientationUtils(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);

                        orientationUtils.setEnable(gsy_play.isRotateWithSystem());
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        })
                .build(gsy_play);

        // The fullscreen button first rotates the screen with resolveByClick, then opens window
        // fullscreen with both the action bar and the status bar hidden.
        gsy_play.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                gsy_play.startWindowFullscreen(CloudDesActivity.this, true, true);
            }
        });


        // Shows the comment count as the server sent it; onrefresh can only increment it when this
        // text is all digits.
        tv_pl_des.setText(data.getEvaluate_num());
        LogUtils.log888("人数" + data.getNum());

    }

    /**
     * Reached when the meeting no longer exists: shows a toast and closes the screen.
     */
    @Override
    public void onNoMeetDes() {
        showToast(getString(R.string.meet_des_delete));
        finish();
    }

    @Override
    public void onErrorDesMeet(String error) {

    }

    /**
     * Success of MeetCollect, sent both by the collect button and by a non-creator's sign-up,
     * reloads the details so the icon and buttons match the server.
     */
    @Override
    public void onSucMeetCollect(MeetCollectResult result) {
        initData();
    }

    @Override
    public void onErrorMeetCollect(String error) {

    }

    /**
     * Maps the guest count to a room mode: "1" to 1, "2" to 2, "4" to 3 and "6" to 4. For any
     * other count the dialog closes and no room opens.
     */
    @Override
    public void SucStartMeet(StartMeetResult result) {
        WaitDialog.dismiss();
        switch (data.getGuest_num()) {
            case "1":
                jumpMeet(1);
                break;
            case "2":
                jumpMeet(2);
                break;
            case "4":
                jumpMeet(3);
                break;
            case "6":
                jumpMeet(4);
                break;
        }
    }

    @Override
    public void ErStartMeet(String er) {
        WaitDialog.dismiss();
        showToast(er);
    }


    /**
     * The host path uses selectMenuIndex + 1 as the mode. The non-host path uses the same
     * guest-count mapping as SucStartMeet.
     */
    @Override
    public void onEnterMeetSuc(EnterMeetResult result) {
        WaitDialog.dismiss();
        if (isHost) {
            jumpMeet(selectMenuIndex + 1);
        } else {
            switch (data.getGuest_num()) {
                case "1":
                    jumpMeet(1);
                    break;
                case "2":
                    jumpMeet(2);
                    break;
                case "4":
                    jumpMeet(3);
                    break;
                case "6":
                    jumpMeet(4);
                    break;
            }
        }

    }

    @Override
    public void onEnterMeetEr(String er) {
        WaitDialog.dismiss();
        showToast(er);
    }

    @Override
    public void sucJoin(JoinMeetResult result) {
        showToast(getString(R.string.sing_up_meet_suc));
    }

    @Override
    public void erJoin(String er) {
        showToast(er);
    }


    @Override
    public void onLogin() {

    }

    @Override
    public void onNo() {

    }

    /**
     * Modes 1 to 4 open MeetOneRoomActivity, MeetRoomActivity, MeetFourRoomActivity and
     * MeetSixRoomActivity; any other index does nothing. All four intents carry the same extras,
     * so a new extra must be added in every block. channelId carries data's uid, while meet_uid
     * carries its user_id.
     */
    private void jumpMeet(int index) {
        switch (index) {
            case 1: //单人模式
                Intent intent = new Intent(this, MeetOneRoomActivity.class);
                intent.putExtra("isHost", isHost);
                intent.putExtra("meetId", meet_id);
                intent.putExtra("head", data.getHead_img());
                intent.putExtra("nickname", data.getNickname());
                intent.putExtra("name", data.getName());
                intent.putExtra("channelId", data.getUid());
                intent.putExtra("zy", data.getPresent_word());
                intent.putExtra("cover_img", data.getCover_img());
                intent.putExtra("company_name", data.getPosition_name());
                intent.putExtra("meet_uid", data.getUser_id());
                intent.putExtra("meet_type", data.getUser_type());
                intent.putExtra("is_myself", data.isIs_myself());
                intent.putExtra("pepNum", data.getNum());
                intent.putExtra("roomuuid", data.getUuid());
                intent.putExtra("roomtoken", data.getRoom_token());
                startActivity(intent);
                break;
            case 2: //双人模式
                Intent intent2 = new Intent(this, MeetRoomActivity.class);
                intent2.putExtra("isHost", isHost);
                intent2.putExtra("meetId", meet_id);
                intent2.putExtra("head", data.getHead_img());
                intent2.putExtra("nickname", data.getNickname());
                intent2.putExtra("name", data.getName());
                intent2.putExtra("channelId", data.getUid());
                intent2.putExtra("zy", data.getPresent_word());
                intent2.putExtra("cover_img", data.getCover_img());
                intent2.putExtra("company_name", data.getPosition_name());
                intent2.putExtra("meet_uid", data.getUser_id());
                intent2.putExtra("meet_type", data.getUser_type());
                intent2.putExtra("is_myself", data.isIs_myself());
                intent2.putExtra("pepNum", data.getNum());
                intent2.putExtra("roomuuid", data.getUuid());
                intent2.putExtra("roomtoken", data.getRoom_token());
                startActivity(intent2);
                break;
            case 3://四人模式
                Intent intent3 = new Intent(this, MeetFourRoomActivity.class);
                intent3.putExtra("isHost", isHost);
                intent3.putExtra("meetId", meet_id);
                intent3.putExtra("head", data.getHead_img());
                intent3.putExtra("nickname", data.getNickname());
                intent3.putExtra("name", data.getName());
                intent3.putExtra("channelId", data.getUid());
                intent3.putExtra("zy", data.getPresent_word());
                intent3.putExtra("cover_img", data.getCover_img());
                intent3.putExtra("company_name", data.getPosition_name());
                intent3.putExtra("meet_uid", data.getUser_id());
                intent3.putExtra("meet_type", data.getUser_type());
                intent3.putExtra("is_myself", data.isIs_myself());
                intent3.putExtra("pepNum", data.getNum());
                intent3.putExtra("roomuuid", data.getUuid());
                intent3.putExtra("roomtoken", data.getRoom_token());
                startActivity(intent3);
                break;
            case 4://六人模式
                Intent intent4 = new Intent(this, MeetSixRoomActivity.class);
                intent4.putExtra("isHost", isHost);
                intent4.putExtra("meetId", meet_id);
                intent4.putExtra("head", data.getHead_img());
                intent4.putExtra("nickname", data.getNickname());
                intent4.putExtra("name", data.getName());
                intent4.putExtra("channelId", data.getUid());
                intent4.putExtra("zy", data.getPresent_word());
                intent4.putExtra("cover_img", data.getCover_img());
                intent4.putExtra("company_name", data.getPosition_name());
                intent4.putExtra("meet_uid", data.getUser_id());
                intent4.putExtra("meet_type", data.getUser_type());
                intent4.putExtra("is_myself", data.isIs_myself());
                intent4.putExtra("pepNum", data.getNum());
                intent4.putExtra("roomuuid", data.getUuid());
                intent4.putExtra("roomtoken", data.getRoom_token());
                startActivity(intent4);
                break;
        }

    }

    /**
     * Reloads the details every time the activity comes back to the foreground, picking up changes
     * made in other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Applies only above LOLLIPOP (API 21), so from API 22 up. true sets the dark colour, false
     * sets white.
     */
    public void setStatusBarColor(boolean isColor) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //判断当前手机系统版本
            if (isColor) {
                getWindow().setStatusBarColor(Color.parseColor("#131728"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Shows the strip and replaces the adapter's list with the reply. Inside this method the local
     * list named data hides the details field.
     */
    @Override
    public void onSucMeetMentionUser(MeetMentionUserResult result) {
        llMention.setVisibility(View.VISIBLE);
        List<MeetMentionUserResult.DataBean> data = result.getData();
        mentionMeetUserAp.setNewData(data);
    }

    /**
     * On error the message is shown as a toast and the strip is hidden; an empty reply only hides
     * it.
     */
    @Override
    public void onErrorMeetMentionUser(String error) {
        showToast(error);
        llMention.setVisibility(View.GONE);
    }

    @Override
    public void onNoMeetMentionUser() {
        llMention.setVisibility(View.GONE);
    }

    @Override
    public void shareSucMeet(MeetShareResult result) {

    }

    @Override
    public void ShareErMeet(String er) {

    }


    /**
     * If the player is in window fullscreen, back only leaves fullscreen; otherwise it closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Pauses the current player before the activity pauses, so the replay stops while the screen
     * is not visible.
     */
    @Override
    protected void onPause() {
        gsy_play.getCurrentPlayer().onVideoPause();
        super.onPause();

    }

    /**
     * Releases the player only if it was prepared. It then detaches the orientation listener and
     * ends the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isPlay) {
            gsy_play.getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and only an event whose message is "success" counts. If the
     * shown count is all digits, "12" becomes "13". Otherwise the text falls back to the server's
     * evaluate_num. A digit string beyond the int range makes parseInt throw
     * NumberFormatException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        if ("success".equals(event.getMsg())) {
            String shown = tv_pl_des.getText().toString();
            if (isNumeric(shown)) {
                int i = Integer.parseInt(shown);
                tv_pl_des.setText(i + 1 + "");
            } else {
                tv_pl_des.setText(data.getEvaluate_num());
            }
        }
    }


    /**
     * matches() requires the whole string to be one or more ASCII digits, so "", "-1" and "1.5"
     * all return false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    /**
     * Popup state. thumpBmp is filled by the background thread started in initShardPopupWindow and
     * stays null until that download finishes, or for good if it fails.
     */
    private PopupWindow popupWindow;
    TextView shareFriend;
    TextView shareWx;
    TextView cancel;
    Bitmap thumpBmp;
    Bitmap bmp;
    View tv_pop_alpha;

    /**
     * The PopupWindow is created once, fullscreen and focusable, using the first inflated view. It
     * is shown at the bottom anchored on ll only when it is not already showing.
     */
    private void initShardPopupWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_shard_all, null);
        if (popupWindow == null) {
            // 创建PopupWindow实例
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(popupView);
        }
        // 显示PopupWindow
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        }
        shareFriend = popupView.findViewById(R.id.share_friend);
        shareWx = popupView.findViewById(R.id.share_wx);
        cancel = popupView.findViewById(R.id.cancel);

        getResources();
        // 后台加载封面图并缩放为分享缩略图
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(data.getCover_img());
                    try (InputStream in = url.openStream()) {
                        bmp = BitmapFactory.decodeStream(in);
                    }
                    if (bmp != null) {
                        thumpBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        bmp.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        tv_pop_alpha = popupView.findViewById(R.id.tv_pop_alpha);
        // Tapping the backdrop or the cancel button just closes the popup.
        tv_pop_alpha.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        cancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

        // Both share targets send the meeting page address built from meet_id, the meeting name,
        // the current thumbnail and the link text. They differ only in the last argument: 0 here
        // and 1 for shareFriend. Afterwards the popup closes and the activity finishes. A tap
        // before the download completes passes a null thumbnail.
        shareWx.setOnClickListener(v -> {
            WeChatssUtils.getInstance(this).shareUrl("http://www.meetshare.example/Mobile/Index/meeting_detail?id=" + meet_id,
                    data.getName(), thumpBmp, getString(R.string.op_cloud_link), 0);
            popupWindow.dismiss();
            finish();
        });

        shareFriend.setOnClickListener(v -> {
            WeChatssUtils.getInstance(this).shareUrl("http://www.meetshare.example/Mobile/Index/meeting_detail?id=" + meet_id,
                    data.getName(), thumpBmp, getString(R.string.op_cloud_link), 1);
            popupWindow.dismiss();
            finish();
        });


    }
}
