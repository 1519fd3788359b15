/*
 * Shows the company homepage (identity type "2") for the profile passed in the "dataB" extra. It
 * fills header counts, intro text, labels, contact phone and website, up to three awards and three
 * cooperation entries, and a four-tab pager of meeting history, works, news and comments. initView
 * wires the views and builds the pages from that profile's uid. initData fires the presenter and
 * model requests, and onResume runs it again. Their callbacks fill the screen: onSelectedSuccess
 * stores the company profile and asks for the other-user record, and onUserContant then fills most
 * fields and closes the wait dialog. All clicks pass through one onClick switch keyed by view id.
 */
package cn.elleRo.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtehrWorksListFragment;
import cn.elleRo.airport.activity.UserLabelActivity;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.airport.adapter.UserLabelAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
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
import cn.elleRo.main.activity.CodeActivity;
import cn.elleRo.main.activity.ColleagueapplActivity;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.main.activity.MycolleagueActivity;
import cn.elleRo.main.adapter.OtherUserCommerceAp;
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
import cn.elleRo.utils.MoveImageView;
import cn.elleRo.utils.UIUtil;

import com.alibaba.fastjson.JSON;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class HomeCorActivity extends BaseActivity implements View.OnClickListener, OtherUserView,
        UserPerfectView, PersonalCenterView, CompleteView, EmptyView, ShareView, OnNotchCallBack, InviteCodeView, AddSubscribeView, CompleteViewB, EditComView, UserCooperateView, UserAwardsView {


    /**
     * These fields are filled from the layout by the view injector, which ButterKnife.inject
     * reaches from onCreate. They are null before that call.
     */
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_homepage_more)
    TextView tvHomepageMore;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.tv_play_code)
    TextView tvPlayCode;
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.head)
    ImageView head;
    @InjectView(R.id.iv_grade)
    ImageView ivGrade;
    @InjectView(R.id.rl_head)
    RelativeLayout rlHead;
    @InjectView(R.id.tv_like)
    TextView tvLike;
    @InjectView(R.id.tv_sub)
    TextView tvSub;
    @InjectView(R.id.other_set)
    LinearLayout otherSet;
    @InjectView(R.id.nick_name)
    TextView nickName;
    @InjectView(R.id.home_edit)
    ImageView homeEdit;
    @InjectView(R.id.original_position)
    TextView originalPosition;
    @InjectView(R.id.funs_num)
    TextView funsNum;
    @InjectView(R.id.tv_fun)
    TextView tvFun;
    @InjectView(R.id.ll_funs)
    LinearLayout llFuns;
    @InjectView(R.id.attention_num)
    TextView attentionNum;
    @InjectView(R.id.tv_attention)
    TextView tvAttention;
    @InjectView(R.id.ll_at)
    LinearLayout llAt;
    @InjectView(R.id.getheart_num)
    TextView getheartNum;
    @InjectView(R.id.tv_heart)
    TextView tvHeart;
    @InjectView(R.id.ll_hert)
    LinearLayout llHert;
    @InjectView(R.id.ll_dy)
    LinearLayout llDy;
    @InjectView(R.id.img_sex)
    ImageView imgSex;
    @InjectView(R.id.tv_xz_years)
    TextView tvXzYears;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.ll_below)
    LinearLayout llBelow;
    @InjectView(R.id.tt)
    TextView tt;
    @InjectView(R.id.iv_add_label)
    ImageView ivAddLabel;
    @InjectView(R.id.recy_label)
    RecyclerView recyLabel;
    @InjectView(R.id.ll_label)
    RelativeLayout llLabel;
    @InjectView(R.id.re_tv_introduce_myself)
    ExpandableTextView reTvIntroduceMyself;
    @InjectView(R.id.tab_all)
    TabLayout tabAll;
    @InjectView(R.id.main_abl_app_bar)
    AppBarLayout mainAblAppBar;
    @InjectView(R.id.viewPagerb)
    ViewPager2 viewPagerb;
    @InjectView(R.id.home_release)
    MoveImageView homeRelease;


    /**
     * Pager pages in tab order: meeting history, works, news, comments. Index i here must match
     * tab i, because tab and pager select each other by position.
     */
    private List<Fragment> fragmentListb;
    private NewPagerAdapter pageAdapter;
    /**
     * Profile taken from the "dataB" extra. Its uid keys every fragment's arguments, the awards
     * and cooperation requests and their detail screens, so a caller must always supply this
     * extra.
     */
    private PersonalCenterBean.DataBean perData;
    /**
     * Identity passed to setIdentify and complete. initView sets it to "2". The two switch clicks
     * set it to "1" just before leaving for HomePageActivity.
     */
    private String type;
    /**
     * Company profile set by onSelectedSuccess. Its uid drives the other-user request, and the
     * share and label clicks pass it on.
     */
    private PersonalCenterBean.DataBean datapp;
    private MainPresenter presenter;
    private SPUtils spUtils;
    private TextView tv_phone, tv_web, tv_e;
    private TextView tv_phone_contant, tv_web_contant;
    /**
     * Other-user record set by onUserContant. The phone, website and record clicks read the
     * official phone, website, review flag and head image from it.
     */
    private OtherUserResult.DataBean data;
    private RecyclerView e_ry;
    private boolean useropenType;
    private LinearLayout ll_phone_eby;
    private AirportModel airportModel;
    private OtherUserCommerceAp otherUserCommerceAp;
    private GuideModel guideModel;
    private String headimg;
    private MainPresenter mainPresenter;
    /**
     * Set from the completeness result in onBSuccess.
     */
    private boolean is_complete = false;
    private String b_identy_type;
    private CompletePerenter completePerenter;
    private MyInviteCodePresenter myInviteCodePresenter;
    private InviteCodeResult.DataBean inviteCodeResultData;
    private LinearLayout ll_rongyu, ll_hz;
    private RecyclerView ry_rongyu, ry_hz;
    private boolean is_completeB = false;
    private TextView tv_record, tv_ry_or, tv_hz_or;
    /**
     * Sent as the meeting fragment's "meet" argument; it is still 0 when initView reads it.
     */
    private int meetT = 0;
    private IntegralPresenter integralPresenter;
    private MutualConcernModel mutualConcernModel;
    private UserLabelAdapter userLabelAdapter;
    private TextView tv_id_name;
    private boolean isContinuousScan;
    /**
     * These adapters are created with the field, so initView can attach them before any data
     * exists. onSucAwards and onSucUserCooperate later replace their items.
     */
    private HomeAwardsAp homeAwardsAp = new HomeAwardsAp(0);
    private HomeCooperateAp homeCooperateAp = new HomeCooperateAp(0);
    private MyPresenter myPresenter = new MyPresenter();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_cor;
    }

    @Override
    protected void initView() {
        // Collects the views not covered by injection and registers this activity as the click
        // listener. It then builds the four pager pages from perData's uid and links the tabs with
        // the pager.
        spUtils = SPUtils.getInstance(this);

        ll_phone_eby = findViewById(R.id.ll_phone_eby);

        tv_phone = findViewById(R.id.tv_phone);
        tv_phone_contant = findViewById(R.id.tv_phone_contant);
        tv_web_contant = findViewById(R.id.tv_web_contant);
        tv_web = findViewById(R.id.tv_web);
        tv_e = findViewById(R.id.tv_e);
        e_ry = findViewById(R.id.e_ry);
        tv_id_name = findViewById(R.id.tv_id_name);


        tv_record = findViewById(R.id.tv_record);
        tv_ry_or = findViewById(R.id.tv_ry_or);
        tv_hz_or = findViewById(R.id.tv_hz_or);
        ll_rongyu = findViewById(R.id.ll_rongyu);
        ll_hz = findViewById(R.id.ll_hz);
        ry_rongyu = findViewById(R.id.ry_rongyu);
        ry_hz = findViewById(R.id.ry_hz);
        tv_record.setOnClickListener(this);

        ll_rongyu.setOnClickListener(this);
        ll_hz.setOnClickListener(this);
        // Both the awards and cooperation strips scroll sideways and start empty until their
        // callbacks arrive.
        ry_rongyu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ry_hz.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ry_rongyu.setAdapter(homeAwardsAp);
        ry_hz.setAdapter(homeCooperateAp);

        type = "2";
        // Cover image read from preferences under "user_cover", with an empty string when unset.
        headimg = SPUtils.getInstance(this).getValue("user_cover", "");
        fragmentListb = new ArrayList<>();
        // Must be a PersonalCenterBean.DataBean put under "dataB". Every fragment argument and
        // both strip click handlers below read its uid.
        perData = (PersonalCenterBean.DataBean) getIntent().getSerializableExtra("dataB");
        tvHomepageMore.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSub.setOnClickListener(this);

        tvLike.setOnClickListener(this);
        tvFun.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        llLabel.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        tvPlayCode.setOnClickListener(this);
        homeEdit.setOnClickListener(this);
        homeRelease.setOnClickListener(this);
        llFuns.setOnClickListener(this);
        llAt.setOnClickListener(this);


        tv_phone.setOnClickListener(this);
        tv_web.setOnClickListener(this);

        tvSub.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);


        // This dialog is dismissed at the end of onUserContant, or in onError. That callback follows the
        // getOtherUser request sent from onSelectedSuccess, so the dialog stays up until that
        // chain completes.
        WaitDialog.show(this, "请稍候...");

        //B端作品
        OtehrWorksListFragment b_works_fragment = new OtehrWorksListFragment();

        // The works and news pages are both OtehrWorksListFragment with the same uid and type "2".
        // They differ only in get_type: "8" here, "9" for news.
        Bundle b_works_bundle = new Bundle();
        b_works_bundle.putString("uid", perData.getUid());
        b_works_bundle.putString("type", "2");
        b_works_bundle.putString("get_type", "8");
        b_works_fragment.setArguments(b_works_bundle);

        //B端动态
        OtehrWorksListFragment b_news_fragment = new OtehrWorksListFragment();

        Bundle b_news_bundle = new Bundle();
        b_news_bundle.putString("uid", perData.getUid());
        b_news_bundle.putString("type", "2");
        b_news_bundle.putString("get_type", "9");
        b_news_fragment.setArguments(b_news_bundle);

        //会议轨迹

        MyMeetingFg myMeetingFg = new MyMeetingFg();
        // The meeting page gets show_type 3 and meetTj 1 as ints, and meetT, which is 0 at this
        // point.
        Bundle bundleb = new Bundle();
        bundleb.putString("uid", perData.getUid());
        bundleb.putString("user_type", "2");
        bundleb.putInt("show_type", 3);
        bundleb.putInt("meet", meetT);
        bundleb.putInt("meetTj", 1);
        myMeetingFg.setArguments(bundleb);


        //评论页面
        MyCommentFg myCommentFg = new MyCommentFg();
        // The comment page is opened for the same uid with "delete" set to 1.
        Bundle bundlec = new Bundle();
        bundlec.putString("uid", perData.getUid());
        bundlec.putString("user_type", "2");
        bundlec.putInt("delete", 1);
        myCommentFg.setArguments(bundlec);

        // Title order must match the order fragments are added to fragmentListb just below.
        List<String> tabTitile = new ArrayList<>();
        tabTitile.add(getString(R.string.home_meet_guiji));
        tabTitile.add(getString(R.string.home_work));
        tabTitile.add(getString(R.string.home_dynamic));
        tabTitile.add(getString(R.string.comments));

        fragmentListb.add(myMeetingFg);
        fragmentListb.add(b_works_fragment);
        fragmentListb.add(b_news_fragment);
        fragmentListb.add(myCommentFg);


        // The adapter gets the activity's fragment manager and lifecycle, so the pages follow this
        // activity's lifetime.
        pageAdapter = new NewPagerAdapter(getSupportFragmentManager(), this.getLifecycle(), fragmentListb, tabTitile);
        // With the default limit, off-screen pages follow the inner RecyclerView's
        // own caching. The next three lines disable prefetch and set a cache size of 0 on that
        // inner RecyclerView (child 0 of the pager), so a page that is neither shown nor adjacent
        // is not kept ready.
        viewPagerb.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) viewPagerb.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPagerb.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) viewPagerb.getChildAt(0)).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The adapter is attached only after the inner RecyclerView is configured above.
        viewPagerb.setAdapter(pageAdapter);

        // Tabs are added by hand, one per title, so tab i and page i line up only because both
        // lists are built in the same order.
        for (int i = 0; i < tabTitile.size(); i++) {
            tabAll.addTab(tabAll.newTab().setText(tabTitile.get(i)));
        }

        // Tab to pager: a tab tap jumps straight to its page without a scroll animation.
        tabAll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPagerb.setCurrentItem(tab.getPosition(), false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Pager to tab: a swipe selects the matching tab. For example, swiping to page 2 calls
        // selectTab(tab 2), which triggers onTabSelected and setCurrentItem(2, false). The pager
        // is already on 2, so no further page callback fires and the round trip stops.
        viewPagerb.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAll.selectTab(tabAll.getTabAt(position));
            }
        });

        // Any awards item opens the full awards list for this uid. The clicked index i is not
        // used.
        homeAwardsAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(HomeCorActivity.this, UserAwardsActivity.class);
                intent.putExtra("user_id", perData.getUid());
                intent.putExtra("user_type", "2");
                intent.putExtra("homepage", 1);
                startActivity(intent);
            }
        });
        // Any cooperation item opens the full cooperation list for this uid, in the same way as
        // the awards strip.
        homeCooperateAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(HomeCorActivity.this, UserCooperateActivity.class);
                intent.putExtra("user_id", perData.getUid());
                intent.putExtra("user_type", "2");
                intent.putExtra("homepage", 1);
                startActivity(intent);

            }
        });


    }


    @Override
    protected void initData() {
        // Creates fresh models and presenters and starts every request. Since onResume also calls
        // this, each return to the screen refetches everything and replaces these objects.
        airportModel = new AirportModel();
        completePerenter = new CompletePerenter();
        mutualConcernModel = new MutualConcernModel();

        presenter = new MainPresenter();
        // setIdentify and complete both send the current type, which is "2" while this screen is
        // shown.
        presenter.setIdentify(type, this);
        completePerenter.complete(type, this);
        myInviteCodePresenter = new MyInviteCodePresenter();

        myInviteCodePresenter.getMyInvite(this);
        // The app version code goes to userperfect with "1". Its callbacks, succUp and errorUp, do
        // nothing.
        String versionCode = UIUtil.getVersionCode();
        guideModel = new GuideModel();
        guideModel.userperfect(versionCode, "1", this);

        mainPresenter = new MainPresenter();
        mainPresenter.getCompany(this);


        // Both requests ask for page 1 of this uid's type-"2" entries. The callbacks show at most
        // three entries from each.
        myPresenter.UserCooperate(1, perData.getUid(), "2", this);

        myPresenter.getUserAwards(1, perData.getUid(), "2", this);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.per_img_switch://切换人才
                type = "1";
                spUtils.putValue("type", "1");
                presenter.setIdentify(type, this);
                startActivity(new Intent(this, HomePageActivity.class));
                finish();
                break;
            case R.id.home_release://发布动态
                CustomBtPop customPop = new CustomBtPop(this);
                customPop.setBubbleBgColor(Color.parseColor("#00000000"));
                // The popup is anchored at the release button with a transparent bubble.
                // isDestroyOnDismiss(true) means each tap builds a new CustomBtPop.
                new XPopup.Builder(this)
                        .moveUpToKeyboard(false)
                        .enableDrag(true)
                        .isViewMode(true)
                        .atView(homeRelease)
                        .isDestroyOnDismiss(true)
                        .asCustom(customPop)
                        .show();
                break;
            case R.id.iv_share://分享
                // Share passes both the other-user record and the company profile, plus the
                // current type.
                Intent intent3 = new Intent(this, AddFrActivity.class);
                intent3.putExtra("sharetype", "2");
                intent3.putExtra("per", data);
                intent3.putExtra("perdt", datapp);
                intent3.putExtra("user_type", type);
                startActivity(intent3);
                break;
            case R.id.tv_play_code://名片
                Intent intent4 = new Intent(this, CodeActivity.class);
                startActivity(intent4);
                break;
            //切换到C端
            case R.id.tv_cancel:
                // Identity is sent to the server and stored under "type" before HomePageActivity
                // starts. finish() removes this screen so back does not return here.
                type = "1";
                presenter.setIdentify(type, this);
                spUtils.putValue("type", type);
                startActivity(new Intent(this, HomePageActivity.class));
                finish();
                break;
            case R.id.ll_funs://粉丝
                // Fans and follows open the same list screen, with "type" "2" here and "1" in the
                // ll_at case.
                Intent intent1 = new Intent(this, MyAttenFanActivity.class);
                intent1.putExtra("type", "2");
                startActivity(intent1);
                break;
            case R.id.tv_sub://同事
                Intent intent2 = new Intent(this, MycolleagueActivity.class);
                // The colleague screen gets the nickname currently shown in the header.
                intent2.putExtra("name", nickName.getText().toString());
                intent2.putExtra("jumpType", 1);
                startActivity(intent2);
                break;
            case R.id.tv_like://我的收藏
                startActivity(new Intent(this, MyAllCollectActivity.class));
                break;
            case R.id.tv_homepage_more://浏览
                startActivity(new Intent(this, HomePageMoreActivity.class));
                break;
            case R.id.ll_at://关注
                Intent intent5 = new Intent(this, MyAttenFanActivity.class);
                intent5.putExtra("type", "1");
                startActivity(intent5);
                break;
            case R.id.ll_label: //标签
                Intent intent6 = new Intent(this, UserLabelActivity.class);
                intent6.putExtra("ismy", "0");
                // Unlike the strips, the label screen is keyed by the company profile's uid from
                // datapp.
                intent6.putExtra("uid", datapp.getUid());
                intent6.putExtra("user_type", type);
                startActivity(intent6);
                break;
            case R.id.tv_phone://复制电话
                // The menu holds one entry, so any pick copies the record's official phone to the
                // clipboard as plain text.
                BottomMenu.show(new String[]{getString(R.string.copy_phone)}).setMessage("联系品牌方").setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("Label", data.getOfficial_tel()));
                        return false;
                    }
                });

                break;
            case R.id.tv_web://跳转官网

                String web = data.getOfficial_website();
                Intent intent12 = new Intent(Intent.ACTION_VIEW);
                if (!(web.startsWith("http://") || web.startsWith("https://"))) {
                    intent12.setData(Uri.parse("http://" + web));
                } else {
                    intent12.setData(Uri.parse(web));
                }
                startActivity(intent12);

                break;
            case R.id.ll_rongyu://荣誉
                Intent intent13 = new Intent(HomeCorActivity.this, UserAwardsActivity.class);
                intent13.putExtra("user_id", perData.getUid());
                intent13.putExtra("user_type", "2");
                intent13.putExtra("homepage", 1);
                startActivity(intent13);
                break;
            case R.id.ll_hz://合作
                Intent intent14 = new Intent(HomeCorActivity.this, UserCooperateActivity.class);
                intent14.putExtra("user_id", perData.getUid());
                intent14.putExtra("user_type", "2");
                intent14.putExtra("homepage", 1);
                startActivity(intent14);
                break;
            case R.id.tv_record:
                // Only a review flag of exactly "1" opens the record screen with the head image.
                // Any other value shows the verification prompt.
                if (data.getIs_examine().equals("1")) {
                    Intent intent15 = new Intent(HomeCorActivity.this, RecordHomeActivity.class);
                    intent15.putExtra("head", data.getHead_img());
                    startActivity(intent15);
                } else {
                    // The prompt cannot be dismissed by tapping outside (setCancelable(false)), so
                    // only its two buttons close it. Both buttons also dismiss any wait dialog.
                    MessageDialog.build()
                            .setTitle("您好，蓝V未认证不能查看")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setOkButton("去认证", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    Intent intent2 = new Intent(HomeCorActivity.this, RealNameActivity.class);
                                    startActivity(intent2);
                                    return false;
                                }
                            }).setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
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
            case R.id.home_edit://编辑页面
                startActivity(new Intent(this, EditCompanyActivity.class));
                break;


        }

    }


    @Override
    public void onUserContant(OtherUserResult dataang) {

        // Stores the record for later clicks, then fills the profile views. The wait dialog closes
        // only when every step below has run.
        data = dataang.getData();


        // Line breaks are removed so the intro flows as one paragraph. For example, "A\r\nB"
        // becomes "AB", since the pattern matches each \r and each \n on its own.
        reTvIntroduceMyself.setText(data.getContent().replaceAll("\r|\n", "")); //介绍
        // Only a review flag of "1" swaps in the verified icon. Any other value leaves the badge
        // as it already was.
        if (data.getIs_examine().equals("1")) {
            DrawableUtil.toRidius(0, R.drawable.ser_isopne_icon, ivGrade, R.drawable.ser_isopne_icon);
        }
        // The id name row is shown only when the value is non-empty.
        if (data.getId_name().length() > 0) {
            tv_id_name.setVisibility(View.VISIBLE);
            tv_id_name.setText(data.getId_name());
        } else {
            tv_id_name.setVisibility(View.GONE);
        }
        funsNum.setText(data.getFun_num());  //粉丝
        attentionNum.setText(data.getFollow_num());  //关注
        getheartNum.setText(data.getLikes_num());  //获取爱心数量
        // The sex icon is always replaced by the company image, and the position text is cleared.
        imgSex.setImageResource(R.drawable.mutu_company);  //默认公司的图片
        originalPosition.setText("");
        tvXzYears.setText(data.getDesc());
        List<OtherUserResult.DataBean.UserLabelBean> user_label = data.getUser_label();
        // Labels are shown only when the list has entries. A new layout manager and adapter are
        // built on each call.
        if (user_label != null && user_label.size() > 0) {


            ChipsLayoutManager layoutHorizontal = ChipsLayoutManager.newBuilder(this)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            recyLabel.setLayoutManager(layoutHorizontal);
            userLabelAdapter = new UserLabelAdapter(0);
            recyLabel.setAdapter(userLabelAdapter);
            // At most 15 labels are shown. For example, 20 labels leave the first 15 and 12 labels
            // are all shown.
            if (user_label.size() > 15) {
                List<OtherUserResult.DataBean.UserLabelBean> userLabelBeans = user_label.subList(0, 15);
                userLabelAdapter.setNewData(userLabelBeans);
            } else {
                userLabelAdapter.setNewData(user_label);
            }
            recyLabel.setVisibility(View.VISIBLE);
            userLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Only the ll_all child opens the full label list, keyed by the record's uid.
                    if (view.getId() == R.id.ll_all) {
                        Intent intent6 = new Intent(HomeCorActivity.this, UserLabelActivity.class);
                        intent6.putExtra("ismy", "0");
                        intent6.putExtra("uid", data.getUid());
                        intent6.putExtra("user_type", type);
                        startActivity(intent6);
                    }

                }
            });

        } else {
            recyLabel.setVisibility(View.GONE);
        }


        if (data.getE_commerce().size() > 0) {
            tv_e.setVisibility(View.VISIBLE);
            e_ry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            otherUserCommerceAp = new OtherUserCommerceAp(0);
            e_ry.setAdapter(otherUserCommerceAp);
            otherUserCommerceAp.setNewData(data.getE_commerce());
            otherUserCommerceAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    OtherUserResult.DataBean.ECommerceBean item = otherUserCommerceAp.getItem(i);
                    switch (view.getId()) {
                        case R.id.iv_head:
                            //点击图片打开链接
                            String webE = item.getLink_url();
                            Intent intentE = new Intent(Intent.ACTION_VIEW);
                            if (!(webE.startsWith("http://") || webE.startsWith("https://"))) {
                                intentE.setData(Uri.parse("http://" + webE));
                            } else {
                                intentE.setData(Uri.parse(webE));
                            }
                            startActivity(intentE);
                            break;
                    }
                }
            });
        } else {
            tv_e.setVisibility(View.GONE);
        }

        // The phone row and its caption show or hide together, depending on whether the official
        // phone is empty.
        if (data.getOfficial_tel().length() > 0) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone_contant.setVisibility(View.VISIBLE);
            tv_phone.setText(data.getOfficial_tel());
        } else {
            tv_phone.setVisibility(View.GONE);
            tv_phone_contant.setVisibility(View.GONE);
        }
        // The website row and its caption show or hide together, depending on whether the official
        // website is empty.
        if (data.getOfficial_website().length() > 0) {
            tv_web.setVisibility(View.VISIBLE);
            tv_web_contant.setVisibility(View.VISIBLE);
            tv_web.setText(data.getOfficial_website());
        } else {
            tv_web.setVisibility(View.GONE);
            tv_web_contant.setVisibility(View.GONE);
        }
        WaitDialog.dismiss();
    }

    @Override
    public void succUp(UserPerfect dataang) {

    }

    @Override
    public void errorUp(String etString) {

    }


    /**
     * B端资料是否完善
     */

    @Override
    public void onBSuccess(CompleteResult complete) {
        // Stores whether the company profile is complete.
        is_complete = complete.getData().isIs_complete();
    }

    /**
     * B端认证类型
     */

    @Override
    public void onSuccess(EditCompanyResult editype) {
        // Stores the company's identity type from the edit-company result.
        b_identy_type = editype.getData().getB_identy_type();
    }

    /**
     * B端信息
     */
    @Override
    public void onSelectedSuccess(PersonalCenterBean personalBean) {
        // The other-user request goes out first, and its reply reaches onUserContant. The header
        // is then filled from this profile.
        datapp = personalBean.getData();
        airportModel.getOtherUser(datapp.getUid(), type, "2", this);

        // An empty name shows a fixed placeholder. Otherwise getText also covers the literal
        // string "null".
        if (TextUtils.isEmpty(datapp.getName())) {
            nickName.setText("公司资料");
        } else {
            nickName.setText(getText(datapp.getName()));
        }
        DrawableUtil.toDrable(R.drawable.home_page_code, 0, 0, 60, 60, tvPlayCode, 0);

        tvSub.setVisibility(View.VISIBLE);


        DrawableUtil.loadCircle(this, datapp.getLogo(), head);
        //存储到本地
        SPUtils.getInstance(this).putValue("spLogo", datapp.getLogo());
        tvPlayCode.setVisibility(View.VISIBLE);
        tvCode.setVisibility(View.VISIBLE);
        tvSub.setVisibility(View.VISIBLE);
        tvCode.setText(getString(R.string.com_code));
    }

    @Override
    public void onShaeSuccess(ShareResult shareResult) {

    }

    @Override
    public void onSuccess(String dataang) {
    }

    @Override
    public void onEditSuccess() {

    }

    @Override
    public void onSubSuc(AddSubscribeResult result) {

    }

    @Override
    public void onSubEr(String s) {

    }

    @Override
    public void onSuccess(CompleteResult complete) {

    }

    @Override
    public void onError(String error) {
        // This error callback is shared by several of the implemented view interfaces, so an error
        // from any of them closes the wait dialog.
        WaitDialog.dismiss();
    }


    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {

    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onNoData(String error) {
    }

    @Override
    public void onNoLog() {
    }

    @Override
    public void onNoInvite(String s) {

    }

    @Override
    public void onSuccInvite(InviteCodeResult inviteCodeResult) {
        // Stores the invite code data.
        inviteCodeResultData = inviteCodeResult.getData();
    }

    @Override
    public void onErrorInvite(String s) {

    }

    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    /**
     * To request activity result.
     */
    public static final int REQUEST_CODE_SCAN = 0x0001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                String scanResult = data.getStringExtra("SCAN_RESULT");
                String b_id;
                try {
                    b_id = JSON.parseObject(scanResult).getString("b_id");
                } catch (Exception e) {
                    showToast("扫码失败，请重试");
                    return;
                }
                Intent intent2 = new Intent(HomeCorActivity.this, ColleagueapplActivity.class);
                intent2.putExtra("uid", b_id);
                intent2.putExtra("type", "2");
                intent2.putExtra("contant", "3");
                startActivity(intent2);
            }
        } else {
            showToast("扫码失败，请重试");
        }
    }

    /**
     * Returns a placeholder when the name is null or the literal text "null"; otherwise returns
     * the name unchanged.
     */
    public String getText(String name) {
        if (name == null || name.equals("null")) {
            return "昵称";
        } else {
            return name;
        }
    }

    /**
     * Dims or restores the whole window by setting its alpha, from 0.0 (clear) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every request each time the screen comes back into view.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from the layout once the base activity's onCreate has run.
        ButterKnife.inject(this);
    }

    /**
     * 荣誉
     */
    @Override
    public void onSucAwards(UserAwardsResult userAwardsResult) {
        // Shows at most three awards, and shows the "more" marker only when there are more. For
        // example, 5 awards show 3 with the marker visible, while 3 awards show all with the
        // marker hidden.
        List<UserAwardsResult.DataBean> userList = userAwardsResult.getData();
        if (userList.size() > 3) {
            List<UserAwardsResult.DataBean> dataEList = userList.subList(0, 3);
            homeAwardsAp.setNewData(dataEList);
            tv_ry_or.setVisibility(View.VISIBLE);
        } else {
            homeAwardsAp.setNewData(userList);
            tv_ry_or.setVisibility(View.GONE);
        }

    }

    @Override
    public void onErrorAwards(String s) {
        // On error or no awards, the marker hides and the strip keeps whatever items it already
        // had.
        tv_ry_or.setVisibility(View.GONE);

    }

    @Override
    public void onNoAwards() {
        tv_ry_or.setVisibility(View.GONE);

    }


    /**
     * 合作
     */

    @Override
    public void onSucUserCooperate(UserCooperateResult userCooperateResult) {
        // Shows at most three cooperation entries, with the "more" marker shown only when more
        // than three exist, the same as the awards strip.
        List<UserCooperateResult.DataBean> userList = userCooperateResult.getData();
        if (userList.size() > 3) {
            List<UserCooperateResult.DataBean> dataEList = userList.subList(0, 3);
            homeCooperateAp.setNewData(dataEList);
            tv_hz_or.setVisibility(View.VISIBLE);
        } else {
            homeCooperateAp.setNewData(userList);
            tv_hz_or.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorUserCoop(String s) {
        // On error or an empty result, the marker hides and the strip keeps its current items.
        tv_hz_or.setVisibility(View.GONE);
    }

    @Override
    public void onNoUserUserCoop() {
        tv_hz_or.setVisibility(View.GONE);
    }


}
