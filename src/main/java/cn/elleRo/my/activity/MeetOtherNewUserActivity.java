/*
 * Shows another user's profile page: header data, interest users, labels, e-commerce links,
 * contact rows, award and cooperation previews, and four tabbed fragments. initView reads the uid,
 * type and meet extras from the Intent, wires the click listeners and adapters, and links the tabs
 * to the ViewPager2. initData creates the models and requests the profile, whose result arrives in
 * onUserContant. onUserContant stores the result in data, fills the views, then requests the
 * cooperation and award lists, whose callbacks fill the two horizontal previews. Most click
 * handlers and later callbacks read data, uid and type, so they depend on the profile having
 * arrived; a successful follow from the header reloads everything through initData.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.shinichi.library.ImagePreview;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.AllShareActivity;
import cn.elleRo.airport.activity.InterestPcActivity;
import cn.elleRo.airport.activity.OtehrWorksListFragment;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.UserLabelActivity;
import cn.elleRo.airport.adapter.InterestUserAdapter;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.airport.adapter.UserLabelAdapter;
import cn.elleRo.airport.fragment.MessageLeaveFg;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.AddSubscribeResult;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.AddSubscribeView;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.chat.activity.ChatListActivity;
import cn.elleRo.chat.model.ChatModel;
import cn.elleRo.chat.result.CreateChatResult;
import cn.elleRo.chat.view.CreateChatView;
import cn.elleRo.cloudmeet.fragment.PullCollectListFg;
import cn.elleRo.main.activity.MycolleagueActivity;
import cn.elleRo.main.adapter.OtherUserCommerceAp;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.my.adapter.HomeAwardsAp;
import cn.elleRo.my.adapter.HomeCooperateAp;
import cn.elleRo.my.fragment.MyCommentFg;
import cn.elleRo.my.fragment.MyMeetingFg;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.my.result.UserCooperateResult;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.my.view.UserAwardsView;
import cn.elleRo.my.view.UserCooperateView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request made here passes this activity as its callback, so results come back through the
 * implemented on* methods. Methods with empty bodies leave the screen unchanged for those
 * outcomes.
 */
public class MeetOtherNewUserActivity extends BaseActivity implements OtherUserView, View.OnClickListener, FollowView, CompleteViewB, AddSubscribeView, CreateChatView, PersonalCenterView, UserCooperateView, UserAwardsView {

