/*
 * Runs a user home page for the uid stored in SPUtils: a profile header, a label strip, awards and
 * cooperation strips, and a four-page ViewPager2 with tabs. initView reads uid, type and the cover
 * from preferences, registers click listeners and builds the pager pages. initData, which onResume
 * calls again after resetting type to "1", starts the model and presenter requests; their results
 * come back through the implemented view callbacks and fill shared fields such as data, perData
 * and b_identy_type. onClick mostly opens other activities. The avatar switch runs a brand
 * completion check whose result, in onBSuccess, either switches type to "2" or opens another user
 * page. Several handlers read data, so they rely on onUserContant having already run.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtehrWorksListFragment;
import cn.elleRo.airport.activity.UserLabelActivity;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.airport.adapter.UserLabelAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AddSubscribeResult;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.AddSubscribeView;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.activity.AddFrActivity;
import cn.elleRo.cloudmeet.activity.RealNameActivity;
import cn.elleRo.login.model.GuideModel;
import cn.elleRo.login.result.UserPerfect;
import cn.elleRo.login.view.UserPerfectView;
import cn.elleRo.main.CustomBtPop;
import cn.elleRo.main.activity.ColleagueapplActivity;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.main.activity.MycolleagueActivity;
import cn.elleRo.main.presenter.CompletePerenter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.result.ShareResult;
import cn.elleRo.main.view.CompleteView;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.main.view.EditComView;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.main.view.ShareView;
import cn.elleRo.my.adapter.HomeAwardsAp;
import cn.elleRo.my.adapter.HomeCooperateAp;
import cn.elleRo.my.fragment.MyCommentFg;
import cn.elleRo.my.fragment.MyMeetingFg;
import cn.elleRo.my.presenter.IntegralPresenter;
import cn.elleRo.my.presenter.MyInviteCodePresenter;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.InviteCodeResult;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.my.result.UserCooperateResult;
import cn.elleRo.my.view.InviteCodeView;
import cn.elleRo.my.view.UserAwardsView;
import cn.elleRo.my.view.UserCooperateView;
import cn.elleRo.notchtools.core.NotchProperty;
import cn.elleRo.notchtools.core.OnNotchCallBack;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.MoveImageView;
import cn.elleRo.utils.UIUtil;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.king.zxing.CaptureActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Each interface is a callback target for one of the requests in initData or onClick. The code
 * sets no order between them; each callback writes only its own fields and views.
 */
public class HomePageActivity extends BaseActivity implements View.OnClickListener, OtherUserView, UserPerfectView, PersonalCenterView, CompleteView, EmptyView, ShareView, OnNotchCallBack, InviteCodeView, AddSubscribeView, CompleteViewB, EditComView, UserCooperateView, UserAwardsView {

    private AirportModel airportModel;
    /**
     * Profile returned by getOtherUser. It stays null until onUserContant runs, yet the tv_record
     * click, the share click and onBSuccess all read it.
     */
    private OtherUserResult.DataBean data;
    private CompletePerenter completePerenter;
    /**
     * Set by onSuccess(CompleteResult) from the completion check started in initData.
     */
    private boolean is_complete = false;
    /**
     * Result of the brand completion check started by the per_img_switch click; onBSuccess uses it
     * to choose between switching identity and showing the prompt.
     */
    private boolean is_completeB = false;
    private List<Fragment> fragmentList;
    private SPUtils spUtils;
    /**
     * Read once in initView from the "uid" preference and passed to every page, request and
     * intent. onSelectedSuccess writes a new uid to preferences, but this field keeps its value
     * until initView runs again.
     */
    private String uid;
    private IntegralPresenter integralPresenter;
    private UserPerfect.DataBean userPerfectdata;
    /**
     * Identity value "1" or "2". onResume resets it to "1" before reloading, onBSuccess sets "2"
     * for brand admins, and onSelectedSuccess opens HomeCorActivity when it holds "2".
     */
    private String type;
    private PersonalCenterBean.DataBean perData;

