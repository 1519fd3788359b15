/*
 * Pages horizontally through meetings, one per screen, and lets the user start, join, enter,
 * collect, comment on and share the one in the header. initView picks the page to fetch from the
 * opener's page, position and first-page size. onSucHomeMeet fills honMeetAdapter and, until the
 * first settled swipe, scrolls to the opener's meeting and binds the header from itemPos. After a
 * swipe, sign is 1 and BasicDataRefresh binds the header from item; callbacks, room jumps, share
 * and comment counter choose between the two by sign. Model requests answer through the
 * implemented view interfaces, and a successful start or enter opens a room chosen by guest count.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.fragment.CommentCloudFg;
import cn.elleRo.cloudmeet.fragment.ThemeLoadBottomFg;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EnterMeetResult;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.result.JoinMeetResult;
import cn.elleRo.cloudmeet.result.MeetCollectResult;
import cn.elleRo.cloudmeet.result.MeetShareResult;
import cn.elleRo.cloudmeet.result.StartMeetResult;
import cn.elleRo.cloudmeet.view.EnterMeetView;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.cloudmeet.view.JoinMeetView;
import cn.elleRo.cloudmeet.view.MeetCollectView;
import cn.elleRo.cloudmeet.view.MeetShareView;
import cn.elleRo.cloudmeet.view.StartMeetView;
import cn.elleRo.search.adapter.HonMeetAdapter;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.MoveImageView;
import cn.elleRo.utils.WeChatssUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *横版
 */
public class HorizontalMeetActivity extends BaseActivity implements HomeMeetView, MeetCollectView, StartMeetView, EnterMeetView, JoinMeetView, MeetShareView {

