/*
 * Runs a main screen with four tab fragments chosen from a MagicIndicator title bar, starting on
 * tab 1. Tab 1 switches the bar and status bar to black and white text. On setup it configures
 * Bugly upgrades and JPush, and starts the WebSocket service when the stored login flag is "1".
 * initData binds that service and makes three requests: profile completeness, which can open
 * CertificationActivity; unread counts for the badge on tab 0; and a user list shown in a popup
 * whose button submits all listed users at once. EventBus events refresh the head image and the
 * badge, and onDestroy unregisters, unbinds and stops the service.
 */
package cn.elleRo.main.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.SPUtils;
import cn.jpush.android.api.JPushInterface;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.adapter.ResumeFollowAdapter;
import cn.elleRo.airport.fragment.AirportProFg;
import cn.elleRo.airport.longconnection.WebSocketService;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.AllGroupAtResult;
import cn.elleRo.airport.view.AllGroupAtView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.chain.ChainFragement;
import cn.elleRo.cloudmeet.activity.CertificationActivity;
import cn.elleRo.cloudmeet.fragment.CloudMeetingFg;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.event.HasNewNotifyEvent;
import cn.elleRo.login.model.GuideModel;
import cn.elleRo.login.result.UserPerfect;
import cn.elleRo.login.view.UserPerfectView;
import cn.elleRo.main.CustomBtPop;
import cn.elleRo.main.event.HotTopicEvent;
import cn.elleRo.main.event.MainFgEvent;
import cn.elleRo.main.event.VerbHeadEvent;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.notify.event.NoticeEvent;
import cn.elleRo.notify.fragment.NewNoticeFragment;
import cn.elleRo.notify.presenter.RedNumPredenter;
import cn.elleRo.notify.result.RedResult;
import cn.elleRo.notify.view.RedNumView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.MoveImageView;
import cn.elleRo.utils.UIUtil;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainProActivity extends BaseActivity implements View.OnClickListener, UserPerfectView, RedNumView, AllGroupAtView, EffectUserView {
    /**
     * Index from the latest onSelected call; onDeselected reads it to pick between the gray and
     * normal icon sets.
     */
    private int changeIndex;
    FrameLayout fragmentContainer;
    ImageView ivgMainHead;
    private List<Fragment> fragmentList = new ArrayList<>();
    MagicIndicator magicIndicator;
    /**
     * The title, fragment and three icon lists are parallel and indexed by tab position. ivlist
     * holds the first icons, ivslist the selected icons and ivslistgray the icons used while tab 1
     * is the latest selection.
     */
    private List<Integer> titleList = new ArrayList<>();
    private List<Integer> ivlist = new ArrayList<>();
    private List<Integer> ivslist = new ArrayList<>();
    private List<Integer> ivslistgray = new ArrayList<>();
    /**
     * handlePageSelected on this helper updates the selection of the indicator attached in
     * initMagicIndicator.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    private GuideModel guideModel;
    private RedNumPredenter redNumPredenter;
    /**
     * Starts at 1, so the tab 0 badge is visible when its title is built until onRedSuccess
     * supplies real counts.
     */
    private int noticeNum = 1;
    /**
     * Reused buffer of "uid-user_type" strings for the group request; it is cleared before each
     * fill.
     */
    private List<String> up = new ArrayList<>();
    WebSocketService socketService;
    ServiceConnection sc;
    LinearLayout llBotm;
    MoveImageView homeRelease;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    long lastTime;
    private ResumeFollowAdapter resumeFollowAdapter;
    private PopupWindow userpop;
    private RecyclerView recy_recom;
    private TextView tv_cancel;
    private TextView tv_at;
    private TextView tv_close;
    private MutualConcernModel mutualConcernModel;
    private CloudMeetModel cloudMeetModel;
    /**
     * Copies of the last UP and last DOWN seen on any tab title; all tabs share them for
     * double-tap detection.
     */
    private MotionEvent mPreviousUpEvent;
    private MotionEvent mCurrentDownEvent;
    /**
     * Maximum gap in milliseconds between the first UP and the second DOWN of a double tap.
     */
    private final int DOUBLE_TAP_TIMEOUT = 200;
    /**
     * Set by onSucEffect; both the popup's adapter and the tv_at submission read this list.
     */
    private List<EffectUserResult.DataBean> userData;
    /**
     * The badge view of tab 0, captured when that title view is built; it is null until then,
     * which onRedSuccess checks.
     */
    private TextView redTv;

    @Override
    protected void onDestroy() {
        // The service may be both started (initView) and bound (initData). Android destroys it
        // only once it is unbound and stopped, so both calls are needed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbindService(sc);
        Intent intent = new Intent(SampleApplicationLike.mInstance, WebSocketService.class);
        stopService(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_pro;
    }

    @Override
    protected void initView() {
        // The dialog layout must be set before checkUpgrade can show an upgrade dialog.
        Beta.upgradeDialogLayoutId = R.layout.layout_upgrade_dialog;
        Bugly.init(SampleApplicationLike.mInstance, "YOUR_BUGLY_APP_ID", true);
        Beta.checkUpgrade(false, false);
        EventBus.getDefault().register(this);
        // The four lists are filled in the same order, so index i refers to the same tab in each
        // one.
        titleList.add(R.string.home_msg);
        titleList.add(R.string.home_meeting);
        titleList.add(R.string.home_air);
        titleList.add(R.string.chain);
        fragmentList.add(new NewNoticeFragment());
        fragmentList.add(new CloudMeetingFg());
        fragmentList.add(new AirportProFg());
        fragmentList.add(new ChainFragement());
        ivlist.add(R.drawable.cloud_mes);
        ivlist.add(R.drawable.cloud_coor);
        ivlist.add(R.drawable.cloud_airs);
        ivlist.add(R.drawable.cloud_meet);
        ivslistgray.add(R.drawable.cloud_gray_mess);
        ivslistgray.add(R.drawable.cloud_coors);
        ivslistgray.add(R.drawable.cloud_gray_air);
        ivslistgray.add(R.drawable.cloud_gray_meet);
        ivslist.add(R.drawable.cloud_mess);
        ivslist.add(R.drawable.cloud_coor);
        ivslist.add(R.drawable.cloud_air);
        ivslist.add(R.drawable.cloud_meets);

        // The navigator must exist before selecting. handlePageSelected(1, false) marks tab 1
        // without animation, and switchPages(1) shows its fragment, making tab 1 the start tab.
        initMagicIndicator();
        mFragmentContainerHelper.handlePageSelected(1, false);
        switchPages(1);
        // Loads the head image from the stored cover value, or from "" if none is saved.
        String value = SPUtils.getInstance(this).getValue("user_cover", "");
        DrawableUtil.loadCircleWrite(value, ivgMainHead);
        homeRelease.setOnClickListener(this);
        ivgMainHead.setOnClickListener(this);
        JPushInterface.setLatestNotificationNumber(this, 99);
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
        // Starts the socket service only when the stored flag equals "1". On Android O and later,
        // startForegroundService requires the service to call startForeground soon after it
        // starts.
        String user_login_id = SPUtils.getInstance(this).getValue("login_succ", "");
        if (user_login_id.equals("1")) {
            Intent intent = new Intent(SampleApplicationLike.mInstance, WebSocketService.class);
            int version = Build.VERSION.SDK_INT;
            if (version >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    private void bindSocketService() {
        // A placeholder instance; onServiceConnected replaces it with the running service taken
        // from the binder.
        socketService = new WebSocketService();
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                WebSocketService.SocketBinder socketBinder = (WebSocketService.SocketBinder) binder;
                socketService = socketBinder.getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(SampleApplicationLike.mInstance, WebSocketService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running, so binding works even
        // when initView did not start it.
        bindService(intent, sc, Context.BIND_AUTO_CREATE);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode shares the bar width equally among the four titles.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView customPagerTitleView = new CommonPagerTitleView(context);
                View pagerView = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView titleImg = (ImageView) pagerView.findViewById(R.id.title_img);
                final TextView titleText = (TextView) pagerView.findViewById(R.id.title_text);
                final TextView red_tv = (TextView) pagerView.findViewById(R.id.red_tv);

                titleImg.setImageResource(ivlist.get(index));
                titleText.setText(titleList.get(index));
                if (index == 0) {
                    redTv = red_tv;
                    red_tv.setVisibility(noticeNum > 0 ? View.VISIBLE : View.GONE);
                } else {
                    red_tv.setVisibility(View.GONE);
                }

                customPagerTitleView.setContentView(pagerView);
                customPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override

                    public void onSelected(int index, int totalCount) {
                        changeIndex = index;
                        if (index == 1) {
                            llBotm.setBackgroundColor(Color.parseColor("#000000"));
                            setStatusBarColor(true);
                            titleText.setTextColor(Color.WHITE);
                            titleImg.setImageResource(ivslistgray.get(index));


                        } else {
                            llBotm.setBackgroundColor(Color.parseColor("#ffffff"));
                            setStatusBarColor(false);
                            titleText.setTextColor(Color.BLACK);
                            titleImg.setImageResource(ivslist.get(index));
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.LTGRAY);
                        if (changeIndex == 1) {
                            titleImg.setImageResource(ivslistgray.get(index));

                        } else {
                            titleImg.setImageResource(ivlist.get(index));
                        }
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                customPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                        if (index == 0) {
                            red_tv.setVisibility(View.GONE);
                        }

                    }
                });

                customPagerTitleView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (mPreviousUpEvent != null && mCurrentDownEvent != null && isConsideredDoubleTap(mCurrentDownEvent, mPreviousUpEvent, event)) {
                                EventBus.getDefault().post(new MainFgEvent(index));
                                LogUtils.log888("Double click=============");

                            }

                            mFragmentContainerHelper.handlePageSelected(index);
                            switchPages(index);
                            if (index == 0) {
                                red_tv.setVisibility(View.GONE);
                            }
                            LogUtils.log888("one click=============");

                            // MotionEvent.obtain copies the event, because the framework reuses
                            // the instance it passes in.
                            mCurrentDownEvent = MotionEvent.obtain(event);

                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            mPreviousUpEvent = MotionEvent.obtain(event);
                        }
                        // Returning true consumes the whole gesture, so the UP for this title also
                        // comes back here.
                        return true;
                    }
                });

                return customPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected calls drive this indicator.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    protected void initData() {
        // Each request reports back through this activity. userperfect answers in succUp or
        // errorUp, getRed in onRedSuccess or onRedError, and effectUser in onSucEffect, onErEffect
        // or onNo.
        String versionCode = UIUtil.getVersionCode();
        guideModel = new GuideModel();
        guideModel.userperfect(versionCode, "1", this);
        redNumPredenter = new RedNumPredenter();
        redNumPredenter.getRed(this);
        bindSocketService();
        mutualConcernModel = new MutualConcernModel();
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.effectUser(3, "", 1, "", "0", this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields; initView uses them, so it must run after this injection.
        ButterKnife.inject(this);
    }

    /**
     * Within one transaction, hides every other fragment that is already added, then shows the
     * target or adds it to the container the first time. Fragments are created lazily and kept
     * afterwards; an index outside 0 to 3 throws from fragmentList.get.
     */
    private void switchPages(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        int size = fragmentList.size();
        for (int i = 0; i < size; i++) {
            if (i == index) {
                continue;
            }
            Fragment fragment = fragmentList.get(i);
            if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = fragmentList.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Unlike commit, this does not throw after the state is saved, but the change can be lost
        // if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // The first press shows the toast and records the time. A second press within 2000 ms
        // hands over to the default back behaviour; a later one shows the toast again.
        long deltaTime = System.currentTimeMillis() - lastTime;
        if (deltaTime < 2000) {
            super.onBackPressed();
        } else {
            lastTime = System.currentTimeMillis();
            showToast(getString(R.string.again_quite));
        }
    }

    /**
     * true gives a black status bar and false a white one. It applies only on versions newer than
     * LOLLIPOP.
     */
    public void setStatusBarColor(boolean write) {

        int version = Build.VERSION.SDK_INT;
        if (version > Build.VERSION_CODES.LOLLIPOP) {
            if (write) {
                getWindow().setStatusBarColor(Color.parseColor("#000000"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }

        }

    }

    @Override
    public void onLogine() {

    }

    /**
     * One listener serves the release button, the head image and the popup's tv_close and tv_at
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_release:
                CustomBtPop customPopup = new CustomBtPop(this);
                customPopup.setBubbleBgColor(Color.parseColor("#00000000"));
                // Shows the release menu anchored to homeRelease, draggable, and destroyed when
                // dismissed.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .isViewMode(true)
                        .atView(homeRelease)
                        .isDestroyOnDismiss(true)
                        .asCustom(customPopup)
                        .show();
                break;
            case R.id.ivg_main_head:
                EventBus.getDefault().post(new HotTopicEvent());
                startActivity(new Intent(this, HomePageActivity.class));
                break;
            case R.id.tv_close:
                userpop.dismiss();
                break;
            case R.id.tv_at:
                // Rebuilds the buffer from userData and sends it as a JSON array. For example, uid
                // 7 with user_type 2 becomes ["7-2"]. The result arrives in onsucAt or onerAt.
                up.clear();
                for (int i = 0; i < userData.size(); i++) {
                    String type = userData.get(i).getUid() + "-" + userData.get(i).getUser_type();
                    up.add(type);
                }
                Gson gson = new Gson();
                String jsonuser = gson.toJson(up);
                mutualConcernModel.allGroupAt(jsonuser, this);
                break;
        }
    }


    /**
     * Dims the whole activity window: userPop sets 0.3 and the popup's dismiss listener restores
     * 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void succUp(final UserPerfect userPerfect) {
        // Opens the certification screen when the profile is reported as not complete.
        if (!userPerfect.getData().isIs_perfect()) {
            startActivity(new Intent(this, CertificationActivity.class));
        }

    }

    @Override
    public void errorUp(String erUp) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResHead(VerbHeadEvent verbHeadEvent) {
        // Only messages equal to "head" reload the image, reading the cover value from preferences
        // again.
        if ("head".equals(verbHeadEvent.getMsg())) {
            final String value = SPUtils.getInstance(this).getValue("user_cover", "");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DrawableUtil.loadCircleWrite(value, ivgMainHead);
                }
            });

        }
    }

    @Override
    public void onRedSuccess(RedResult redResult) {
        RedResult.DataBean data = redResult.getData();
        // The badge shows the sum of four unread counts. For example, 2+0+1+0=3 makes it visible,
        // and all zeros hide it.
        noticeNum = data.getChat_unread_num()
                + data.getLabel_up_num()
                + data.getNotice_unread_num()
                + data.getFollow_unread_num();
        if (redTv != null) {
            redTv.setVisibility(noticeNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRedError(String erRed) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewNotify(HasNewNotifyEvent hasNewNotifyEvent) {
        // A new-notify event and a notice event both re-request the counts, which then reach
        // onRedSuccess.
        redNumPredenter.getRed(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onnotice(NoticeEvent noticeEvent) {
        redNumPredenter.getRed(this);
    }

    /**
     * Builds a new focusable popup on each call, listing userData in a three-column grid with 30
     * spacing. The window is dimmed to 0.3 while it shows and restored to 1 when it is dismissed.
     */
    private void userPop() {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupview = null;
        if (layoutInflater != null) {
            popupview = layoutInflater.inflate(R.layout.recom_follow_pop, null);
        }

        userpop = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        userpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(0.3f);
        recy_recom = (RecyclerView) popupview.findViewById(R.id.recy_recom);
        tv_cancel = (TextView) popupview.findViewById(R.id.tv_cancel);
        tv_at = (TextView) popupview.findViewById(R.id.tv_at);
        tv_close = (TextView) popupview.findViewById(R.id.tv_close);
        tv_at.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        resumeFollowAdapter = new ResumeFollowAdapter();
        resumeFollowAdapter.setList(userData);
        recy_recom.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recy_recom.setLayoutManager(new GridLayoutManager(this, 3));
        recy_recom.setAdapter(resumeFollowAdapter);
        userpop.setOnDismissListener(() -> backgroundAlpha(1f));
        //显示PopupWindow
        View rootview = getWindow().getDecorView();
        userpop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onsucAt(AllGroupAtResult allGroupAtResult) {
        // Shows the success toast and closes the user popup if it is still open.
        showToast(getString(R.string.One_click_focus_on_success));
        if (userpop.isShowing()) {
            userpop.dismiss();
        }
    }

    @Override
    public void onerAt(String erAt) {
    }

    @Override
    public void onSucEffect(EffectUserResult effectUserResult) {
        // Stores the user list before the popup's adapter reads it.
        userData = effectUserResult.getData();
        LogUtils.log888("   KKKKKKK");

        // View.post queues the popup on the UI thread after pending view work. showAtLocation
        // needs the decor view attached to a window.
        homeRelease.post(new Runnable() {
            @Override
            public void run() {
                userPop();
            }
        });


    }

    @Override
    public void onErEffect(String s) {
        LogUtils.log888(s + "   KKKKKKK");
    }

    @Override
    public void onNo() {
        LogUtils.log888("204" + "   KKKKKKK");
    }

    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        // Not a double tap if more than 200 ms pass between the first UP and the second DOWN.
        if (secondDown.getEventTime() - firstUp.getEventTime() > DOUBLE_TAP_TIMEOUT) {

            return false;
        }
        // Otherwise the two DOWNs must lie less than 100 px apart. Example: (50,40) and (110,90)
        // give dx=-60 and dy=-50, so 3600+2500=6100 < 10000 and it counts as a double tap.
        int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
        int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
        return (deltaX * deltaX + deltaY * deltaY < 10000);
    }
}