    private GuideModel guideModel;
    private MainPresenter mainPresenter;
    private InviteCodeResult.DataBean inviteCodeResultData;
    private String value;
    private String headimg;
    private MyInviteCodePresenter myInviteCodePresenter;
    private UserLabelAdapter userLabelAdapter;
    /**
     * Filled by onSuccess(EditCompanyResult) from getCompany. It is null until then, and
     * onSelectedSuccess compares with "2".equals so that a null value shows the scan entry.
     */
    private String b_identy_type;
    private boolean useropenType;
    private NewPagerAdapter pageAdapter;
    /**
     * A second MainPresenter besides mainPresenter: this one sends setIdentify in initData, while
     * mainPresenter fetches the company and re-sends setIdentify after a switch.
     */
    private MainPresenter presenter;
    /**
     * Request code for the QR scanner; onActivityResult only acts on results that carry this code.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private boolean isContinuousScan;
    /**
     * Passed to the meeting page as "meet"; nothing shown changes it from 0.
     */
    private int meetT = 0;
    private MyPresenter myPresenter = new MyPresenter();
    /**
     * Built when the activity is constructed, so initView can attach them and the award and
     * cooperation callbacks can fill them, whichever comes first.
     */
    private HomeAwardsAp homeAwardsAp = new HomeAwardsAp(0);
    private HomeCooperateAp homeCooperateAp = new HomeCooperateAp(0);
    private LinearLayout ll_cloud;