    /**
     * Looked up with findViewById in initView rather than injected by ButterKnife.
     */
    private ImageView iv_online;
    private LinearLayout ll_phone_eby;
    private TextView tv_phone, tv_phone_contant;
    private TextView tv_web_contant, tv_web;

    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_right_three)
    TextView imgRightThree;
    @InjectView(R.id.img_right_one)
    TextView imgRightOne;
    @InjectView(R.id.img_right_two)
    TextView imgRightTwo;
    @InjectView(R.id.img_right_fore)
    TextView imgRightFore;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;
    @InjectView(R.id.head)
    ImageView head;
    @InjectView(R.id.iv_grade)
    ImageView ivGrade;
    @InjectView(R.id.rl_head)
    RelativeLayout rlHead;
    @InjectView(R.id.iv_online)
    ImageView ivOnline;
    @InjectView(R.id.tv_sub)
    TextView tvSub;
    @InjectView(R.id.other_set)
    LinearLayout otherSet;
    @InjectView(R.id.tv_sub_set)
    TextView tvSubSet;
    @InjectView(R.id.red_sub_set)
    ImageView redSubSet;
    @InjectView(R.id.ll_my_set)
    LinearLayout llMySet;
    @InjectView(R.id.tv_headall)
    TextView tvHeadall;
    @InjectView(R.id.recy_head)
    RecyclerView recyHead;
    @InjectView(R.id.reco_head)
    LinearLayout recoHead;
    @InjectView(R.id.nick_name)
    TextView nickName;
    @InjectView(R.id.original_position)
    TextView originalPosition;
    @InjectView(R.id.sub_num)
    TextView subNum;
    @InjectView(R.id.funs_num)
    TextView funsNum;
    @InjectView(R.id.attention_num)
    TextView attentionNum;
    @InjectView(R.id.getheart_num)
    TextView getheartNum;
    @InjectView(R.id.ll_dy)
    LinearLayout llDy;
    @InjectView(R.id.comment_fr)
    TextView commentFr;
    @InjectView(R.id.comment_funs)
    TextView commentFuns;
    @InjectView(R.id.common)
    LinearLayout common;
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
    @InjectView(R.id.viewPager)
    ViewPager2 viewPager;
    @InjectView(R.id.tv_record)
    TextView tvRecord;
    @InjectView(R.id.tv_id_name)
    TextView tvIdName;
    @InjectView(R.id.ry_rongyu)
    RecyclerView ryRongyu;


    private InterestUserAdapter interestUserAdapter;

    private UserLabelAdapter userLabelAdapter;
    private AirportModel airportModel;
    /**
     * uid and type come from the Intent. type is compared with "1" in several places, so it must
     * not be null. The tv_sub click overwrites type with "2", which changes what later requests,
     * the leave-message dialog and the saved preference receive.
     */
    private String uid, type;
    /**
     * Set only in onUserContant; the click cases and the chat callback read from it.
     */
    private OtherUserResult.DataBean data;
    private String value;
    /**
     * The current user's cover from preferences; a profile whose head image equals it is treated
     * as the user's own page.
     */
    private String headimg;
    private List<Fragment> fragmentList;
    private NewPagerAdapter pageAdapter;
    private MutualConcernModel mutualConcernModel;
    private ChatModel chatModel;
    private MyPostFollowPre myPostFollowPre;
    /**
     * 1 means the follow came from the header button and 2 means it came from an interest-list
     * row; onFollowSucc branches on this value.
     */
    private int follow;
    /**
     * The interest entry last touched in the grid, kept so onFollowSucc can flip its selected
     * state after the request returns.
     */
    OtherUserResult.DataBean.InterestBean item;
    private int followpos;
    private SPUtils spUtils;
    private MainPresenter presenter;
    /**
     * Both default to 0 when the Intent lacks the extras, and are only passed on to MyMeetingFg.
     */
    private int meetT = 0;
    private int meetTj = 0;
    @InjectView(R.id.tv_ry_or)
    TextView tvRyOr;
    @InjectView(R.id.ll_rongyu)
    LinearLayout llRongyu;
    @InjectView(R.id.ry_hz)
    RecyclerView ryHz;
    @InjectView(R.id.tv_hz_or)
    TextView tvHzOr;
    @InjectView(R.id.ll_hz)
    LinearLayout llHz;

    /**
     * Created with the activity; they are attached to ryRongyu and ryHz in initView and filled by
     * the award and cooperation callbacks.
     */
    private MyPresenter myPresenter = new MyPresenter();
    private HomeAwardsAp homeAwardsAp = new HomeAwardsAp(0);
    private HomeCooperateAp homeCooperateAp = new HomeCooperateAp(0);
    private TextView original_position;
    private TextView tv_e;
    private RecyclerView e_ry;
    private OtherUserCommerceAp otherUserCommerceAp;

    @Override
    protected void initView() {
        // The wait dialog stays up while the profile loads; onUserContant dismisses it as its last
        // step.
        WaitDialog.show("请稍候...");
        iv_online = findViewById(R.id.iv_online);
        ll_phone_eby = findViewById(R.id.ll_phone_eby);
        tv_phone = findViewById(R.id.tv_phone);
        tv_phone_contant = findViewById(R.id.tv_phone_contant);
        tv_web_contant = findViewById(R.id.tv_web_contant);
        tv_web = findViewById(R.id.tv_web);
        tv_e = findViewById(R.id.tv_e);
        e_ry = findViewById(R.id.e_ry);
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        // Missing int extras fall back to 0.
        meetT = getIntent().getIntExtra("meet", 0);
        meetTj = getIntent().getIntExtra("meetTj", 0);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        DrawableUtil.toDrable(R.drawable.other_user_chat, 0, 0, 55, 55, imgRightTwo, 0);
        DrawableUtil.toDrable(R.drawable.new_share_icon, 0, 0, 65, 65, imgRightFore, 0);
        headimg = SPUtils.getInstance(this).getValue("user_cover", "");
        value = SPUtils.getInstance(this).getValue("type", "");
        imgCancel.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvSubSet.setOnClickListener(this);
        ivAddLabel.setOnClickListener(this);
        llLabel.setOnClickListener(this);
        tvHeadall.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        imgRightTwo.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_web.setOnClickListener(this);
        findViewById(R.id.tv_attention).setOnClickListener(this);
        findViewById(R.id.tv_laqun).setOnClickListener(this);
        // The decoration's first argument 6 matches the grid's span count of 6, so change both
        // together.
        recyHead.addItemDecoration(new GridSpacingItemDecoration(6, 30, true));
        recyHead.setHasFixedSize(true);
        recyHead.setLayoutManager(new GridLayoutManager(this, 6));
        interestUserAdapter = new InterestUserAdapter(0);
        recyHead.setAdapter(interestUserAdapter);
        // Both start hidden; onUserContant sets imgRightTwo again once it knows whether this is
        // the user's own page.
        imgRightFore.setVisibility(View.INVISIBLE);
        imgRightTwo.setVisibility(View.INVISIBLE);
        // type "1" gets one label heading and hides ll_phone_eby; any other value gets the other
        // heading and shows it.
        if (type.equals("1")) {
            tt.setText("个人标签");
            ll_phone_eby.setVisibility(View.GONE);
        } else {
            tt.setText("品牌标签");
            ll_phone_eby.setVisibility(View.VISIBLE);
        }
        interestUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored in the field rather than a local so that onFollowSucc, which runs later,
                // can update the same entry.
                item = interestUserAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.in_user_head:
                        // A head tap opens the user in OtherNewUserActivity, a different screen,
                        // passing that entry's uid and user type.
                        Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getUser_type());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        // Recording follow = 2 and the row position lets onFollowSucc refresh just
                        // this row instead of reloading the whole profile.
                        follow = 2;
                        followpos = position;
                        myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), MeetOtherNewUserActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
        fragmentList = new ArrayList<>();
        original_position = findViewById(R.id.original_position);
        spUtils = SPUtils.getInstance(this);


        // The two OtehrWorksListFragment instances differ only in get_type, "8" here and "9"
        // below.
        OtehrWorksListFragment ruleThreeFg = new OtehrWorksListFragment();
        Bundle bd1 = new Bundle();
        bd1.putString("uid", uid);
        bd1.putString("type", type);
        bd1.putString("get_type", "8");
        ruleThreeFg.setArguments(bd1);

        OtehrWorksListFragment ruleFg = new OtehrWorksListFragment();
        Bundle bd = new Bundle();
        bd.putString("uid", uid);
        bd.putString("type", type);
        bd.putString("get_type", "9");
        ruleFg.setArguments(bd);

        MyMeetingFg fg = new MyMeetingFg();
        Bundle bd2 = new Bundle();
        bd2.putString("uid", uid);
        bd2.putString("user_type", type);
        bd2.putInt("show_type", 3);
        bd2.putInt("meet", meetT);
        bd2.putInt("meetTj", meetTj);
        fg.setArguments(bd2);

        MyCommentFg ruleFgone = new MyCommentFg();
        Bundle bdo = new Bundle();
        bdo.putString("uid", uid);
        bdo.putString("user_type", type);
        bdo.putInt("delete", 0);
        ruleFgone.setArguments(bdo);


        // Titles and fragments are added in the same order, so title i labels page i; tab position
        // i and page i rely on that pairing, and the tab loop uses fgNames.size() as the page
        // count.
        List<String> fgNames = new ArrayList<>();
        fgNames.add(getString(R.string.home_meet_guiji));
        fgNames.add(getString(R.string.home_work));
        fgNames.add(getString(R.string.home_dynamic));
        fgNames.add(getString(R.string.comments));
        fragmentList.add(fg);
        fragmentList.add(ruleThreeFg);
        fragmentList.add(ruleFg);
        fragmentList.add(ruleFgone);
        pageAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, fgNames);
        // The default limit keeps ViewPager2's default offscreen behaviour. The next lines reach
        // ViewPager2's inner RecyclerView (its first child) and turn off prefetch and view caching,
        // so pages next to the current one are not built ahead of time.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) viewPager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is set after the inner RecyclerView has been configured, so the no-prefetch
        // and zero-cache settings are in place before any page is laid out.
        viewPager.setAdapter(pageAdapter);

        // Tabs are added by hand from fgNames, not generated from the pager, so the two listeners
        // below are what keep tab and page in step.
        for (int i = 0; i < fgNames.size(); i++) {
            tabAll.addTab(tabAll.newTab().setText(fgNames.get(i)));
        }
        tabAll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false skips the smooth scroll, so going from tab 0 to tab 3 does not
                // page through 1 and 2.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This ends the loop with the tab listener: tapping tab 2 sets page 2, then
                // onPageSelected(2) selects tab 2, which is already selected and so only reaches
                // the empty onTabReselected.
                tabAll.selectTab(tabAll.getTabAt(position));
            }
        });
        llRongyu.setOnClickListener(this);
        llHz.setOnClickListener(this);
        // Both preview lists scroll horizontally.
        ryRongyu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ryHz.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        ryRongyu.setAdapter(homeAwardsAp);
        ryHz.setAdapter(homeCooperateAp);

        // A tap on any item opens the full list, ignoring position, with user_type fixed to "2"
        // and homepage 1, the same extras the ll_rongyu and ll_hz clicks use.
        homeAwardsAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeetOtherNewUserActivity.this, UserAwardsActivity.class);
                intent.putExtra("user_id", uid);
                intent.putExtra("user_type", "2");
                intent.putExtra("homepage", 1);
                startActivity(intent);
            }
        });
        homeCooperateAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(MeetOtherNewUserActivity.this, UserCooperateActivity.class);
                intent.putExtra("user_id", uid);
                intent.putExtra("user_type", "2");
                intent.putExtra("homepage", 1);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // Each call creates new model and presenter objects and requests the profile again;
        // onFollowSucc uses this as its reload.
        airportModel = new AirportModel();
        myPostFollowPre = new MyPostFollowPre();
        presenter = new MainPresenter();
        // The response arrives in onUserContant.
        airportModel.getOtherUser(uid, type, "2", this);
        mutualConcernModel = new MutualConcernModel();
        chatModel = new ChatModel();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_other_new_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields through the MeetOtherNewUserActivity$$ViewInjector class.
        ButterKnife.inject(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        // The click is dispatched by view id; any id without its own case reaches default and does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_rongyu:
                intent = new Intent(this, UserAwardsActivity.class);
                intent.putExtra("user_id", uid);
                intent.putExtra("user_type", "2");
                intent.putExtra("homepage", 1);
                startActivity(intent);
                break;
            case R.id.ll_hz:
                intent = new Intent(this, UserCooperateActivity.class);
                intent.putExtra("user_id", uid);
                intent.putExtra("user_type", "2");
                intent.putExtra("homepage", 1);
                startActivity(intent);
                break;
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_headall:
                intent = new Intent(this, InterestPcActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("user_type", type);
                startActivity(intent);
                break;
            case R.id.rl_head:
                // Removes everything from the last "-" onward when one is present, so "x-y-z"
                // previews as "x-y". A name without "-" is used whole.
                String img = data.getHead_img().contains("-") ? data.getHead_img().substring(0, data.getHead_img().lastIndexOf("-")) : data.getHead_img();
                ImagePreview.getInstance().setContext(this).setIndex(0).setImage(img).start();
                break;
            case R.id.ll_label:
                intent = new Intent(this, UserLabelActivity.class);
                // The own-page test compares image strings: ismy is "0" when the profile's head
                // image equals the stored cover, and "1" otherwise.
                if (data.getHead_img().equals(headimg)) {
                    intent.putExtra("ismy", "0");
                } else {
                    intent.putExtra("ismy", "1");
                }
                intent.putExtra("uid", uid);
                intent.putExtra("user_type", type);
                startActivity(intent);
                break;
            case R.id.tv_laqun:
                PullCollectListFg createDialogFragment = new PullCollectListFg();
                // The group dialog receives the profile's uid as user_id.
                createDialogFragment.show(getFragmentManager(), "createDialogFragment");
                Bundle bd = new Bundle();
                bd.putString("user_id", data.getUid());
                createDialogFragment.setArguments(bd);
                break;
            case R.id.img_right_two:
                // is_mutual "1" starts a chat, whose result opens ChatListActivity in
                // onSucChatCreate. Any other value shows a non-cancelable dialog offering a left
                // message instead.
                if (data.getIs_mutual().equals("1")) {
                    chatModel.createChat(uid, type, this);

                } else {
                    MessageDialog.build()
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setTitle("您好，双方还没有互关不能聊天哦")
                            .setOkButton("发送留言", new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    showLeaveMessage();
                                    // Returning false lets the dialog close after the button runs.
                                    return false;
                                }
                            })
                            .setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    return false;
                                }
                            })
                            .setButtonOrientation(LinearLayout.VERTICAL)
                            .setCancelable(false).show();
                }

                break;
            case R.id.img_right_fore:
                intent = new Intent(this, AllShareActivity.class);
                // The whole profile bean is handed to the share screen under "per", along with
                // sharetype "6".
                intent.putExtra("sharetype", "6");
                intent.putExtra("per", data);
                intent.putExtra("user_type", type);
                startActivity(intent);
                break;
            case R.id.tv_attention:
                // follow = 1 makes onFollowSucc reload the profile, so the header reflects the new
                // follow state.
                follow = 1;
                myPostFollowPre.postFollow(data.getUid(), type, this);
                break;
            case R.id.tv_sub:
                // The new type is kept in the field before the request, because onSelectedSuccess
                // saves that same field to preferences.
                type = "2";
                presenter.setIdentify(type, this);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current uid and type as the recipient; after a tv_sub click, to_type is "2".
     */
    private void showLeaveMessage() {
        MessageLeaveFg messageLeaveFg = new MessageLeaveFg();
        messageLeaveFg.show(getSupportFragmentManager(), "");
        Bundle bd = new Bundle();
        bd.putString("to_uid", uid);
        bd.putString("to_type", type);
        messageLeaveFg.setArguments(bd);
    }


    @Override
    public void onUserContant(OtherUserResult other) {
        // Every view update below reads this bean, and the click handlers read it later.
        data = other.getData();
        DrawableUtil.loadCircleWrite(data.getHead_img(), head);
        nickName.setText(data.getNickname());
        // Only is_examine "1" changes ivGrade; other values leave its layout default.
        if (data.getIs_examine().equals("1")) {
            DrawableUtil.toRidius(0, R.drawable.ser_isopne_icon, ivGrade, R.drawable.ser_isopne_icon);
        }
        commentFuns.setText(data.getCommon_fun_num() + "个共同粉丝");
        commentFr.setText(data.getCommon_follow_num() + "个共同好友");
        List<OtherUserResult.DataBean.InterestBean> interest = data.getInterest();
        List<OtherUserResult.DataBean.UserLabelBean> user_label = data.getUser_label();
        // The interest grid is replaced with this response's list on each load.
        interestUserAdapter.setNewData(interest);
        // A null or empty label list hides recyLabel and skips building the adapter.
        if (user_label != null && user_label.size() > 0) {
            // A new layout manager, adapter and listener are built on each load, so a reload
            // replaces the previous ones.
            ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(this)
                    //设置方向
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            recyLabel.setLayoutManager(layoutManager);
            userLabelAdapter = new UserLabelAdapter(0);
            recyLabel.setAdapter(userLabelAdapter);
            // At most 15 labels are shown: 20 labels display entries 0 to 14 through a subList
            // view of the response list, and 15 or fewer are shown as is.
            if (user_label.size() > 15) {
                List<OtherUserResult.DataBean.UserLabelBean> ualabels = user_label.subList(0, 15);
                userLabelAdapter.setNewData(ualabels);
            } else {
                userLabelAdapter.setNewData(user_label);
            }
            recyLabel.setVisibility(View.VISIBLE);

            userLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the ll_all child reacts, and it always passes ismy "0".
                    if (view.getId() == R.id.ll_all) {
                        Intent intent = new Intent(MeetOtherNewUserActivity.this, UserLabelActivity.class);
                        intent.putExtra("ismy", "0");
                        intent.putExtra("uid", data.getUid());
                        intent.putExtra("user_type", type);
                        startActivity(intent);
                    }
                }
            });
        } else {
            recyLabel.setVisibility(View.GONE);
        }
        // Removes every carriage return and line feed, so "a\nb" shows as "ab".
        reTvIntroduceMyself.setText(data.getContent().replaceAll("\r|\n", ""));
        tvXzYears.setText(data.getDesc());
        // On the user's own page, the other-user controls and imgRightTwo are hidden and the self
        // controls are shown.
        if (data.getHead_img().equals(headimg)) {
            otherSet.setVisibility(View.GONE);
            llMySet.setVisibility(View.VISIBLE);
            imgRightTwo.setVisibility(View.GONE);
        } else {
            otherSet.setVisibility(View.VISIBLE);
            llMySet.setVisibility(View.GONE);
            imgRightTwo.setVisibility(View.INVISIBLE);
        }

        // Only type "1" fills the position text and chooses an icon from sex, where "1" gets the
        // man icon and anything else the woman icon. Other types always get the company icon.
        if (type.equals("1")) {
            original_position.setText(data.getWork_desc());
            if (data.getSex().equals("1")) {
                imgSex.setImageResource(R.drawable.mutu_man);
            } else {
                imgSex.setImageResource(R.drawable.mutu_wom);
            }
        } else {
            imgSex.setImageResource(R.drawable.mutu_company);
        }


        subNum.setText(data.getSubcribe_num());
        funsNum.setText(data.getFun_num());
        attentionNum.setText(data.getFollow_num());
        getheartNum.setText(data.getLikes_num());

        // A new listener is added on every profile load, and each one reads the current data when
        // it runs.
        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Half of the scroll range is the threshold: with a range of 600 the threshold is
                // 300, so an offset of -250 clears the title and -400 shows the name.
                int total = appBarLayout.getTotalScrollRange() / 2;
                if (Math.abs(verticalOffset) < total) {
                    tvTitle.setText("");
                } else {
                    // Names longer than 10 characters are cut to their first 9 plus "...", so a
                    // 12-character name shows 9 characters and the dots.
                    if (data.getNickname().length() > 10) {
                        tvTitle.setText(data.getNickname().substring(0, 9) + "...");
                    } else {
                        tvTitle.setText(data.getNickname());
                    }

                }
            }
        });

        // Both previews are requested with user type "2" whatever type holds; their results land
        // in onSucUserCooperate and onSucAwards.
        myPresenter.UserCooperate(1, uid, "2", this);
        myPresenter.getUserAwards(1, uid, "2", this);
        // id_name, e_commerce, official_tel and official_website are read without null checks, so
        // the response must include them; empty values hide their rows.
        if (data.getId_name().length() > 0) {
            tvIdName.setVisibility(View.VISIBLE);
            tvIdName.setText(data.getId_name());
        } else {
            tvIdName.setVisibility(View.GONE);
        }
        if (data.getE_commerce().size() > 0) {
            tv_e.setVisibility(View.VISIBLE);
            e_ry.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            otherUserCommerceAp = new OtherUserCommerceAp(0);
            e_ry.setAdapter(otherUserCommerceAp);
            otherUserCommerceAp.setNewData(data.getE_commerce());
            otherUserCommerceAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    OtherUserResult.DataBean.ECommerceBean item = otherUserCommerceAp.getItem(position);
                    switch (view.getId()) {
                        case R.id.iv_head:
                            String businessurl = item.getLink_url();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if (!businessurl.startsWith("http://") && !businessurl.startsWith("https://")) {
                                intent.setData(Uri.parse("http://" + businessurl));
                            } else {
                                intent.setData(Uri.parse(businessurl));
                            }
                            startActivity(intent);            // may prompt user to select web page
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            tv_e.setVisibility(View.GONE);
        }
        if (data.getOfficial_tel().length() > 0) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone_contant.setVisibility(View.VISIBLE);
            tv_phone.setText(data.getOfficial_tel());
        } else {
            tv_phone.setVisibility(View.GONE);
            tv_phone_contant.setVisibility(View.GONE);
        }

        if (data.getOfficial_website().length() > 0) {
            tv_web.setVisibility(View.VISIBLE);
            tv_web_contant.setVisibility(View.VISIBLE);
            tv_web.setText(data.getOfficial_website());
        } else {
            tv_web.setVisibility(View.GONE);
            tv_web_contant.setVisibility(View.GONE);
        }
        // Ends the wait dialog started in initView, and only after every view above has been
        // filled.
        WaitDialog.dismiss();
    }


    @Override
    public void onLogine() {

    }

    @Override
    public void onNoLog() {

    }

    @Override
    public void onNoData(String msg) {
    }

    @Override
    public void onSubSuc(AddSubscribeResult addSubscribeResult) {

    }

    @Override
    public void onSucChatCreate(CreateChatResult chatCreateResult) {
        // Opens the chat screen with the id the server returned and the nickname from the loaded
        // profile.
        CreateChatResult.DataBean chat_data = chatCreateResult.getData();
        Intent intent = new Intent(this, ChatListActivity.class);
        intent.putExtra("chat_id", chat_data.getChat_id());
        intent.putExtra("nickName", data.getNickname());
        startActivity(intent);
    }

    @Override
    public void onErChatCreate(String message) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSelectedSuccess(PersonalCenterBean personalCenterBean) {
        // Saves the type set by the tv_sub click under "type", the same key initView reads into
        // value, then opens MycolleagueActivity with the displayed nickname.
        spUtils.putValue("type", type);
        Intent intent = new Intent(this, MycolleagueActivity.class);
        intent.putExtra("name", nickName.getText().toString());
        intent.putExtra("jumpType", 2);
        startActivity(intent);
    }

    @Override
    public void onSubEr(String message) {

    }

    @Override
    public void onFollowSucc(String message) {
        // For an interest-row follow, the row's selected flag flips and only that position is
        // redrawn. Any other follow reloads the profile through initData.
        if (follow == 2) {
            if (item.isSelect()) {
                item.setSelect(false);
            } else {
                item.setSelect(true);
            }
            interestUserAdapter.notifyItemChanged(followpos);
        } else {
            initData();
        }
    }

    @Override
    public void onFollowError(String message) {
        // Shows the server's message as a toast and leaves all state unchanged.
        showToast(message);

    }

    @Override
    public void onSucAwards(UserAwardsResult ra) {
        List<UserAwardsResult.DataBean> awardsList = ra.getData();
        // At most 3 awards are previewed: 5 awards show the first 3 and reveal tvRyOr, while 3 or
        // fewer show all of them and hide it.
        if (awardsList.size() > 3) {
            List<UserAwardsResult.DataBean> awards = awardsList.subList(0, 3);
            homeAwardsAp.setNewData(awards);
            tvRyOr.setVisibility(View.VISIBLE);
        } else {
            homeAwardsAp.setNewData(awardsList);
            tvRyOr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorAwards(String message) {
        // On a failed or empty award request, tvRyOr is hidden and the adapter keeps whatever it
        // held before.
        tvRyOr.setVisibility(View.GONE);
    }

    @Override
    public void onNoAwards() {
        tvRyOr.setVisibility(View.GONE);
    }

    @Override
    public void onSucUserCooperate(UserCooperateResult uc) {
        List<UserCooperateResult.DataBean> cooperateList = uc.getData();
        // Same rule as the awards: more than 3 entries shows the first 3 and reveals tvHzOr;
        // otherwise all entries are shown and it is hidden.
        if (cooperateList.size() > 3) {
            List<UserCooperateResult.DataBean> list = cooperateList.subList(0, 3);
            homeCooperateAp.setNewData(list);
            tvHzOr.setVisibility(View.VISIBLE);
        } else {
            homeCooperateAp.setNewData(cooperateList);
            tvHzOr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBSuccess(CompleteResult completeResult) {

    }

    @Override
    public void onErrorUserCoop(String message) {
        // On a failed or empty cooperation request, tvHzOr is hidden and the list keeps its
        // earlier data.
        tvHzOr.setVisibility(View.GONE);
    }

    @Override
    public void onNoUserUserCoop() {
        tvHzOr.setVisibility(View.GONE);
    }
}
