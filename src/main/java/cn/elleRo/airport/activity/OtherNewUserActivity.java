/*
 * Shows another user's profile page: header stats, follow and subscribe actions, interest users,
 * labels, honors and cooperation strips, optional business contacts, and four tabbed lists.
 * initView reads the uid and type Intent extras, wires the listeners and builds the tab pages.
 * initData, which onResume also reruns, asks AirportModel for the profile; onUserContant fills the
 * header and then asks MyPresenter for awards and cooperation, whose callbacks show or hide those
 * strips. The shared data field holds the last loaded profile and is read by most click handlers,
 * while follow, followpos and item carry state from a follow request to onFollowSucc.
 */
package cn.elleRo.airport.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import cc.shinichi.library.ImagePreview;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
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
import cn.elleRo.common.CommonDialog;
import cn.elleRo.main.adapter.OtherUserCommerceAp;
import cn.elleRo.main.presenter.CompletePerenter;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.my.activity.UserAwardsActivity;
import cn.elleRo.my.activity.UserCooperateActivity;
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
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives results through the view interfaces it implements, since models and presenters call
 * back into the matching on* methods. It is also the click listener for most header views and
 * dispatches on the view id in onClick.
 */
public class OtherNewUserActivity extends BaseActivity implements OtherUserView, View.OnClickListener, FollowView, CompleteViewB, AddSubscribeView, CreateChatView, UserCooperateView, UserAwardsView {
    /**
     * These fields are assigned by OtherNewUserActivity$$ViewInjector.inject and cleared by its
     * reset. They stay package-private so that class can set them directly.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;

    RelativeLayout vTitle;
    /**
     * 主内容头像
     */
    ImageView head;
    ImageView ivGrade;
    RelativeLayout rlHead;
    ImageView ivOnline;
    TextView tvAttention;
    TextView tvSub;
    ImageView redSub;
    TextView tvLaqun;
    ImageView userOpen;
    LinearLayout otherSet;
    TextView tvSubSet;
    ImageView redSubSet;
    LinearLayout llMySet;
    TextView tvHeadall;
    RecyclerView recyHead;
    LinearLayout recoHead;

    /**
     * 头部信息
     */
    TextView nickName;
    TextView originalPosition;

    TextView subNum;  //订阅数
    TextView funsNum; //粉丝数
    TextView attentionNum; //关注数
    TextView getheartNum; //赞数

    LinearLayout llDy; //动态

    TextView commentFr;
    TextView commentFuns; // 粉丝，好友

    LinearLayout common;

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
    TextView tvIdName;
    TextView tvMessage;
    RecyclerView ryRongyu;
    TextView tvRyOr;
    RecyclerView ryHz;
    TextView tvHzOr;
    LinearLayout llRongyu;
    LinearLayout llHz;


    private AirportModel airportModel;
    private MyPostFollowPre myPostFollowPre;
    private NewPagerAdapter pageAdapter;
    /**
     * Holds the last profile returned to onUserContant and is null until the first response
     * arrives. onClick, onSucChatCreate and the app-bar listener all read it, so those paths need
     * a profile to have loaded.
     */
    private OtherUserResult.DataBean data;
    private InterestUserAdapter interestUserAdapter;
    private List<Fragment> fragmentList;
    /**
     * Records where the last follow request came from: 1 for the header button, 2 for a row of the
     * interest grid. onFollowSucc branches on this value.
     */
    private int follow;
    /**
     * Adapter position of the grid row whose follow button was tapped. It is used only when follow
     * is 2.
     */
    private int followpos;
    /**
     * The user_cover value read from SPUtils. It is compared with the profile's head image to
     * decide whether the page shows the current user's own profile.
     */
    private String headimg;
    private MutualConcernModel mutualConcernModel;
    private UserLabelAdapter userLabelAdapter;
    private ChatModel chatModel;
    private CompletePerenter completePerenter;
    /**
     * uid and type come from the launching Intent and are forwarded unchanged to every request and
     * child screen.
     */
    private String uid;
    private String type;
    /**
     * Forwarded into MyMeetingFg's arguments. It defaults to 0 when the Intent has no such extra.
     */
    private int meetT = 0;
    private int meetTj = 0;
    /**
     * The interest entry last tapped in the grid. Every child click sets it and onFollowSucc reads
     * it back, so a second tap before the first response arrives replaces it.
     */
    OtherUserResult.DataBean.InterestBean item;
    /**
     * The presenter and both adapters are created along with the activity, before initView, so
     * initView can attach the adapters right away.
     */
    private MyPresenter myPresenter = new MyPresenter();
    private HomeAwardsAp homeAwardsAp = new HomeAwardsAp(0);
    private HomeCooperateAp homeCooperateAp = new HomeCooperateAp(0);
    private String value;
    /**
     * Kept so that onUserContant can remove the previous app-bar listener before adding a new one.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Whether the recoHead block is shown. It starts false and the user_open click toggles it.
     */
    private boolean useropenType;
    /**
     * The fields from here on are not set by the injector; initView looks them up with
     * findViewById. original_position and the injected originalPosition resolve the same id.
     */
    private TextView original_position;
    private LinearLayout ll_phone_eby;
    private TextView tv_phone;
    private TextView tv_phone_contant;
    private TextView tv_web;
    private TextView tv_web_contant;
    private OtherUserCommerceAp otherUserCommerceAp;
    private TextView tv_e;
    private RecyclerView e_ry;
    private ImageView iv_online;