    @Override
    protected int getLayoutId() {
        // The ids bound by HomePageActivity$$ViewInjector must all exist in this layout.
        return R.layout.activity_home_page;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        spUtils = SPUtils.getInstance(this);
        // type and value below both read the same "type" preference. uid is mirrored under "c_uid"
        // every time the view is built.
        uid = SPUtils.getInstance(this).getValue("uid", "");
        spUtils.putValue("c_uid", uid);
        type = SPUtils.getInstance(this).getValue("type", "");
        headimg = SPUtils.getInstance(this).getValue("user_cover", "");
        value = SPUtils.getInstance(this).getValue("type", "");
        fragmentList = new ArrayList<>();
        tvHomepageMore.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        perImgSwitch.setOnClickListener(this);
        tvFun.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        llLabel.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvPlayCode.setOnClickListener(this);
        homeEdit.setOnClickListener(this);
        homeRelease.setOnClickListener(this);
        llAt.setOnClickListener(this);
        originalPosition.setOnClickListener(this);
        llFuns.setOnClickListener(this);
        tvFavourable.setOnClickListener(this);
        // tv_sub is not a bound field, so it is looked up here; onClick still dispatches it by id.
        findViewById(R.id.tv_sub).setOnClickListener(this);

        // This wait dialog is closed by onUserContant on success or by onError.
        WaitDialog.show(this, "请稍候...");

        tvRecord.setOnClickListener(this);


        // The works and dynamic pages share one fragment class and differ only in get_type ("8"
        // and "9").
        OtehrWorksListFragment fragWorks = new OtehrWorksListFragment();
        Bundle bWorks = new Bundle();
        bWorks.putString("uid", uid);
        bWorks.putString("type", "1");
        bWorks.putString("get_type", "8");
        fragWorks.setArguments(bWorks);

        OtehrWorksListFragment fragdynamic = new OtehrWorksListFragment();
        Bundle dyband = new Bundle();
        dyband.putString("uid", uid);
        dyband.putString("type", "1");
        dyband.putString("get_type", "9");
        fragdynamic.setArguments(dyband);

        MyMeetingFg fMeeting = new MyMeetingFg();
        Bundle b = new Bundle();
        b.putString("uid", uid);
        b.putString("user_type", "1"); //该用户类型
        b.putInt("show_type", 3);
        b.putInt("meet", meetT);
        b.putInt("meetTj", 1);
        fMeeting.setArguments(b);

        MyCommentFg fmyComment = new MyCommentFg();
        Bundle bComm = new Bundle();
        bComm.putString("uid", uid);
        bComm.putString("user_type", "1"); //该用户类型
        bComm.putInt("delete", 1);
        fmyComment.setArguments(bComm);

        // Titles are added in the same order as fragmentList below: index i of one list belongs to
        // index i of the other, so adding a page means adding to both.
        List<String> ghlist = new ArrayList<>();
        ghlist.add(getString(R.string.home_meet_guiji));
        ghlist.add(getString(R.string.home_work));
        ghlist.add(getString(R.string.home_dynamic));
        ghlist.add(getString(R.string.comments));

        fragmentList.add(fMeeting);
        fragmentList.add(fragWorks);
        fragmentList.add(fragdynamic);
        fragmentList.add(fmyComment);

        pageAdapter = new NewPagerAdapter(getSupportFragmentManager(), this.getLifecycle(), fragmentList, ghlist);
        // Together with the three calls below it, this stops the pager from holding off-screen
        // pages. The pager's internal child is a RecyclerView; prefetch is turned off and its view
        // cache size is 0, so pages are not kept in that cache. These calls run before setAdapter.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) viewPager.getChildAt(0)).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        viewPager.setAdapter(pageAdapter);
        // Tabs are added by hand, one per title, so the two listeners below are what keep the
        // selected tab and the current page in step.
        for (int i = 0; i < ghlist.size(); i++) {
            tabAll.addTab(tabAll.newTab().setText(ghlist.get(i)));
        }
        tabAll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // false jumps to the page without the scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 监听ViewPager切换事件
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The two listeners do not loop: selecting the tab calls setCurrentItem with the
                // page already shown, and ViewPager2 does not fire onPageSelected again for that.
                tabAll.selectTab(tabAll.getTabAt(position));
            }
        });


        //荣誉和合作
        llRongyu.setOnClickListener(this);
        llHz.setOnClickListener(this);
        // Both strips scroll sideways; each is capped at three items by onSucAwards and
        // onSucUserCooperate.
        ryRongyu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ryHz.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ryRongyu.setAdapter(homeAwardsAp);
        ryHz.setAdapter(homeCooperateAp);
        // Every item opens the full awards list for uid, whatever position was tapped. The
        // cooperation strip below works the same way and matches the ll_rongyu and ll_hz clicks.
        homeAwardsAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent rongyu = new Intent(HomePageActivity.this, UserAwardsActivity.class);
                rongyu.putExtra("user_id", uid);
                rongyu.putExtra("user_type", "1");
                rongyu.putExtra("homepage", 1);
                startActivity(rongyu);
            }
        });
        homeCooperateAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent hz = new Intent(HomePageActivity.this, UserCooperateActivity.class);
                hz.putExtra("user_id", uid);
                hz.putExtra("user_type", "1");
                hz.putExtra("homepage", 1);
                startActivity(hz);
            }
        });
    }


    @Override
    protected void initData() {
        // Because onResume calls this method, each resume creates new model and presenter
        // instances and sends every request again.
        airportModel = new AirportModel();
        airportModel.getOtherUser(uid, type, "2", this);
        completePerenter = new CompletePerenter();
        presenter = new MainPresenter();
        // On resume, type has just been reset to "1", so that is the value sent here.
        presenter.setIdentify(type, this);
        completePerenter.complete(type, this);

        myInviteCodePresenter = new MyInviteCodePresenter();
        myInviteCodePresenter.getMyInvite(this);
        // The app's version code goes with the userperfect request; its reply is stored in
        // userPerfectdata by succUp.
        String version = UIUtil.getVersionCode();
        guideModel = new GuideModel();
        guideModel.userperfect(version, "1", this);
        mainPresenter = new MainPresenter();
        // Fills b_identy_type, which onSelectedSuccess reads to decide whether to show the
        // scan-code entry.
        mainPresenter.getCompany(this);

    }

    /**
     * Assigned by HomePageActivity$$ViewInjector; package-private so that class can write them
     * directly.
     */
    TextView tvCancel;
    TextView tvHomepageMore;
    ImageView ivShare;
    TextView tvPlayCode;
    TextView tvCode;
    RelativeLayout rlTitle;
    ImageView head;
    ImageView ivGrade;
    RelativeLayout rlHead;
    ImageView perImgSwitch;
    TextView tvHh;
    TextView tvLike;
    LinearLayout otherSet;
    TextView nickName;
    ImageView homeEdit;
    TextView originalPosition;
    TextView funsNum;
    TextView tvFun;
    LinearLayout llFuns;
    LinearLayout llAt;
    TextView attentionNum;
    TextView tvAttention;

    TextView getheartNum;
    TextView tvHeart;
    LinearLayout llHert;
    LinearLayout llDy;
    ImageView imgSex;
    TextView tvXzYears;
    TextView tvAddress;
    LinearLayout llBelow;
    TextView tt;
    ImageView ivAddLabel;
    RecyclerView recyLabel;
    RelativeLayout llLabel;
    ExpandableTextView reTvIntroduceMyself;
    TabLayout tabAll;
    AppBarLayout mainAblAppBar;
    ViewPager2 viewPager;
    MoveImageView homeRelease;
    TextView tvIdName;
    TextView tvFavourable;
    TextView tvRecord;
    RecyclerView ryRongyu;  //荣誉
    RecyclerView ryHz;   //合作
    TextView tvRyOr;
    TextView tvHzOr;
    LinearLayout llRongyu;
    LinearLayout llHz;

    @Override
    public void onClick(View v) {
        // Each case id must match a listener registered in initView. tv_sub is found by
        // findViewById, and the others are bound fields.
        switch (v.getId()) {

            case R.id.tv_homepage_more:   //点击更多
                Intent more = new Intent(this, HomePageMoreActivity.class);
                startActivity(more);
                break;
            case R.id.home_edit: //去编辑
                Intent edit = new Intent(this, EditprofileActivity.class);
                startActivity(edit);
                break;
            case R.id.tv_cancel:  //取消
                finish();
                break;

            case R.id.tv_like:  //我喜欢的
                Intent lik = new Intent(this, MyAllCollectActivity.class);
                startActivity(lik);
                break;
            // Shows a wait dialog and asks for the brand completion state. The reply goes to
            // onBSuccess, which closes the dialog on success; otherwise the dialog stays until a
            // button in its prompt is pressed.
            case R.id.per_img_switch:
                WaitDialog.show(this, "请稍候...");
                completePerenter.bcomplete("2", this);
                break;

            case R.id.ll_hz://合作
                Intent hz = new Intent(this, UserCooperateActivity.class);
                hz.putExtra("user_id", uid);
                hz.putExtra("user_type", "1");
                hz.putExtra("homepage", 1);
                startActivity(hz);
                break;
            case R.id.ll_funs: //粉丝
                Intent fuvs = new Intent(this, MyAttenFanActivity.class);
                fuvs.putExtra("type", "2");  //1关注 2粉丝
                startActivity(fuvs);
                break;
            case R.id.ll_at:
                Intent att = new Intent(this, MyAttenFanActivity.class);
                att.putExtra("type", "1");  //1关注 2粉丝
                startActivity(att);
                break;

            case R.id.iv_share: //分享
                Intent intentShare = new Intent(this, AddFrActivity.class);
                intentShare.putExtra("sharetype", "1");
                // Passes whatever data and perData hold at click time; either is null before its
                // callback has run.
                intentShare.putExtra("per", data);
                intentShare.putExtra("perdt", perData);
                intentShare.putExtra("user_type", type);
                startActivity(intentShare);
                break;
            case R.id.tv_play_code: //扫码入公司
                Intent intent = new Intent(this, CaptureActivity.class);
                // The scanner's reply arrives in onActivityResult under REQUEST_CODE_SCAN.
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            case R.id.home_release: //发布
                // The bubble background is fully transparent. The popup is anchored at homeRelease
                // and destroyed on dismiss, so each click builds a new one.
                CustomBtPop customBtPop = new CustomBtPop(this);
                customBtPop.setBubbleBgColor(Color.parseColor("#00000000"));
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)   //是否移动到软键盘上面，默认为true
                        .enableDrag(true)
                        .isViewMode(true)
                        .atView(homeRelease)
                        .isDestroyOnDismiss(true)
                        .asCustom(customBtPop).show();

                break;

            case R.id.ll_label:  //用户标签
                Intent lla = new Intent(HomePageActivity.this, UserLabelActivity.class);
                // "0" opens the label page in the mode for another user's labels.
                lla.putExtra("ismy", "0");  //自己的 1 ，其他人 0
                lla.putExtra("uid", uid);
                lla.putExtra("user_type", type);
                startActivity(lla);
                break;
            case R.id.ll_rongyu://荣誉
                Intent intent_rongyu = new Intent(this, UserAwardsActivity.class);
                intent_rongyu.putExtra("user_id", uid);
                intent_rongyu.putExtra("user_type", "1");
                intent_rongyu.putExtra("homepage", 1);
                startActivity(intent_rongyu);
                break;

            case R.id.tv_record:
                // Only an is_examine value of "1" opens the record page with the head image. Any
                // other value shows a prompt that cannot be cancelled, offering the real-name page
                // or cancel.
                if (data.getIs_examine().equals("1")) {
                    Intent record = new Intent(this, RecordHomeActivity.class);
                    record.putExtra("head", data.getHead_img());
                    startActivity(record);
                } else {
                    MessageDialog.build().setTitle("您好，蓝V未认证不能查看")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setOkButton("去认证", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    Intent intent = new Intent(HomePageActivity.this, RealNameActivity.class);
                                    startActivity(intent);
                                    // Returning false lets DialogX close the prompt after the
                                    // button is handled.
                                    return false;
                                }
                            })
                            .setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    return false;
                                }
                            }).setButtonOrientation(LinearLayout.VERTICAL)
                            .setCancelable(false)
                            .show();
                }
                break;
            case R.id.tv_sub:
                Intent intentSub = new Intent(this, MycolleagueActivity.class);
                // Passes the nickname as displayed, which may be one of the fallback texts set in
                // onUserContant.
                intentSub.putExtra("name", nickName.getText().toString());
                startActivity(intentSub);
                break;
        }
    }

    @Override
    public void onSuccess(CompleteResult result) {
        is_complete = result.getData().isIs_complete();

    }

    @Override
    public void errorUp(String errorMsg) {

    }

    @Override
    public void succUp(UserPerfect userPerfect) {
        userPerfectdata = userPerfect.getData();

    }

    @Override
    public void onUserContant(OtherUserResult result) {
        // The server fields read here with equals or length (content, is_examine, id_name,
        // act_text, sex, is_b_admin) must be non-null for this callback to finish and reach
        // WaitDialog.dismiss.
        data = result.getData();

        // The regex removes every CR and LF, so the introduction shows as one run of text. For
        // example, "a\r\nb" becomes "ab".
        reTvIntroduceMyself.setText(data.getContent().replaceAll("\r|\n", ""));
        // The grade icon is only set when is_examine is "1"; otherwise the layout's default stays.
        if (data.getIs_examine().equals("1")) {
            DrawableUtil.toRidius(0, R.drawable.ser_isopne_icon, ivGrade, R.drawable.ser_isopne_icon);
        }

        // An empty id_name or act_text hides its view entirely instead of showing a blank line.
        if (data.getId_name().length() > 0) {
            tvIdName.setVisibility(View.VISIBLE);
            tvIdName.setText(data.getId_name());
        } else {
            tvIdName.setVisibility(View.GONE);
        }

        if (data.getAct_text().length() > 0) {
            tvFavourable.setVisibility(View.VISIBLE);
            tvFavourable.setText(data.getAct_text());
        } else {
            tvFavourable.setVisibility(View.GONE);
        }


        funsNum.setText(data.getFun_num());
        attentionNum.setText(data.getFollow_num());
        getheartNum.setText(data.getLikes_num());
        // TextUtils.isEmpty is already true for null, so getText only ever sees non-empty names;
        // of its checks, only the literal "null" string can change the text here.
        if (TextUtils.isEmpty(data.getNickname())) {
            nickName.setText("个人资料");
        } else {
            nickName.setText(getText(data.getNickname()));
        }

        // Only "1" selects the man drawable; any other value, including an empty string, selects
        // the woman drawable.
        if (data.getSex().equals("1")) {
            imgSex.setImageResource(R.drawable.mutu_man);
        } else {
            imgSex.setImageResource(R.drawable.mutu_wom);
        }
        originalPosition.setText(data.getWork_desc());
        tvXzYears.setText(data.getDesc());
        //处理标签，最多显示15个
        List<OtherUserResult.DataBean.UserLabelBean> user_labels = data.getUser_label();
        // A new layout manager and adapter are built each time this callback runs, which is on
        // every resume.
        if (user_labels != null && user_labels.size() > 0) {
            ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
            recyLabel.setLayoutManager(manager);
            userLabelAdapter = new UserLabelAdapter(0);
            recyLabel.setAdapter(userLabelAdapter);
            // subList is a view of the server list. For example, 20 labels show the first 15, and
            // exactly 15 labels show all of them through the else branch.
            if (user_labels.size() > 15) {
                List<OtherUserResult.DataBean.UserLabelBean> list = user_labels.subList(0, 15);
                userLabelAdapter.setNewData(list);
            } else {
                userLabelAdapter.setNewData(user_labels);
            }
            recyLabel.setVisibility(View.VISIBLE);

            // Tapping a label's ll_user_label child opens the same label page as the ll_label
            // click, in the mode the existing comment marks as another user's labels.
            userLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    switch (id) {
                        case R.id.ll_user_label:
                            Intent in = new Intent(HomePageActivity.this, UserLabelActivity.class);
                            in.putExtra("ismy", "0");  //自己的 1 ，其他人 0
                            in.putExtra("uid", uid);
                            in.putExtra("user_type", type);
                            startActivity(in);
                            break;
                    }
                }
            });

        } else {
            recyLabel.setVisibility(View.GONE);
        }

        if (data.getIs_b_admin().equals("1")) {
            tvHh.setText("管理品牌");
        } else {
            tvHh.setText("品牌");
        }
        // Closes the wait dialog shown by initView.
        WaitDialog.dismiss();
        //荣誉 合作
        myPresenter.UserCooperate(1, uid, "1", this);
        myPresenter.getUserAwards(1, uid, "1", this);
    }

    @Override
    public void onError(String errorMsg) {
        WaitDialog.dismiss();
    }

    @Override
    public void onNoData(String errorMsg) {
    }

    @Override
    public void onBSuccess(CompleteResult result) {
        is_completeB = result.getData().isIs_complete();
        // Reads data before checking the result, so the profile must already be loaded when this
        // callback arrives.
        LogUtils.log888(data.getIs_b_admin() + "   是多少");
        LogUtils.log888(is_completeB + "   是多少");
        // Complete and admin: type becomes "2" both in this field and in preferences, and
        // setIdentify is sent again; onSelectedSuccess opens HomeCorActivity when it next runs
        // with type "2". Complete but not admin: opens the user page for the profile's b_id with
        // type "2".
        if (is_completeB == true) {
            WaitDialog.dismiss();
            if (data.getIs_b_admin().equals("1")) {
                type = "2";
                spUtils.putValue("type", "2");
                mainPresenter.setIdentify(type, this);
            } else {
                Intent intent = new Intent(HomePageActivity.this, MeetOtherNewUserActivity.class);
                intent.putExtra("uid", data.getB_id());
                intent.putExtra("type", "2");
                startActivity(intent);
            }

        } else {
            // Not complete: type goes back to "1", and a prompt that cannot be cancelled offers
            // the company editing page or cancel; both buttons close the wait dialog.
            type = "1";
            MessageDialog.build()
                    .setTitle("您好，品牌未认证或还没有通过审核")
                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                    .setOkButton("去认证", new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            WaitDialog.dismiss();
                            Intent intent = new Intent(HomePageActivity.this, EditCompanyActivity.class);
                            startActivity(intent);
                            return false;
                        }
                    })
                    .setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            WaitDialog.dismiss();
                            return false;
                        }
                    }).setButtonOrientation(LinearLayout.VERTICAL)
                    .setCancelable(false)
                    .show();
        }
    }

    @Override
    public void onSucAwards(UserAwardsResult result) {
        LogUtils.log888(" 荣誉关联 测试有没有刷新");
        List<UserAwardsResult.DataBean> list = result.getData();
        // More than three awards show the first three and make the tvRyOr hint visible. For
        // example, 5 awards show 3 items and the hint, while exactly 3 show all three and hide it.
        if (list.size() > 3) {
            list = list.subList(0, 3);
            homeAwardsAp.setNewData(list);
            tvRyOr.setVisibility(View.VISIBLE);
        } else {
            homeAwardsAp.setNewData(list);
            tvRyOr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorAwards(String errorMsg) {
        // On error, the hint is hidden but the strip keeps whatever items it already had.
        tvRyOr.setVisibility(View.GONE);
        LogUtils.log888(" 荣誉关联 数据错误" + errorMsg);
    }

    @Override
    public void onNoAwards() {
        tvRyOr.setVisibility(View.GONE);
        LogUtils.log888(" 荣誉关联 无数据");
        // BaseQuickAdapter treats null as an empty list, so this empties the strip.
        homeAwardsAp.setNewData(null);
    }

    @Override
    public void onSucUserCooperate(UserCooperateResult result) {
        LogUtils.log888("合作关联  测试有没有刷新");
        List<UserCooperateResult.DataBean> list = result.getData();
        // Same three-item cap as awards, using the tvHzOr hint.
        if (list.size() > 3) {
            list = list.subList(0, 3);
            homeCooperateAp.setNewData(list);
            tvHzOr.setVisibility(View.VISIBLE);
        } else {
            homeCooperateAp.setNewData(list);
            tvHzOr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorUserCoop(String errorMsg) {
        tvHzOr.setVisibility(View.GONE);
        LogUtils.log888("合作关联  数据错误" + errorMsg);
    }

    @Override
    public void onNoUserUserCoop() {
        tvHzOr.setVisibility(View.GONE);
        LogUtils.log888("合作关联  无数据");
        // Empties the cooperation strip in the same way as onNoAwards.
        homeCooperateAp.setNewData(null);
    }

    @Override
    public void onSuccess(EditCompanyResult result) {
        // Stored for onSelectedSuccess. If that callback runs first, it sees the previous value,
        // which is null on first load.
        b_identy_type = result.getData().getB_identy_type();
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onEditSuccess() {
    }

    @Override
    public void onSubSuc(AddSubscribeResult addSubscribeResult) {
    }

    @Override
    public void onSubEr(String msg) {
    }

    @Override
    public void onSelectedSuccess(PersonalCenterBean selectUserResult) {
        // Writes perData's uid to the "uid" preference, but the uid field used by this page keeps
        // its earlier value.
        perData = selectUserResult.getData();
        SPUtils.getInstance(this).putValue("uid", perData.getUid());

        DrawableUtil.toDrable(R.drawable.home_page_play_code, 0, 0, 60, 60, tvPlayCode, 0);

        DrawableUtil.loadCircle(this, perData.getLogo(), perImgSwitch);
        DrawableUtil.loadCircle(this, perData.getHead_img(), head);
        LogUtils.log888(b_identy_type + "   公司审核状态");
        // "2".equals also handles a null b_identy_type: only "2" hides both scan views, and any
        // other value shows them. The label text is set in both cases.
        if ("2".equals(b_identy_type)) {
            tvPlayCode.setVisibility(View.GONE);
            tvCode.setVisibility(View.GONE);
        } else {
            tvPlayCode.setVisibility(View.VISIBLE);
            tvCode.setVisibility(View.VISIBLE);
        }
        tvCode.setText("扫码入公司");

        // Opens HomeCorActivity with perData only while type is "2". Returning to this page runs
        // onResume, which resets type to "1".
        if (type.equals("2")) {
            Intent intent = new Intent(HomePageActivity.this, HomeCorActivity.class);
            intent.putExtra("dataB", perData);
            startActivity(intent);
        }
    }

    @Override
    public void onErrorInvite(String errorMsg) {

    }

    @Override
    public void onSuccInvite(InviteCodeResult inviteCodeResult) {
        inviteCodeResultData = inviteCodeResult.getData();
    }

    @Override
    public void onNoInvite(String errorMsg) {

    }

    @Override
    public void onShaeSuccess(ShareResult shareResult) {


    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onNoLog() {

    }

    /**
     * Overloads Activity.getText(int); a String argument selects this method. Null or the literal
     * "null" becomes the placeholder, and any other value is returned unchanged.
     */
    public String getText(String str) {
        if (str == null || str.equals("null")) {
            return "昵称";
        }
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not OK, or has null data, shows the failure toast whatever the request
        // code. Among OK results, only REQUEST_CODE_SCAN is handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = data.getStringExtra("SCAN_RESULT");
                String b_id;
                try {
                    // Text that is not JSON throws and is caught. A null scan result makes
                    // parseObject return null, and the NullPointerException that follows is caught
                    // too. JSON without b_id gives null, which is then sent on as uid.
                    b_id = JSON.parseObject(result).getString("b_id");
                } catch (Exception e) {
                    showToast("扫码失败，请重试");
                    return;
                }
                Intent intent = new Intent(this, ColleagueapplActivity.class);
                intent.putExtra("uid", b_id);
                intent.putExtra("type", "2");  //品牌
                intent.putExtra("contant", "3");
                startActivity(intent);
            }
        } else {
            showToast("扫码失败，请重试");
        }
    }

    /**
     * 设置屏幕透明度（背景透明度）
     *
     * @param alpha 0.0-1.0
     */
    public void backgroundAlpha(float alpha) {

        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();

        // Takes 0.0 to 1.0 and applies to the whole window, not only the background.
        lp.alpha = alpha;

        getWindow().setAttributes(lp);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sets type back to "1" before reloading, so a switch made in onBSuccess lasts
        // in this field only until the next resume, while the preference keeps "2".
        type = "1";
        // Re-runs every request from initData, which refreshes the header, the labels and both
        // strips.
        initData();
        LogUtils.log888("  是否触发");
    }

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

    }
}