    /**
     * Holds all meetings loaded so far, page after page; scroll positions, child clicks and header
     * binding all index into it. getItem gives null for a position outside the list, which the
     * scroll listener checks.
     */
    private HonMeetAdapter honMeetAdapter = new HonMeetAdapter(0);
    /**
     * Page of the last HomeMeet request. initView may lower it and load-more raises it before
     * asking. onErrorHomeMeet takes it back down after a failed load-more, and onSucHomeMeet and
     * onNoHome treat page 1 as a fresh list.
     */
    private int page = 1;
    /**
     * label_id, keyWord, uid and user_type are never reassigned in this class, so every HomeMeet
     * request here sends them as empty strings.
     */
    private String label_id = "";
    private String keyWord = "";
    private String uid = "";
    private String user_type = "";
    /**
     * Set by a settled swipe or a child click, and read by the callbacks and the share once sign is 1.
     */
    private HomeMeetResult.DataBean item;
    /**
     * Set true just before startMeet and false just before enterMeet; onEnterMeetSuc branches on
     * it, and the room receives it as the isHost extra.
     */
    private boolean isHost;
    /**
     * Only onEnterMeetSuc's host branch reads it, opening room type selectMenuIndex + 1; this
     * class never assigns it, so that branch opens type 1.
     */
    private int selectMenuIndex;
    CloudMeetModel cloudMeetModel = new CloudMeetModel();
    /**
     * Reused by the poster-share menu choice to open CloudShareDesActivity.
     */
    Intent intent;
    private PopupWindow popupWindow;
    TextView cancel;
    TextView shareFriend;
    TextView shareWx;
    Bitmap bmp;
    /**
     * Besides picking item or itemPos, it gates the header rebinding in onSucHomeMeet: while it is
     * -1, each successful load scrolls back to the opener's index, and once it is 1, loads only
     * change the list.
     */
    private int sign = -1;//默认是-1,滑动后是1
    private int ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//纵向
    /**
     * The meeting at the opener's index, set by onSucHomeMeet on each load while sign is -1; the
     * header listeners installed there and every sign == -1 branch read it.
     */
    HomeMeetResult.DataBean itemPos;
    /**
     * pos is the index the opener was showing. Together with dataSize and page it decides both the
     * page to fetch in initView and the index to scroll to in onSucHomeMeet.
     */
    private int pos;
    private int dataSize;//第一页的数据量
    private ImageView iv_pl;
    private TextView tv_pl_des;
    private ImageView tvCollect;
    View tv_pop_alpha;
    private MoveImageView tv_tj;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is paired with unregister in onDestroy; onrefresh only
        // receives CommentEvent between the two.
        super.onCreate(savedInstanceState);
        setStatusBarColor(true);
        EventBus.getDefault().register(this);
    }

    public void setStatusBarColor(boolean dark) {
        // LOLLIPOP is API 21 and the test is strictly greater, so only API 22 and later get the
        // colour; onCreate always asks for the dark one.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                getWindow().setStatusBarColor(Color.parseColor("#131728"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horizontal_meet;
    }

    @Override
    protected void initView() {
        // ORIENTATION is never reassigned, so this always locks the screen to portrait while the
        // list itself scrolls sideways.
        setRequestedOrientation(ORIENTATION);//设置屏幕为竖屏
        // Absent extras default to page 1, pos 0 and dataSize 0; with those the chain below
        // reaches the inner else, (0 - 0) % 10 = 0 is under 8, and page stays 1.
        page = getIntent().getIntExtra("page", 1);
        pos = getIntent().getIntExtra("pos", 0);
        dataSize = getIntent().getIntExtra("dataSize", 0);
        tvCollect = findViewById(R.id.tv_collect);
        iv_pl = findViewById(R.id.iv_pl);
        tv_pl_des = findViewById(R.id.tv_pl_des);
        LogUtils.log888(page + " \u4e0a\u4e2a ac \u7684\u9875\u6570" + pos + " \u4f4d\u7f6e" + dataSize + " \u7b2c\u4e00\u9875\u6570\u636e\u6570\u91cf");
        // Chooses the page to request, never going below 1. Traced: dataSize 7, pos 3 forces page
        // 1; dataSize 7, pos 6, page 2 gives 1; dataSize 7, pos 25, page 3 gives (25 - 7) % 10 =
        // 8, so page 2; dataSize 10, pos 18, page 3 gives 18 % 10 = 8, so page 2; dataSize 12, pos
        // 30, page 3 gives 18 % 30 = 18, so page 2; dataSize 12, pos 11, page 2 gives page 1.
        if (dataSize < 10) {
            if (dataSize > pos + 1) {
                page = 1;
            } else if (dataSize == pos + 1) {
                if (page > 1) {
                    page = page - 1;
                    LogUtils.log888(page + " \u5230\u6700\u540e\u4e00\u4f4d \u7684\u9875\u6570");
                }
            } else {
                int i = (pos - dataSize) % 10;
                LogUtils.log888((pos - dataSize) + " \u5904\u7406\u7684\u4f4d\u7f6e");
                if (i >= 8) {
                    if (page > 1) {
                        page = page - 1;
                        LogUtils.log888((pos - dataSize) + "  \u8f6c\u5316\u7684\u4f4d\u7f6e\u6570\u636e  " + page + " \u8f6c\u5316\u540e\u7684\u9875\u6570" + dataSize + "\u4f20\u8fc7\u6765\u6570\u636e\u5927\u5c0f");
                    }
                }
            }
        } else if (dataSize == 10) {
            if (pos % 10 >= 8) {
                if (page > 1) {
                    page = page - 1;
                }
            }
        } else {//dataSize > 10
            if (dataSize == pos + 1) {
                if (page > 1) {
                    page = page - 1;
                    LogUtils.log888(page + " \u5230\u6700\u540e\u4e00\u4f4d \u7684\u9875\u6570");
                }
            } else {
                if ((pos - dataSize) % (page * 10) >= 8) {
                    if (page > 1) {
                        page = page - 1;
                    }
                }
            }
        }


        // The first request goes out before initAdapter runs. The response lands in
        // honMeetAdapter, which exists from field initialisation, and page decides whether it
        // replaces or appends.
        cloudMeetModel.HomeMeet(page, "", label_id, keyWord, 0, uid, user_type, "", this);
        initAdapter();
        ryHMeet.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work happens only when the pager has come to rest, so a drag in progress neither
                // releases video nor rebinds the header.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // getPlayPosition is below 0 when no video is tracked. A player on another
                    // page is released and all rows are redrawn. If the player is full screen, the
                    // method returns here, so the header and sign keep the earlier meeting.
                    int playPosition = GSYVideoManager.instance().getPlayPosition();
                    LogUtils.log888(playPosition + " \u97f3\u89c6\u9891\u4f4d\u7f6e");
                    LogUtils.log888(i + " \u5f53\u524d\u4f4d\u7f6e");
                    if (playPosition >= 0 && playPosition != i) {
                        if (GSYVideoManager.isFullState(HorizontalMeetActivity.this)) {
                            return;
                        }
                        //释放掉其他的
                        GSYVideoManager.releaseAllVideos();
                        honMeetAdapter.notifyDataSetChanged();
                    }
                    // An index with no row, such as -1 when nothing is visible, leaves sign and
                    // the header as they were.
                    if (honMeetAdapter.getItem(i) == null) return;
                    // From here on the callbacks and share use item, and later loads no longer
                    // move the list or rebind the header.
                    sign = 1;
                    BasicDataRefresh(i);
                }
            }
        });
        tv_tj = findViewById(R.id.tv_tj);
    }

    private void BasicDataRefresh(int i) {
        // This sets the field item, which the listeners below read at click time. The field is
        // also assigned in the child-click handler, and that field is what the meeting
        // callbacks, the share and jumpMeet read when sign is 1.
        item = honMeetAdapter.getItem(i);
        // The header mirrors the row: the id name only when non-empty, the examine mark only for
        // '1', and the position name for user_type '1' with the official label otherwise. tvrz is
        // hidden either way, and the collect icon follows is_collect.
        DrawableUtil.loadCircleMore(item.getHead_img(), head, "#ffffff");
        if (item.getId_name().length() > 0) {
            tvIdName.setVisibility(View.VISIBLE);
            tvIdName.setText(item.getId_name());
        } else {
            tvIdName.setVisibility(View.GONE);
        }
        if (item.getIs_examine().equals("1")) {
            ivIsExamine.setVisibility(View.VISIBLE);
        } else {
            ivIsExamine.setVisibility(View.GONE);
        }
        if (item.getUser_type().equals("1")) {
            tvPepName.setText(item.getNickname());
            tvrz.setVisibility(View.GONE);
            tvPepDesc.setText(item.getPosition_name());
        } else {
            tvPepName.setText(item.getNickname());
            tvrz.setVisibility(View.GONE);
            tvPepDesc.setText(getString(R.string.official));
        }
        if (item.isIs_collect()) {
            tvCollect.setImageResource(R.drawable.meet_collect_ons);
        } else {
            tvCollect.setImageResource(R.drawable.meet_collect_on);
        }
        // Every call sets fresh listeners on the same views, replacing both those from the
        // previous swipe and the itemPos ones from onSucHomeMeet.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HorizontalMeetActivity.this, OtherNewUserActivity.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("type", item.getUser_type());
                startActivity(intent);
            }
        });
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that isFastClick reports as too close to the last one is dropped before
                // any request.
                if (DrawableUtil.isFastClick()) return;
                String status = item.getStatus();
                // Status '0': for the user's own meeting with start allowed, the wait dialog shows
                // and startMeet runs as host, answered in SucStartMeet; own but not yet allowed
                // only gives a toast; anyone else's sends a join and a collect request together.
                // Status '1' enters as guest, answered in onEnterMeetSuc. Other statuses,
                // including '3', do nothing on tap.
                switch (status) {
                    case "0"://未开始
                        if (item.isIs_myself()) {//是否自己的会议
                            if (item.isIs_start_show()) {//是否开始会议
                                //开始会议
                                WaitDialog.show(HorizontalMeetActivity.this, "进入会议中...");
                                isHost = true;
                                cloudMeetModel.startMeet(item.getMeeting_id(), HorizontalMeetActivity.this);
                            } else {
                                showToast(getString(R.string.meet_no_time));
                            }
                        } else {
                            cloudMeetModel.joinMeet(item.getMeeting_id(), HorizontalMeetActivity.this);
                            cloudMeetModel.MeetCollect(item.getMeeting_id(), HorizontalMeetActivity.this);
                        }
                        break;
                    case "1"://进行中
                        WaitDialog.show(HorizontalMeetActivity.this, "进入会议中...");
                        isHost = false;
                        cloudMeetModel.enterMeet(item.getMeeting_id(), HorizontalMeetActivity.this);
                        break;
                }

            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and icon flip at once, and MeetCollect is sent the same way in both
                // directions. The collect callbacks do nothing, so the icon shows the local flag
                // whatever the reply.
                if (item.isIs_collect()) {
                    item.setIs_collect(false);
                    tvCollect.setImageResource(R.drawable.meet_collect_on);
                } else {
                    item.setIs_collect(true);
                    tvCollect.setImageResource(R.drawable.meet_collect_ons);
                    showToast("添加会议日程成功");
                }
                cloudMeetModel.MeetCollect(item.getMeeting_id(), HorizontalMeetActivity.this);
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomMenu.show(new String[]{HorizontalMeetActivity.this.getString(R.string.wenzhang_share), HorizontalMeetActivity.this.getString(R.string.haibao_share)
                })
                        .setMessage(HorizontalMeetActivity.this.getString(R.string.share_and_forward))
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                                // Menu index 1 records a share with shareMeet and opens
                                // CloudShareDesActivity for the meeting without waiting for that
                                // reply; index 0 opens the share popup built by
                                // initShardPopupWindow.
                                if (which == 1) {
                                    cloudMeetModel.shareMeet(item.getMeeting_id(), HorizontalMeetActivity.this);
                                    intent = new Intent(HorizontalMeetActivity.this, CloudShareDesActivity.class);
                                    intent.putExtra("meet_id", item.getMeeting_id());
                                    startActivity(intent);
                                } else {
                                    initShardPopupWindow();
                                }
                                return false;
                            }
                        })
                        .setCancelButton(HorizontalMeetActivity.this.getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
        });
        imgQuite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The upload entry is offered only for the user's own meeting; the status switch below can
        // still remove it.
        if (item.isIs_myself()) {
            tv_tj.setVisibility(View.VISIBLE);
        } else {
            tv_tj.setVisibility(View.GONE);
        }
        tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet receives isShow 1 and the meeting id of the row on screen.
                ThemeLoadBottomFg homeStartMeetFg = new ThemeLoadBottomFg();
                homeStartMeetFg.show(getSupportFragmentManager(), "");
                Bundle bundle = new Bundle();
                bundle.putInt("isShow", 1);
                bundle.putString("meetId", item.getMeeting_id());
                homeStartMeetFg.setArguments(bundle);
            }
        });

        iv_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment sheet keyed by meet_id for the row on screen.
                CommentCloudFg homeStartMeetFg = new CommentCloudFg();
                Bundle bundle = new Bundle();
                bundle.putString("meet_id", item.getMeeting_id());
                homeStartMeetFg.show(getSupportFragmentManager(), "");
                homeStartMeetFg.setArguments(bundle);
            }
        });
        // Statuses "0" and "3" use the not-started layout. "2" and "4" hide join, start time and
        // collect with INVISIBLE, which keeps their space, and remove the upload entry. An unknown
        // status leaves the previous row's join and start time on screen.
        tvCollect.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case "0"://未开始
            case "3":
                tv_tj.setText("上传会议\n分享文件");
                if (item.isIs_myself()) {//是否自己的会议
                    if (item.isIs_start_show()) {//是否开始会议
                        tvJoin.setVisibility(View.VISIBLE);
                        tvSt.setVisibility(View.GONE);
                        tvJoin.setText(getString(R.string.start_meet));
                    } else {
                        tvJoin.setVisibility(View.GONE);
                        tvSt.setVisibility(View.VISIBLE);
                        tvSt.setText(getString(R.string.meet_start_time) + item.getStart_time_desc());
                    }
                } else {
                    tvJoin.setVisibility(View.VISIBLE);
                    tvSt.setVisibility(View.GONE);
                    tvJoin.setText(getString(R.string.meet_sign_up));
                }
                break;
            case "1"://进行中
                tvJoin.setVisibility(View.VISIBLE);
                tvSt.setVisibility(View.GONE);
                tvJoin.setText(getString(R.string.join_meet));
                break;
            case "2":
            case "4":
                tvJoin.setVisibility(View.INVISIBLE);
                tvSt.setVisibility(View.INVISIBLE);
                tvCollect.setVisibility(View.INVISIBLE);
                tv_tj.setVisibility(View.GONE);
                break;
        }
        // evaluate_num is shown as sent; onrefresh later raises only the displayed text, not the
        // bean.
        tv_pl_des.setText(item.getEvaluate_num());
    }

    private void initAdapter() {
        //创建空布局
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);//文字居中
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params1
                = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params1);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        // PagerSnapHelper with a horizontal LinearLayoutManager makes each fling settle on a
        // single meeting, and the idle-state listener in initView reads that settled position.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();//采用一个简单的辅助类镜像ViewPager里的效果
        pagerSnapHelper.attachToRecyclerView(ryHMeet);//绑定RecyclerView
        ryHMeet.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        honMeetAdapter.setActivity(this);
        // Load-more stays on. The adapter calls the listener below near the end, and
        // loadMoreComplete, loadMoreFail or loadMoreEnd in the callbacks close each round.
        honMeetAdapter.setEnableLoadMore(true);
        ryHMeet.setAdapter(honMeetAdapter);
        honMeetAdapter.setEmptyView(relativeLayout);
        honMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page rises before the request so onSucHomeMeet appends; onErrorHomeMeet lowers
                // it again, while onNoHome leaves it raised.
                page++;
                cloudMeetModel.HomeMeet(page, "", label_id, keyWord, 0, uid, user_type, "", HorizontalMeetActivity.this);
            }
        });

        honMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child tap makes the tapped row the item without touching sign, so while sign
                // is still -1 the callbacks and share keep using itemPos. Only the cover image
                // child, one_img_cus, is handled.
                item = HorizontalMeetActivity.this.honMeetAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.one_img_cus:
                        List<Object> objects1 = new ArrayList<>();
                        List<String> objects2 = new ArrayList<>();
                        objects1.add(item.getCover_img());
                        // Each URL that starts with the prefix tested here and contains '-' loses
                        // everything from its last '-', e.g. one ending 'a.jpg-small' becomes one
                        // ending 'a.jpg'. Other URLs pass through unchanged. The list holds only
                        // the cover, so the loop runs once.
                        for (int i = 0; i < objects1.size(); i++) {
                            if (objects1.get(i).toString().startsWith("http://jc")) {
                                if (objects1.get(i).toString().contains("-")) {
                                    objects2.add(objects1.get(i).toString().substring(0, objects1.get(i).toString().lastIndexOf("-")));
                                } else {
                                    objects2.add(objects1.get(i).toString());

                                }
                            } else {
                                objects2.add(objects1.get(i).toString());

                            }
                        }
                        List<ImageInfo> infoList = new ArrayList<>();

                        for (String url : objects2) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(url);
                            imageInfo.setThumbnailUrl(url);
                            infoList.add(imageInfo);
                        }

                        // The preview opens at index 0 with the cover as both original and
                        // thumbnail, a close button and the given folder name.
                        ImagePreview
                                .getInstance()
                                .setContext(HorizontalMeetActivity.this)
                                .setIndex(0)
                                .setFolderName("elleRoImg")
                                .setShowCloseButton(true)
                                .setImageInfoList(infoList)
                                .start();

                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSucHomeMeet(HomeMeetResult homeMeetResult) {
        // page decides the merge: 1 replaces the whole list, and any other page appends and ends
        // the load-more round.
        List<HomeMeetResult.DataBean> data = homeMeetResult.getData();
        if (page == 1) {
            honMeetAdapter.setNewData(data);
        } else {
            honMeetAdapter.addData(data);
            honMeetAdapter.loadMoreComplete();
        }
        /*
         *在这里处理头部几个数据显示的问题
         * */
        //默认把对应位置的数据显示出来
        if (sign == -1) {
            if (dataSize < 10) {
                if (dataSize > pos + 1) {
                    ryHMeet.scrollToPosition(pos);
                    itemPos = honMeetAdapter.getItem(pos);
                } else if (dataSize == pos + 1) {
                    ryHMeet.scrollToPosition(pos);
                    itemPos = honMeetAdapter.getItem(pos);
                } else {
                    LogUtils.log888((pos - dataSize) % 10 + " 滚动位置是否执行");
                    ryHMeet.scrollToPosition((pos - dataSize) % 10);
                    itemPos = honMeetAdapter.getItem((pos - dataSize) % 10);
                }
            } else if (dataSize == 10) {
                ryHMeet.scrollToPosition(pos % 10);
                itemPos = honMeetAdapter.getItem(pos % 10);
            } else {
                if (dataSize >= pos + 1) {
                    ryHMeet.scrollToPosition(pos);
                    itemPos = honMeetAdapter.getItem(pos);
                } else {
                    ryHMeet.scrollToPosition((pos - dataSize) % (page * 10));
                    itemPos = honMeetAdapter.getItem((pos - dataSize) % (page * 10));
                }
            }

            // The header binding below applies BasicDataRefresh's rules to itemPos, and its
            // listeners read itemPos at click time; the first settled swipe replaces them all.
            DrawableUtil.loadCircleMore(itemPos.getHead_img(), head, "#ffffff");
            if (itemPos.getId_name().length() > 0) {
                tvIdName.setVisibility(View.VISIBLE);
                tvIdName.setText(itemPos.getId_name());
            } else {
                tvIdName.setVisibility(View.GONE);
            }
            if (itemPos.getIs_examine().equals("1")) {
                ivIsExamine.setVisibility(View.VISIBLE);
            } else {
                ivIsExamine.setVisibility(View.GONE);
            }
            if (itemPos.getUser_type().equals("1")) {
                tvPepName.setText(itemPos.getNickname());
                tvrz.setVisibility(View.GONE);
                tvPepDesc.setText(itemPos.getPosition_name());
            } else {
                tvPepName.setText(itemPos.getNickname());
                tvrz.setVisibility(View.GONE);
                tvPepDesc.setText(getString(R.string.official));
            }
            if (itemPos.isIs_collect()) {
                tvCollect.setImageResource(R.drawable.meet_collect_ons);
            } else {
                tvCollect.setImageResource(R.drawable.meet_collect_on);
            }
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HorizontalMeetActivity.this, OtherNewUserActivity.class);
                    intent.putExtra("uid", itemPos.getUid());
                    intent.putExtra("type", itemPos.getUser_type());
                    startActivity(intent);
                }
            });
            if (itemPos.isIs_myself()) {
                tv_tj.setVisibility(View.VISIBLE);
            } else {
                tv_tj.setVisibility(View.GONE);
            }
            tv_tj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeLoadBottomFg homeStartMeetFg = new ThemeLoadBottomFg();
                    homeStartMeetFg.show(getSupportFragmentManager(), "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("isShow", 1);
                    bundle.putString("meetId", itemPos.getMeeting_id());
                    homeStartMeetFg.setArguments(bundle);
                }
            });

            tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DrawableUtil.isFastClick()) return;
                    String status = itemPos.getStatus();
                    switch (status) {
                        case "0"://未开始
                            if (itemPos.isIs_myself()) {//是否自己的会议
                                if (itemPos.isIs_start_show()) {//是否开始会议
                                    //开始会议
                                    WaitDialog.show(HorizontalMeetActivity.this, "进入会议中...");
                                    isHost = true;
                                    cloudMeetModel.startMeet(itemPos.getMeeting_id(), HorizontalMeetActivity.this);
                                } else {
                                    showToast(getString(R.string.meet_no_time));
                                }
                            } else {
                                cloudMeetModel.joinMeet(itemPos.getMeeting_id(), HorizontalMeetActivity.this);
                                cloudMeetModel.MeetCollect(itemPos.getMeeting_id(), HorizontalMeetActivity.this);
                            }
                            break;
                        case "1"://进行中
                            WaitDialog.show(HorizontalMeetActivity.this, "进入会议中...");
                            isHost = false;
                            cloudMeetModel.enterMeet(itemPos.getMeeting_id(), HorizontalMeetActivity.this);
                            break;
                    }

                }
            });
            iv_pl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentCloudFg homeStartMeetFg = new CommentCloudFg();
                    Bundle bundle = new Bundle();
                    bundle.putString("meet_id", itemPos.getMeeting_id());
                    homeStartMeetFg.show(getSupportFragmentManager(), "");
                    homeStartMeetFg.setArguments(bundle);
                }
            });
            tvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemPos.isIs_collect()) {
                        itemPos.setIs_collect(false);
                        tvCollect.setImageResource(R.drawable.meet_collect_on);
                    } else {
                        itemPos.setIs_collect(true);
                        tvCollect.setImageResource(R.drawable.meet_collect_ons);
                        showToast("添加会议日程成功");
                    }
                    cloudMeetModel.MeetCollect(itemPos.getMeeting_id(), HorizontalMeetActivity.this);
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomMenu.show(new String[]{HorizontalMeetActivity.this.getString(R.string.wenzhang_share), HorizontalMeetActivity.this.getString(R.string.haibao_share)
                    })
                            .setMessage(HorizontalMeetActivity.this.getString(R.string.share_and_forward))
                            .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                                @Override
                                public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                                    if (which == 1) {
                                        cloudMeetModel.shareMeet(itemPos.getMeeting_id(), HorizontalMeetActivity.this);
                                        intent = new Intent(HorizontalMeetActivity.this, CloudShareDesActivity.class);
                                        intent.putExtra("meet_id", itemPos.getMeeting_id());
                                        startActivity(intent);
                                    } else {
                                        initShardPopupWindow();
                                    }
                                    return false;
                                }
                            })
                            .setCancelButton(HorizontalMeetActivity.this.getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            });
                }
            });
            imgQuite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            LogUtils.log888(itemPos.isIs_start_show() + "  shibushiwode");
            switch (itemPos.getStatus()) {
                case "0"://未开始
                case "3":
                    tv_tj.setText("上传文档");
                    if (itemPos.isIs_myself()) {//是否自己的会议
                        if (itemPos.isIs_start_show()) {//是否开始会议
                            tvJoin.setVisibility(View.VISIBLE);
                            tvSt.setVisibility(View.GONE);
                            tvJoin.setText(getString(R.string.start_meet));
                        } else {
                            tvJoin.setVisibility(View.GONE);
                            tvSt.setVisibility(View.VISIBLE);
                            tvSt.setText(getString(R.string.meet_start_time) + itemPos.getStart_time_desc());
                        }
                    } else {
                        tvJoin.setVisibility(View.VISIBLE);
                        tvSt.setVisibility(View.GONE);
                        tvJoin.setText(getString(R.string.meet_sign_up));
                    }
                    break;
                case "1"://进行中
                    tvJoin.setVisibility(View.VISIBLE);
                    tvSt.setVisibility(View.GONE);
                    tvJoin.setText(getString(R.string.join_meet));
                    break;
                case "2":
                case "4":
                    tvJoin.setVisibility(View.INVISIBLE);
                    tvSt.setVisibility(View.INVISIBLE);
                    tvCollect.setVisibility(View.INVISIBLE);
                    tv_tj.setVisibility(View.GONE);
                    break;
            }
            // Shows itemPos's comment count as sent; while sign stays -1, onrefresh adds one to
            // this text.
            tv_pl_des.setText(itemPos.getEvaluate_num());
        }


    }

    @Override
    public void onErrorHomeMeet(String error) {
        // Only a failed load-more is handled: page drops back so the next load-more asks for the
        // same page, and the adapter shows its load-more failure state. A failed first load leaves
        // the list and page unchanged.
        if (page > 1) {
            page = page - 1;
            honMeetAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoHome() {
        // No data on page 1 puts the image into the empty view and clears the list so the empty
        // view shows. On later pages a toast appears and load-more is ended, with page left
        // raised.
        if (page == 1) {
            setNoComment();
            honMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            honMeetAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // The image goes above the text and the text is set empty, so only the image shows in the
        // empty view.
        Drawable drawable = getResources().getDrawable(
                R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText(
                "");
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onNo() {

    }

    @Override
    public void onEnterMeetEr(String error) {
        WaitDialog.dismiss();
        showToast(error);
    }

    @Override
    public void onEnterMeetSuc(EnterMeetResult enterMeetResult) {
        // The wait dialog closes first on every path. As host, the room type is selectMenuIndex +
        // 1. As guest, guest_num maps to room type: '1' to 1, '2' to 2, '4' to 3, '6' to 4; any
        // other value opens nothing and the user stays here. sign chooses jumpMeetsing with
        // itemPos or jumpMeet with item.
        WaitDialog.dismiss();
        if (isHost) {
            if (sign == -1) {
                jumpMeetsing(selectMenuIndex + 1);
            } else {
                jumpMeet(selectMenuIndex + 1);
            }
        } else {
            if (sign == -1) {
                switch (itemPos.getGuest_num()) {
                    case "1":
                        jumpMeetsing(1);
                        break;
                    case "2":
                        jumpMeetsing(2);
                        break;
                    case "4":
                        jumpMeetsing(3);
                        break;
                    case "6":
                        jumpMeetsing(4);
                        break;
                }
            } else {
                switch (item.getGuest_num()) {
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
    }

    @Override
    public void ShareErMeet(String error) {

    }

    @Override
    public void shareSucMeet(MeetShareResult meetShareResult) {

    }

    @Override
    public void onErrorMeetCollect(String error) {

    }

    @Override
    public void onSucMeetCollect(MeetCollectResult meetCollectResult) {

    }

    @Override
    public void sucJoin(JoinMeetResult joinMeetResult) {
        // Join success only shows a toast; the header keeps its sign-up button.
        showToast(getString(R.string.sing_up_meet_suc));
    }

    @Override
    public void erJoin(String error) {
        showToast(error);
    }

    @Override
    public void SucStartMeet(StartMeetResult startMeetResult) {
        // A started meeting opens the room from guest_num with the same mapping as
        // onEnterMeetSuc's guest branch, e.g. '4' opens type 3. isHost, set true before startMeet,
        // goes along as an extra.
        WaitDialog.dismiss();
        if (sign == -1) {
            switch (itemPos.getGuest_num()) {
                case "1":
                    jumpMeetsing(1);
                    break;
                case "2":
                    jumpMeetsing(2);
                    break;
                case "4":
                    jumpMeetsing(3);
                    break;
                case "6":
                    jumpMeetsing(4);
                    break;
            }
        } else {
            switch (item.getGuest_num()) {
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
    public void ErStartMeet(String error) {
        // Like onEnterMeetEr, this closes the wait dialog before the toast, so a failed start does
        // not leave it showing.
        WaitDialog.dismiss();
        showToast(error);
    }

    /**
     * 页面跳转（使用 item）
     *
     * @param p 会议室类型
     */
    private void jumpMeet(int p) {
        // p comes from the guest-count mapping: 1 opens MeetOneRoomActivity, 2 MeetRoomActivity, 3
        // MeetFourRoomActivity and 4 MeetSixRoomActivity; any other p does nothing. Each branch
        // starts the room and then finishes this activity, so leaving the room does not come back
        // here.
        switch (p) {
            case 1:
                Intent intent = new Intent(HorizontalMeetActivity.this, MeetOneRoomActivity.class);
                intent.putExtra("isHost", isHost);
                intent.putExtra("meetId", item.getMeeting_id());
                intent.putExtra("head", item.getHead_img());
                intent.putExtra("nickname", item.getNickname());
                intent.putExtra("name", item.getName());
                // channelId carries the bean's uid and meet_uid its user_id; the key names must
                // match what the room activities read.
                intent.putExtra("channelId", item.getUid());
                intent.putExtra("zy", item.getPresent_word());
                intent.putExtra("cover_img", item.getCover_img());
                intent.putExtra("company_name", item.getPosition_name());
                intent.putExtra("meet_uid", item.getUser_id());
                intent.putExtra("meet_type", item.getUser_type());
                intent.putExtra("is_myself", item.isIs_myself());
                intent.putExtra("pepNum", item.getNum());
                intent.putExtra("roomuuid", item.getUuid());
                intent.putExtra("roomtoken", item.getRoom_token());
                startActivity(intent);
                finish();
                break;
            case 2:
                Intent intent2 = new Intent(HorizontalMeetActivity.this, MeetRoomActivity.class);
                intent2.putExtra("isHost", isHost);
                intent2.putExtra("meetId", item.getMeeting_id());
                intent2.putExtra("head", item.getHead_img());
                intent2.putExtra("nickname", item.getNickname());
                intent2.putExtra("name", item.getName());
                intent2.putExtra("channelId", item.getUid());
                intent2.putExtra("zy", item.getPresent_word());
                intent2.putExtra("cover_img", item.getCover_img());
                intent2.putExtra("company_name", item.getPosition_name());
                intent2.putExtra("meet_uid", item.getUser_id());
                intent2.putExtra("meet_type", item.getUser_type());
                intent2.putExtra("is_myself", item.isIs_myself());
                intent2.putExtra("pepNum", item.getNum());
                intent2.putExtra("roomuuid", item.getUuid());
                intent2.putExtra("roomtoken", item.getRoom_token());
                startActivity(intent2);
                finish();
                break;
            case 3:
                Intent intent3 = new Intent(HorizontalMeetActivity.this, MeetFourRoomActivity.class);
                intent3.putExtra("isHost", isHost);
                intent3.putExtra("meetId", item.getMeeting_id());
                intent3.putExtra("head", item.getHead_img());
                intent3.putExtra("nickname", item.getNickname());
                intent3.putExtra("name", item.getName());
                intent3.putExtra("channelId", item.getUid());
                intent3.putExtra("zy", item.getPresent_word());
                intent3.putExtra("cover_img", item.getCover_img());
                intent3.putExtra("company_name", item.getPosition_name());
                intent3.putExtra("meet_uid", item.getUser_id());
                intent3.putExtra("meet_type", item.getUser_type());
                intent3.putExtra("is_myself", item.isIs_myself());
                intent3.putExtra("pepNum", item.getNum());
                intent3.putExtra("roomuuid", item.getUuid());
                intent3.putExtra("roomtoken", item.getRoom_token());
                startActivity(intent3);
                finish();
                break;
            case 4:
                Intent intent4 = new Intent(HorizontalMeetActivity.this, MeetSixRoomActivity.class);
                intent4.putExtra("isHost", isHost);
                intent4.putExtra("meetId", item.getMeeting_id());
                intent4.putExtra("head", item.getHead_img());
                intent4.putExtra("nickname", item.getNickname());
                intent4.putExtra("name", item.getName());
                intent4.putExtra("channelId", item.getUid());
                intent4.putExtra("zy", item.getPresent_word());
                intent4.putExtra("cover_img", item.getCover_img());
                intent4.putExtra("company_name", item.getPosition_name());
                intent4.putExtra("meet_uid", item.getUser_id());
                intent4.putExtra("meet_type", item.getUser_type());
                intent4.putExtra("is_myself", item.isIs_myself());
                intent4.putExtra("pepNum", item.getNum());
                intent4.putExtra("roomuuid", item.getUuid());
                intent4.putExtra("roomtoken", item.getRoom_token());
                startActivity(intent4);
                finish();
                break;
        }
    }

    /**
     * 页面跳转（使用 itemPos）
     *
     * @param p 会议室类型
     */
    private void jumpMeetsing(int p) {
        // Same room mapping and extras as jumpMeet, read from itemPos instead of item; the
        // callbacks call it while sign is -1.
        switch (p) {
            case 1:
                Intent intent = new Intent(HorizontalMeetActivity.this, MeetOneRoomActivity.class);
                intent.putExtra("isHost", isHost);
                intent.putExtra("meetId", itemPos.getMeeting_id());
                intent.putExtra("head", itemPos.getHead_img());
                intent.putExtra("nickname", itemPos.getNickname());
                intent.putExtra("name", itemPos.getName());
                intent.putExtra("channelId", itemPos.getUid());
                intent.putExtra("zy", itemPos.getPresent_word());
                intent.putExtra("cover_img", itemPos.getCover_img());
                intent.putExtra("company_name", itemPos.getPosition_name());
                intent.putExtra("meet_uid", itemPos.getUser_id());
                intent.putExtra("meet_type", itemPos.getUser_type());
                intent.putExtra("is_myself", itemPos.isIs_myself());
                intent.putExtra("pepNum", itemPos.getNum());
                intent.putExtra("roomuuid", itemPos.getUuid());
                intent.putExtra("roomtoken", itemPos.getRoom_token());
                startActivity(intent);
                finish();
                break;
            case 2:
                Intent intent2 = new Intent(HorizontalMeetActivity.this, MeetRoomActivity.class);
                intent2.putExtra("isHost", isHost);
                intent2.putExtra("meetId", itemPos.getMeeting_id());
                intent2.putExtra("head", itemPos.getHead_img());
                intent2.putExtra("nickname", itemPos.getNickname());
                intent2.putExtra("name", itemPos.getName());
                intent2.putExtra("channelId", itemPos.getUid());
                intent2.putExtra("zy", itemPos.getPresent_word());
                intent2.putExtra("cover_img", itemPos.getCover_img());
                intent2.putExtra("company_name", itemPos.getPosition_name());
                intent2.putExtra("meet_uid", itemPos.getUser_id());
                intent2.putExtra("meet_type", itemPos.getUser_type());
                intent2.putExtra("is_myself", itemPos.isIs_myself());
                intent2.putExtra("pepNum", itemPos.getNum());
                intent2.putExtra("roomuuid", itemPos.getUuid());
                intent2.putExtra("roomtoken", itemPos.getRoom_token());
                startActivity(intent2);
                finish();
                break;
            case 3:
                Intent intent3 = new Intent(HorizontalMeetActivity.this, MeetFourRoomActivity.class);
                intent3.putExtra("isHost", isHost);
                intent3.putExtra("meetId", itemPos.getMeeting_id());
                intent3.putExtra("head", itemPos.getHead_img());
                intent3.putExtra("nickname", itemPos.getNickname());
                intent3.putExtra("name", itemPos.getName());
                intent3.putExtra("channelId", itemPos.getUid());
                intent3.putExtra("zy", itemPos.getPresent_word());
                intent3.putExtra("cover_img", itemPos.getCover_img());
                intent3.putExtra("company_name", itemPos.getPosition_name());
                intent3.putExtra("meet_uid", itemPos.getUser_id());
                intent3.putExtra("meet_type", itemPos.getUser_type());
                intent3.putExtra("is_myself", itemPos.isIs_myself());
                intent3.putExtra("pepNum", itemPos.getNum());
                intent3.putExtra("roomuuid", itemPos.getUuid());
                intent3.putExtra("roomtoken", itemPos.getRoom_token());
                startActivity(intent3);
                finish();
                break;
            case 4:
                Intent intent4 = new Intent(HorizontalMeetActivity.this, MeetSixRoomActivity.class);
                intent4.putExtra("isHost", isHost);
                intent4.putExtra("meetId", itemPos.getMeeting_id());
                intent4.putExtra("head", itemPos.getHead_img());
                intent4.putExtra("nickname", itemPos.getNickname());
                intent4.putExtra("name", itemPos.getName());
                intent4.putExtra("channelId", itemPos.getUid());
                intent4.putExtra("zy", itemPos.getPresent_word());
                intent4.putExtra("cover_img", itemPos.getCover_img());
                intent4.putExtra("company_name", itemPos.getPosition_name());
                intent4.putExtra("meet_uid", itemPos.getUser_id());
                intent4.putExtra("meet_type", itemPos.getUser_type());
                intent4.putExtra("is_myself", itemPos.isIs_myself());
                intent4.putExtra("pepNum", itemPos.getNum());
                intent4.putExtra("roomuuid", itemPos.getUuid());
                intent4.putExtra("roomtoken", itemPos.getRoom_token());
                startActivity(intent4);
                finish();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // If the player is in full-screen window mode, back only leaves that mode and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The shared video manager pauses and resumes with the activity, so playback does not
        // continue while it is in the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all videos and unregistering here ends what playback and onCreate started.
        // Without the unregister, EventBus would keep a reference to the destroyed activity.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        // Only a 'success' message counts. The shown count becomes the bean's evaluate_num plus
        // one when it is all digits, e.g. '12' shows '13'; text such as '1.2k' is shown unchanged.
        // sign picks itemPos or item.
        if ("success".equals(event.getMsg())) {
            if (sign == -1) {
                if (isNumeric(itemPos.getEvaluate_num())) {
                    int i = Integer.parseInt(itemPos.getEvaluate_num());
                    tv_pl_des.setText(i + 1 + "");
                } else {
                    tv_pl_des.setText(itemPos.getEvaluate_num());
                }
            } else {
                if (isNumeric(item.getEvaluate_num())) {
                    int i = Integer.parseInt(item.getEvaluate_num());
                    tv_pl_des.setText(i + 1 + "");
                } else {
                    tv_pl_des.setText(item.getEvaluate_num());
                }
            }


        }
    }

    public boolean isNumeric(String str) {
        // True only when the whole string is one or more ASCII digits: '0' and '007' pass, while
        // '' and '-3' fail. The pattern is compiled on every call.
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    /**
     * These fields are filled by HorizontalMeetActivity$$ViewInjector.inject and cleared by its
     * reset; the names and types here must match what that class assigns.
     */
    @InjectView(R.id.head)
    ImageView head;
    @InjectView(R.id.iv_is_examine)
    ImageView ivIsExamine;
    @InjectView(R.id.tv_pep_name)
    TextView tvPepName;
    @InjectView(R.id.tv_id_name)
    TextView tvIdName;
    @InjectView(R.id.tv_pep_desc)
    TextView tvPepDesc;
    @InjectView(R.id.tvrz)
    TextView tvrz;

    @InjectView(R.id.img_quite)
    ImageView imgQuite;
    @InjectView(R.id.tv_join)
    TextView tvJoin;
    @InjectView(R.id.tv_st)
    TextView tvSt;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.ll)
    LinearLayout ll;
    @InjectView(R.id.ry_h_meet)
    RecyclerView ryHMeet;


    /**
     * 分享用的缩略图
     */
    Bitmap thumpBmp;

    /**
     * 弹出分享窗口（微信好友 / 朋友圈）
     */
    final void initShardPopupWindow() {
        // The layout is inflated on each call, while the PopupWindow is created only on the first
        // call, full screen and focusable, with that first view as content. It is shown at the
        // bottom over ll unless it is already showing.
        View popuView = LayoutInflater.from(this).inflate(R.layout.layout_shard_all, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(popuView);
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
        }
        shareFriend = popuView.findViewById(R.id.share_friend);
        shareWx = popuView.findViewById(R.id.share_wx);
        cancel = popuView.findViewById(R.id.cancel);
        getResources();
        // The dimmed area tv_pop_alpha and the cancel button both dismiss the popup without
        // sharing.
        tv_pop_alpha = popuView.findViewById(R.id.tv_pop_alpha);
        tv_pop_alpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 后台下载封面图并生成缩略图
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cover download runs off the main thread, since Android refuses network
                    // access on it; sign picks itemPos or item. An IOException only prints a stack
                    // trace and leaves thumpBmp as it was.
                    if (sign == -1) {
                        try (InputStream in = new URL(itemPos.getCover_img()).openStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }

                    } else {
                        try (InputStream in = new URL(item.getCover_img()).openStream()) {
                            bmp = BitmapFactory.decodeStream(in);
                        }
                    }
                    if (bmp != null) {
                        // The full bitmap is scaled to a 150 x 150 thumbnail, ignoring aspect
                        // ratio, then recycled. decodeStream returns null for undecodable data,
                        // which skips this step.
                        thumpBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        bmp.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();

        shareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the meeting detail address, the meeting name, whatever thumbnail the
                // download thread has stored by now and the fixed description through
                // WeChatssUtils with scene 0. The share then closes the popup and the activity.
                WeChatssUtils.getInstance(HorizontalMeetActivity.this).shareUrl(sign == -1 ? "http://www.meetings.example/Mobile/Index/meeting_detail?id=" + itemPos.getMeeting_id() : "http://www.meetings.example/Mobile/Index/meeting_detail?id=" + item.getMeeting_id(), sign == -1 ? itemPos.getName() : item.getName(), thumpBmp, getString(R.string.op_cloud_link), 0);
                popupWindow.dismiss();
                finish();
            }
        });

        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as shareWx except scene 1, so only the share target differs.
                WeChatssUtils.getInstance(HorizontalMeetActivity.this).shareUrl(sign == -1 ? "http://www.meetings.example/Mobile/Index/meeting_detail?id=" + itemPos.getMeeting_id() : "http://www.meetings.example/Mobile/Index/meeting_detail?id=" + item.getMeeting_id(), sign == -1 ? itemPos.getName() : item.getName(), thumpBmp, getString(R.string.op_cloud_link), 1);
                popupWindow.dismiss();
                finish();
            }
        });

    }

}