    @Override
    protected void initView() {
        // These lookups return null unless the layout from getLayoutId is already set when
        // initView runs.
        ll_phone_eby=findViewById(R.id.ll_phone_eby);
        tv_phone=findViewById(R.id.tv_phone);
        tv_phone_contant=findViewById(R.id.tv_phone_contant);
        tv_web_contant=findViewById(R.id.tv_web_contant);
        tv_web=findViewById(R.id.tv_web);
        tv_e=findViewById(R.id.tv_e);
        e_ry=findViewById(R.id.e_ry);
        // Reads the stored "type" preference. When it equals "2", the message button and the
        // ll_phone_eby block are hidden; any other value, including the "" default, shows them.
        value = SPUtils.getInstance(this).getValue("type", "");
        if (value.equals("2")) {
            tvMessage.setVisibility(View.GONE);
            ll_phone_eby.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            ll_phone_eby.setVisibility(View.VISIBLE);
        }

        // onUserContant closes this dialog as its last step, once the profile is on screen.
        WaitDialog.show(getString(R.string.waite));
        iv_online=findViewById(R.id.iv_online);
        // The Intent must carry a "type" string extra, because it is compared with equals just
        // below and in later callbacks.
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        meetT = getIntent().getIntExtra("meet", 0);
        meetTj = getIntent().getIntExtra("meetTj", 0);

        if (type.equals("1")) {
            tt.setText(getString(R.string.it_label));
        } else {
            tt.setText(getString(R.string.it_label));
        }

        // DrawableUtil draws the cancel and share icons into these two TextViews.
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        DrawableUtil.toDrable(R.drawable.new_share_icon, 0, 0, 65, 65, imgRightFore, 0);
        headimg = SPUtils.getInstance(this).getValue("user_cover", "");

        // Every listener registered here routes to onClick, which switches on the view id.
        imgCancel.setOnClickListener(this);
        tvAttention.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        tvLaqun.setOnClickListener(this);
        userOpen.setOnClickListener(this);
        tvSubSet.setOnClickListener(this);
        ivAddLabel.setOnClickListener(this);
        llLabel.setOnClickListener(this);
        tvHeadall.setOnClickListener(this);
        tvLaqun.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        imgRightTwo.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_web.setOnClickListener(this);


        // The decoration is built with the same 6 as the grid's span count, so both agree on six
        // columns.
        recyHead.addItemDecoration(new GridSpacingItemDecoration(6, 30, true));
        recyHead.setHasFixedSize(true);
        recyHead.setLayoutManager(new GridLayoutManager(this, 6));
        interestUserAdapter = new InterestUserAdapter(0);
        recyHead.setAdapter(interestUserAdapter);
        // Handles child clicks in the grid. The avatar opens another instance of this screen for
        // that user; the follow button sends a follow request for that row.
        interestUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item = interestUserAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.in_user_head:
                        Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getUser_type());
                        startActivity(intent);
                        break;
                    // follow = 2 and followpos tell onFollowSucc to redraw only this grid row
                    // instead of reloading the whole profile.
                    case R.id.tv_attention:
                        follow = 2;
                        followpos = position;
                        myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), OtherNewUserActivity.this);

                        break;

                    default:
                        break;
                }
            }
        });


        fragmentList = new ArrayList<>();
        original_position = findViewById(R.id.original_position);

        // The works and dynamic tabs use the same fragment class and differ only by get_type, "8"
        // or "9".
        OtehrWorksListFragment otehrWorksListFragment=new OtehrWorksListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("uid",uid);
        bundle.putString("type",type);
        bundle.putString("get_type","8");
        otehrWorksListFragment.setArguments(bundle);

        OtehrWorksListFragment dynamicListFragment=new OtehrWorksListFragment();
        Bundle dynamicBundle=new Bundle();
        dynamicBundle.putString("uid",uid);
        dynamicBundle.putString("type",type);
        dynamicBundle.putString("get_type","9");
        dynamicListFragment.setArguments(dynamicBundle);



        // The meeting fragment receives type under the key user_type, plus show_type 3 and the two
        // meet counters from the Intent.
        MyMeetingFg meetingListFg = new MyMeetingFg();
        Bundle bundle3= new Bundle();
        bundle3.putString("uid",uid);
        bundle3.putString("user_type",type);
        bundle3.putInt("show_type",3);
        bundle3.putInt("meet",meetT);
        bundle3.putInt("meetTj",meetTj);

        meetingListFg.setArguments(bundle3);



        // The comments fragment gets the same uid and user_type keys as the meeting page, plus
        // delete set to 0.
        MyCommentFg myCommentFg=new MyCommentFg();
        Bundle bundle2=new Bundle();
        bundle2.putString("uid",uid);
        bundle2.putString("user_type",type);
        bundle2.putInt("delete",0);
        myCommentFg.setArguments(bundle2);


        // The tab count equals the size of this list, so it has to keep four entries to match
        // fragmentList.
        List<String> fgNames = new ArrayList<>();
        fgNames.add(getString(R.string.home_meet_guiji));
        fgNames.add(getString( R.string.home_work));
        fgNames.add(getString( R.string.home_dynamic));
        fgNames.add(getString( R.string.comments));


        // Page order must match the title order in fgNames: meeting, works, dynamic, comments.
        // Tab i shows fragmentList[i].
        fragmentList.add(meetingListFg);
        fragmentList.add(otehrWorksListFragment);

        fragmentList.add(dynamicListFragment);

        fragmentList.add(myCommentFg);

        // Passing getLifecycle ties the pager's fragment handling to this activity's lifecycle.
        pageAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, fgNames);

        //关闭 ViewPager2 内部 RecyclerView 的预取和缓存
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Relies on ViewPager2 keeping its internal RecyclerView as child 0; the cast fails if
        // that ever changes.
        RecyclerView  recyclerView = (RecyclerView) (viewPager.getChildAt(0));
        recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.setAdapter(pageAdapter);

        // Tabs are added in fgNames order, so each tab index equals its page index.
        for (int i = 0; i < fgNames.size(); i++) {
            tabAll.addTab(tabAll.newTab().setText(fgNames.get(i)));
        }
        // Selecting a tab jumps to its page without animation, and the page callback below selects
        // the matching tab when the user swipes. Selecting a tab that is already selected is
        // reported as a reselect, which is empty here, so the two listeners do not keep triggering
        // each other.
        tabAll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //用户切换 fragment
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
                //viewpager2 页面切换事件
                //设置切换的 item  当用户点击下一页 tablayout 跟随移动选中
                tabAll.selectTab(tabAll.getTabAt(position));

            }
        });
        tvMessage.setOnClickListener(this);

        llHz.setOnClickListener(this);
        llRongyu.setOnClickListener(this);
        // The honors and cooperation strips scroll horizontally. Their adapters stay empty until
        // the presenter callbacks fill them.
        ryRongyu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ryHz.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ryRongyu.setAdapter(homeAwardsAp);
        ryHz.setAdapter(homeCooperateAp);
        // Tapping any award opens the full awards screen for this user, whichever item was tapped.
        // The extras match those of the ll_rongyu click.
        homeAwardsAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OtherNewUserActivity.this, UserAwardsActivity.class);
                intent.putExtra("user_id", uid);
                intent.putExtra("user_type", type);
                intent.putExtra("homepage",0);
                startActivity(intent);
            }
        });

        // Cooperation items behave the same way and open the full cooperation list for this user.
        homeCooperateAp.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OtherNewUserActivity.this, UserCooperateActivity.class);
                intent.putExtra("user_id", uid);
                intent.putExtra("user_type", type);
                intent.putExtra("homepage",0);
                startActivity(intent);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_new_user;
    }

    @Override
    protected void initData() {
        // Creates fresh models and a fresh presenter on every call, then requests the profile; the
        // reply arrives in onUserContant. Because onResume also calls this method, returning to
        // the screen reloads the whole profile.
        airportModel = new AirportModel();
        myPostFollowPre = new MyPostFollowPre();
        airportModel.getOtherUser(uid, type, "2", this);
        mutualConcernModel = new MutualConcernModel();
        chatModel = new ChatModel();


    }

    @Override
    public void onUserContant(OtherUserResult result) {
        // Replaces data with the new profile, and every later click handler reads this copy.
        data = result.getData();
        DrawableUtil.loadCircleWrite(data.getHead_img(), head);
        nickName.setText(data.getNickname());//昵称
        // An empty id name hides tvIdName rather than leaving a blank line.
        if (data.getId_name().length() > 0) {
            tvIdName.setVisibility(View.VISIBLE);
            tvIdName.setText(data.getId_name());
        } else {
            tvIdName.setVisibility(View.GONE);
        }
        // Each count is joined directly to its suffix string. For example, 3 becomes "3" followed
        // by the common_fans text.
        commentFuns.setText(data.getCommon_fun_num() + getString(R.string.common_fans));
        commentFr.setText(data.getCommon_follow_num() + getString(R.string.common_friends));
        List<OtherUserResult.DataBean.InterestBean> interest = data.getInterest();
        List<OtherUserResult.DataBean.UserLabelBean> user_label = data.getUser_label();
        interestUserAdapter.setNewData(interest);
        if (user_label != null && user_label.size() > 0) {
            // A new ChipsLayoutManager and UserLabelAdapter are built on every profile load,
            // because both are created inside this branch.
            ChipsLayoutManager cm = ChipsLayoutManager.newBuilder(this)
                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                    .build();
            recyLabel.setLayoutManager(cm);
            userLabelAdapter = new UserLabelAdapter(0);
            recyLabel.setAdapter(userLabelAdapter);
            // Shows at most 15 labels. With 20 labels, subList(0, 15) keeps indexes 0 to 14; with
            // 15 or fewer the whole list is used. subList returns a view backed by user_label.
            if (user_label.size() > 15) {
                List<OtherUserResult.DataBean.UserLabelBean> userLabelBeans = user_label.subList(0, 15);
                userLabelAdapter.setNewData(userLabelBeans);
            } else {
                userLabelAdapter.setNewData(user_label);
            }

            recyLabel.setVisibility(View.VISIBLE);
        } else {
            recyLabel.setVisibility(View.GONE);
        }


        //关注



        if (data.isIs_follow()) {

            if (data.getIs_mutual().equals("0")) {
                tvAttention.setText(getString(R.string.follows));
                tvAttention.setBackgroundResource(R.drawable.bt_bg_gray);
                tvAttention.setTextColor(Color.parseColor("#737373"));


            } else {
                tvAttention.setText(getString(R.string.too_follow));
                tvAttention.setBackgroundResource(R.drawable.bt_bg_gray);
                tvAttention.setTextColor(Color.parseColor("#737373"));
            }

        } else {
            tvAttention.setText(getString(R.string.follow));
            tvAttention.setBackgroundResource(R.drawable.black_circle);
            tvAttention.setTextColor(Color.parseColor("#262626"));
        }

        // Strips every \r and \n, so the introduction renders as one continuous paragraph.
        reTvIntroduceMyself.setText(data.getContent().replaceAll("\r|\n", ""));
        tvXzYears.setText(data.getDesc());
        // When the profile's head image equals the saved user_cover, otherSet and imgRightTwo are
        // hidden. llMySet is hidden in both branches.
        if (data.getHead_img().equals(headimg)) {
            otherSet.setVisibility(View.GONE);
            llMySet.setVisibility(View.GONE);
            imgRightTwo.setVisibility(View.GONE);
        } else {
            otherSet.setVisibility(View.VISIBLE);
            llMySet.setVisibility(View.GONE);
            imgRightTwo.setVisibility(View.VISIBLE);
        }
        // For type "1", the work description and a sex icon are set: sex "1" gets one icon and any
        // other value the other. Any other type gets the company icon and leaves original_position
        // unchanged.
        if(type.equals("1")){
            original_position.setText(data.getWork_desc());
            //性别
            if (data.getSex().equals("1")) {
                imgSex.setImageResource(R.drawable.mutu_man);

            } else {
                imgSex.setImageResource(R.drawable.mutu_wom);

            }
        }else {
            imgSex.setImageResource(R.drawable.mutu_company);
        }

        // Removing the old listener first keeps a single listener attached, even though this
        // method runs after every reload. The listener reads the outer data field, so it always
        // shows the latest nickname.
        mainAblAppBar.removeOnOffsetChangedListener(offsetListener);
        mainAblAppBar.addOnOffsetChangedListener(offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as collapsed past half its scroll range. With a range of 400, an
                // offset of -150 clears the title and an offset of -250 shows the nickname.
                int offset = appBarLayout.getTotalScrollRange() / 2;
                if (Math.abs(verticalOffset) < offset) {
                    //展开状态


                    tvTitle.setText("");
                } else {
                    //缩小状态

                    if(data.getNickname().length()>10){
                        // A name longer than 10 characters is cut to its first 9 plus "...". A
                        // 12-character name shows 9 characters and the dots, while a 10-character
                        // name is shown whole.
                        tvTitle.setText(data.getNickname().substring(0,9)+"...");
                    }else {
                        tvTitle.setText(data.getNickname());
                    }


                }
            }
        });

        // These counts are set exactly as they come from the profile, with no formatting.
        subNum.setText(data.getSubcribe_num());//订阅数
        funsNum.setText(data.getFun_num());//粉丝数
        attentionNum.setText(data.getFollow_num());//关注数
        getheartNum.setText(data.getLikes_num());//赞数
        // Only is_examine "1" changes ivGrade; any other value leaves whatever image it already
        // had.
        if(data.getIs_examine().equals("1")){
            DrawableUtil.toRidius(0,R.drawable.ser_isopne_icon,ivGrade,R.drawable.ser_isopne_icon);
        }
        // Both requests ask for page 1. Results come back through onSucUserCooperate and
        // onSucAwards, or through the matching error and no-data callbacks.
        myPresenter.UserCooperate(1, uid, type, OtherNewUserActivity.this);
        myPresenter.getUserAwards(1, uid, type, OtherNewUserActivity.this);


        // Commerce links, phone and website appear only for type "2" with is_examine "1". Every
        // other case hides all five of these views.
        if (type.equals("2")){
            if(data.getIs_examine().equals("1")){

                // When the commerce list is non-empty, a new adapter and a new child-click
                // listener are built on each load.
                if(data.getE_commerce().size()>0){
                    tv_e.setVisibility(View.VISIBLE);
                    e_ry.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
                    otherUserCommerceAp = new OtherUserCommerceAp(0);
                    e_ry.setAdapter(otherUserCommerceAp);
                    otherUserCommerceAp.setNewData(data.getE_commerce());
                    otherUserCommerceAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            OtherUserResult.DataBean.ECommerceBean item = otherUserCommerceAp.getItem(position);
                            switch (view.getId()){
                                case R.id.iv_head:
                                    String link_url = item.getLink_url();
                                    Intent intent=new Intent("android.intent.action.VIEW");
                                    if (link_url.startsWith("http://") || link_url.startsWith("https://")){
                                        intent.setData(Uri.parse(link_url));
                                    }else {
                                        intent.setData(Uri.parse("http://"+link_url));
                                    }
                                    startActivity(intent);
                                    break;

                            }

                        }
                    });

                }else {
                    tv_e.setVisibility(View.GONE);
                }

                // Each contact line appears only when its string is non-empty. The label view and
                // the value view are toggled together.
                if(data.getOfficial_tel().length()>0){
                    tv_phone.setVisibility(View.VISIBLE);
                    tv_phone_contant.setVisibility(View.VISIBLE);
                    tv_phone.setText(data.getOfficial_tel());
                }else {
                    tv_phone.setVisibility(View.GONE);
                    tv_phone_contant.setVisibility(View.GONE);
                }

                if(data.getOfficial_website().length()>0){
                    tv_web.setVisibility(View.VISIBLE);
                    tv_web_contant.setVisibility(View.VISIBLE);
                    tv_web.setText(data.getOfficial_website());
                }else {
                    tv_web.setVisibility(View.GONE);
                    tv_web_contant.setVisibility(View.GONE);
                }
            }else {
                tv_e.setVisibility(View.GONE);
                tv_web.setVisibility(View.GONE);
                tv_web_contant.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
                tv_phone_contant.setVisibility(View.GONE);

            }

        }else {
            tv_e.setVisibility(View.GONE);
            tv_web.setVisibility(View.GONE);
            tv_web_contant.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            tv_phone_contant.setVisibility(View.GONE);
        }




        // Closes the wait dialog that initView opened.
        WaitDialog.dismiss();

    }


    @Override
    public void onClick(View view) {
        // Every branch except img_cancel, ll_hz, ll_rongyu, tv_headall and user_open reads data.
        // Those branches therefore assume onUserContant has already run.
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.ll_hz:
                // ll_hz and ll_rongyu open the full cooperation and awards lists with the same
                // extras the strip item clicks use.
                Intent intentHz = new Intent(this, UserCooperateActivity.class);
                intentHz.putExtra("user_id", uid);
                intentHz.putExtra("user_type", type);
                intentHz.putExtra("homepage",0);
                startActivity(intentHz);
                break;
            case R.id.ll_rongyu:
                Intent intentRy = new Intent(this, UserAwardsActivity.class);
                intentRy.putExtra("user_id", uid);
                intentRy.putExtra("user_type", type);
                intentRy.putExtra("homepage",0);
                startActivity(intentRy);
                break;
            case R.id.rl_head:
                String substring;
                if (data.getHead_img().startsWith("http://jc")) {

                    if(data.getHead_img().contains("-")){
                        substring = data.getHead_img().substring(0, data.getHead_img().lastIndexOf("-"));
                    }else {
                        substring=data.getHead_img();
                    }

                } else {
                    substring = data.getHead_img();
                }

                ImagePreview.getInstance().setContext(OtherNewUserActivity.this).setIndex(0).setImage(substring).start();
                break;
            case R.id.tv_message:
                // A chat opens only when is_mutual is "1". For type "1" the chat is with this uid;
                // otherwise it is with the profile's admin_uid, sent as a type "1" user. Without a
                // mutual follow, a dialog offers the leave-message form instead.
                if(data.getIs_mutual().equals("1")){
                    if (type.equals("1")){
                        chatModel.createChat(uid,type,OtherNewUserActivity.this);
                    }else {
                        chatModel.createChat(data.getAdmin_uid(),"1",OtherNewUserActivity.this);
                    }
                }else {
                    MessageDialog.build()
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                            .setTitle(getString(R.string.no_follow_no_chat))
                            .setOkButton(getString(R.string.send_leave_word), new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    WaitDialog.dismiss();
                                    showLeaveMessage();
                                    return false;
                                }
                            }).setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            WaitDialog.dismiss();
                            return false;
                        }
                    })
                            .setButtonOrientation(LinearLayout.VERTICAL)
                            .setCancelable(false)
                            .show();
                }

                break;
            case R.id.img_right_fore:
                Intent intent = new Intent(this, AllShareActivity.class);
                intent.putExtra("sharetype", "6");
                // The whole data object is passed as the "per" extra, so DataBean must be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("per", data);
                intent.putExtra("user_type", type);
                this.startActivity(intent);
                break;
            case R.id.iv_add_label:
                Intent intentLabel = new Intent(this, UserLabelActivity.class);
                // Sets ismy to "0" when the head image matches the saved cover and "1" otherwise.
                // The ll_label branch below builds the same intent.
                if (data.getHead_img().equals(headimg)) {
                    intentLabel.putExtra("ismy", "0");
                } else {
                    intentLabel.putExtra("ismy", "1");
                }

                intentLabel.putExtra("uid", uid);
                intentLabel.putExtra("user_type", type);

                startActivity(intentLabel);
                break;
            case R.id.ll_label:
                Intent intentLabel1 = new Intent(this, UserLabelActivity.class);
                if (data.getHead_img().equals(headimg)) {
                    intentLabel1.putExtra("ismy", "0");
                } else {
                    intentLabel1.putExtra("ismy", "1");
                }

                intentLabel1.putExtra("uid", uid);
                intentLabel1.putExtra("user_type", type);

                startActivity(intentLabel1);
                break;
            case R.id.tv_sub:
                // Stops on an existing subscription first, then on a zero price. Only a nonzero
                // pay_price reaches addSubscribe.
                if (data.isIs_subcribe()) {
                    showToast(getString(R.string.you_sub_repeat));
                    return;

                }

                if (data.getPay_price().doubleValue() == 0.0) {
                    showToast(getString(R.string.pep_no_sub_open));
                    return;
                }
                mutualConcernModel.addSubscribe(data.getUid(), type, this);

                break;
            case R.id.tv_attention:
                // follow is set to 1 before either path, so onFollowSucc reloads the whole
                // profile. When the user already follows, the request goes out only after the
                // CommonDialog is confirmed; otherwise it is sent at once through the same
                // postFollow.
                follow = 1;
                if (data.isIs_follow()) {
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setOnConfirmListener(view1 -> {
                        myPostFollowPre.postFollow(data.getUid(), type, this);
                        dialog.dismiss();
                    });
                    dialog.attention();
                    return;
                }
                myPostFollowPre.postFollow(data.getUid(), type, OtherNewUserActivity.this);

                break;
            case R.id.tv_headall:
                Intent intentInterest = new Intent(this, InterestPcActivity.class);
                intentInterest.putExtra("uid", uid);
                intentInterest.putExtra("user_type", type);
                startActivity(intentInterest);
                break;
            case R.id.user_open:
                // The first tap shows recoHead and switches the icon to user_close; the next tap
                // hides it again and restores user_open.
                if (useropenType) {
                    useropenType = false;
                    recoHead.setVisibility(View.GONE);
                    userOpen.setImageResource(R.drawable.user_open);
                } else {
                    useropenType = true;
                    recoHead.setVisibility(View.VISIBLE);
                    userOpen.setImageResource(R.drawable.user_close);
                }
                break;
            case R.id.tv_laqun:
                PullCollectListFg dialogFragment = new PullCollectListFg();
                dialogFragment.show(getFragmentManager(), "createDialogFragment");
                Bundle bundle1 = new Bundle();
                // The collect-list dialog receives only the profile uid, under the key user_id.
                bundle1.putString("user_id", data.getUid());
                dialogFragment.setArguments(bundle1);
                break;

            case R.id.tv_web:
                // Applies the same scheme handling as the commerce links before sending
                // ACTION_VIEW.
                String web = data.getOfficial_website();
                Intent webIntent=new Intent("android.intent.action.VIEW");
                if (web.startsWith("http://") || web.startsWith("https://")){
                    webIntent.setData(Uri.parse(web));
                }else {
                    webIntent.setData(Uri.parse("http://"+web));
                }
                startActivity(webIntent);
                break;
            case R.id.tv_phone:

                // The menu has a single entry, so which is not checked. Picking that entry copies
                // official_tel to the clipboard as plain text.
                BottomMenu.show(new String[]{getString(R.string.copy_phone)})
                        .setMessage("联系品牌方")
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
                                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                                //创建剪贴数据集，分别对应 纯文本的复制，意图（intent），url等
                                ClipData clip = ClipData.newPlainText("Label", data.getOfficial_tel());
                                //把数据给剪贴板
                                clipboard.setPrimaryClip(clip);

                                return false ;
                            }
                        });

                break;






            default:
                break;
        }
    }

    /**
     * Opens the leave-message sheet addressed to this profile's uid and type. It is reached only
     * from the dialog shown when there is no mutual follow.
     */
    private void showLeaveMessage() {
        MessageLeaveFg messageLeaveFg = new MessageLeaveFg();
        messageLeaveFg.show(getSupportFragmentManager(), "");

        Bundle bundle2 = new Bundle();
        bundle2.putString("to_uid", uid);
        bundle2.putString("to_type", type);
        messageLeaveFg.setArguments(bundle2);
    }

    @Override
    public void onFollowSucc(String s) {
        // With follow 1, the profile is requested again so the header button and counts refresh.
        // With follow 2, only the tapped grid row's select flag flips and that row is redrawn. The
        // success toast shows in both cases.
        if (follow == 1) {
            initData();
        } else {
            if (item.isSelect()) {
                item.setSelect(false);

            } else {
                item.setSelect(true);
            }
            interestUserAdapter.notifyItemChanged(followpos);
        }


        showToast(getString(R.string.operation_suc));

    }

    @Override
    public void onFollowError(String s) {
        // A failed follow only shows a toast; follow, followpos and the UI stay as they were.
        showToast(getString(R.string.operation_error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile every time the activity resumes, so changes made on screens opened
        // from here appear on return. onUserContant then runs again and rebuilds the label and
        // commerce adapters.
        initData();
    }

    @Override
    public void onSucChatCreate(CreateChatResult result) {
        CreateChatResult.DataBean data1 = result.getData();
        // Opens the chat list with the new chat id and the nickname from the loaded profile.
        Intent intent = new Intent(this, ChatListActivity.class);
        intent.putExtra("chat_id",data1.getChat_id());
        intent.putExtra("nickName",data.getNickname());
        startActivity(intent);
    }

    @Override
    public void onErChatCreate(String er) {
        showToast(er);
    }

    @Override
    public void onBSuccess(CompleteResult completeResult) {

    }

    @Override
    public void onError(String erro) {

    }

    @Override
    public void onNoData(String nodata) {

    }

    @Override
    public void onNoLog() {

    }

    @Override
    public void onLogine() {

    }

    /**
     * A successful subscription changes nothing on screen; only a failure, in onSubEr, shows its
     * message.
     */
    @Override
    public void onSubSuc(AddSubscribeResult addSubscribeResult) {

    }

    @Override
    public void onSubEr(String msg) {
        showToast(msg);
    }

    @Override
    public void onSucAwards(UserAwardsResult result) {
        // The local list shadows the data profile field inside this method. The strip shows at
        // most three awards: with 5 awards, items 0 to 2 appear and tvRyOr becomes visible; with 3
        // or fewer, all appear and tvRyOr stays hidden.
        List<UserAwardsResult.DataBean> data = result.getData();
        llRongyu.setVisibility(View.VISIBLE);
        if (data.size() > 3) {
            List<UserAwardsResult.DataBean> awards = data.subList(0, 3);
            homeAwardsAp.setNewData(awards);
            tvRyOr.setVisibility(View.VISIBLE);
        } else {
            homeAwardsAp.setNewData(data);
            tvRyOr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorAwards(String error) {
        // Errors and empty results both hide the strip container together with tvRyOr.
        tvRyOr.setVisibility(View.GONE);
        llRongyu.setVisibility(View.GONE);
    }

    @Override
    public void onNoAwards() {
        tvRyOr.setVisibility(View.GONE);
        llRongyu.setVisibility(View.GONE);
    }

    @Override
    public void onSucUserCooperate(UserCooperateResult result) {
        // Uses the same three-item cap as awards, with tvHzOr. For example, 4 entries show the
        // first 3 and make tvHzOr visible.
        List<UserCooperateResult.DataBean> data = result.getData();
        llHz.setVisibility(View.VISIBLE);
        if (data.size() > 3) {
            List<UserCooperateResult.DataBean> userCooperate = data.subList(0, 3);
            homeCooperateAp.setNewData(userCooperate);
            tvHzOr.setVisibility(View.VISIBLE);
        } else {
            homeCooperateAp.setNewData(data);
            tvHzOr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorUserCoop(String error) {
        // Both failure paths, error and no data, hide the cooperation strip and tvHzOr.
        tvHzOr.setVisibility(View.GONE);
        llHz.setVisibility(View.GONE);
    }

    @Override
    public void onNoUserUserCoop() {
        tvHzOr.setVisibility(View.GONE);

        llHz.setVisibility(View.GONE);
    }
}
