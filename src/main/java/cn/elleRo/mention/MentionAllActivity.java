/*
 * Screen for picking users to mention, split into two MentionFg pages, brands and people, under a
 * MagicIndicator tab strip. initView reads the isHomePage and guanliantiji extras, passes them to
 * both pages and to the search screen, and keeps searchtype in step with the visible tab. initData
 * asks MainPresenter and AirportModel for the current user's data. The replies come back through
 * this activity's PersonalCenterView and OtherUserView methods and are only stored for the invite
 * button. The release button reads every stored MentionUser on a worker thread, sends them to
 * MyPresenter as one string, and closes the screen once the upload succeeds.
 */
package cn.elleRo.mention;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.activity.AddFrActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.mention.dao.MentionDatabase;
import cn.elleRo.mention.dao.MentionUser;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.AddUserCooperateResult;
import cn.elleRo.my.view.AddUserCooperateView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.MoveImageView;
import cn.elleRo.utils.ViewPager2Helper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as its own click listener and as the callback for three requests; each callback at most
 * stores data, shows a toast or finishes.
 */
public class MentionAllActivity extends BaseActivity implements View.OnClickListener, AddUserCooperateView, PersonalCenterView, OtherUserView {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private NewPagerAdapter pagesAdapter;

    /**
     * Filled by MentionAllActivity$$ViewInjector.inject; tv_invite is looked up inside initView
     * instead.
     */
    TextView imgCancel;
    ViewPager2 mentionVp;
    MagicIndicator magicIndicator;
    private TextView tv_invite;

    ImageView ivS;
    TextView searchTv;
    RelativeLayout rlSearch;

    MoveImageView homeRelease;

    /**
     * After initView this points at the last page built, the people page; a non-null value also
     * marks the pages as already created.
     */
    private MentionFg mentionFg;
    private String uiduser;
    private String type;

    /**
     * Both stay null until their replies arrive; the invite button passes whatever they hold at
     * the moment of the tap.
     */
    private OtherUserResult.DataBean otheruserdata;
    private PersonalCenterBean.DataBean perData;

    private AirportModel airportModel;
    private MainPresenter presenter;

    /**
     * Search mode handed to MentionSearchActivity: 2 while the brand tab is shown and 1 for
     * people, matching each page's userType.
     */
    private int searchtype = 2;
    /**
     * Copied from the launching intent in initView, default 0, and forwarded to both pages and to
     * search.
     */
    private int guanliantiji=0;
    private boolean isHomePage=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mention_all;
    }

    @Override
    protected void initView() {
        rlSearch.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        homeRelease.setOnClickListener(this);

        tv_invite = findViewById(R.id.tv_invite);
        // Both flags must be read before the pages are built below, because each page's arguments
        // copy them.
        isHomePage= getIntent().getBooleanExtra("isHomePage",false);
        guanliantiji= getIntent().getIntExtra("guanliantiji",0);
        // Only tv_invite differs between the two modes; the release button is hidden either way.
        if (isHomePage) {
            homeRelease.setVisibility(View.GONE);
            tv_invite.setVisibility(View.VISIBLE);
        } else {
            homeRelease.setVisibility(View.GONE);
            tv_invite.setVisibility(View.GONE);

        }
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        // The guard keeps pages and titles from being added twice; titles go in the same order as
        // the pages, brands first.
        if (mentionFg == null) {
            titleList.add(getString(R.string.all_brand));
            titleList.add(getString(R.string.all_figure));

            // first page lists brands (userType 2), second lists people (userType 1)
            for (int i = 0; i < 2; i++) {
                mentionFg = new MentionFg();
                Bundle bundle = new Bundle();
                bundle.putInt("userType", 2 - i);
                // Each page gets its own Bundle; one shared Bundle would let the second page's
                // userType overwrite the first's.
                bundle.putInt("guanliantiji", guanliantiji);
                bundle.putString("labelId", "");
                bundle.putBoolean("isHomePage", isHomePage);
                mentionFg.setArguments(bundle);
                fragmentList.add(mentionFg);

            }
        }
        // Built after fragmentList is complete, with the activity's fragment manager and
        // lifecycle.
        pagesAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, titleList);
        // The default offscreen limit is kept. The next lines take the pager's internal
        // RecyclerView as child 0 and turn off item prefetch and view caching.
        mentionVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) mentionVp.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) mentionVp.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) mentionVp.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);

        mentionVp.setAdapter(pagesAdapter);

        // titleList is already filled, so the navigator reports two tabs.
        initMagicIndicator();

        mentionVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 is the brand page (userType 2). Example: swiping to position 1 sets
                // searchtype to 1 and the hint to "搜索人物".
                if (position == 0) {
                    searchtype = 2;
                    searchTv.setText("搜索品牌");
                } else {
                    searchtype = 1;
                    searchTv.setText("搜索人物");
                }
            }
        });

        // Invite extras: sharetype "1", both profile objects (null if their requests have not
        // answered) and the user type read in initData.
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MentionAllActivity.this, AddFrActivity.class);
                intent.putExtra("sharetype", "1");
                intent.putExtra("per", otheruserdata);
                intent.putExtra("perdt", perData);
                intent.putExtra("user_type", type);
                startActivity(intent);
            }
        });
    }

    /**
     * Tabs come from titleList: grey when idle, black when selected, with a black line under the
     * selected title as wide as its text.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                // index is the tab position, so tapping the second title moves the pager to page
                // 1.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mentionVp.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.BLACK);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, mentionVp);
    }



    @Override
    protected void initData() {
        // type and uid come from stored preferences and are empty if never saved; the activity
        // passes itself so the replies fill perData and otheruserdata.
        type = SPUtils.getInstance(this).getValue("type", "");
        uiduser = SPUtils.getInstance(this).getValue("uid", "");

        presenter = new MainPresenter();
        presenter.setIdentify(type, this);
        airportModel = new AirportModel();
        airportModel.getOtherUser(uiduser, type, "2", this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_cancel) {
            finish();
        } else if (id == R.id.rl_search) {
            Intent intent = new Intent(this, MentionSearchActivity.class);
            intent.putExtra("searchType", searchtype);
            intent.putExtra("guanliantiji",guanliantiji);

            startActivity(intent);
        } else if (id == R.id.home_release) {
            // A new builder for each tap, so repeated taps never append to an earlier string.
            StringBuilder mentionIdType = new StringBuilder();

            // reads the stored mentions off the main thread and uploads them as "userId-userType" pairs
            new Thread(new Runnable() {
                @Override
                public void run() {

                    allMentionUsers = MentionDatabase.getInstance(MentionAllActivity.this, "").mentionUserDao().getAllMentionUsers();
                    LogUtils.log888(allMentionUsers.size() + " 数组数量");
                    Gson gson = new Gson();

                    // Logging pass only: each row is dumped as JSON before the upload string is
                    // built.
                    for (int i = 0; i < allMentionUsers.size(); i++) {
                        String s = gson.toJson(allMentionUsers.get(i));
                        LogUtils.log888(s + "  jjjjj");
                    }

                    // Joins entries as userId-userType, with commas only between them: (5, type 1)
                    // and (9, type 2) give "5-1,9-2". An empty table gives an empty string, which
                    // is still sent.
                    for (int i = 0; i < allMentionUsers.size(); i++) {
                        String userType = allMentionUsers.get(i).getUserType();
                        String s = allMentionUsers.get(i).getUserId() + "-" + userType;
                        mentionIdType.append(s);
                        if (i < allMentionUsers.size() - 1) {
                            mentionIdType.append(",");
                        }
                    }
                    LogUtils.log888(mentionIdType.toString() + "  数据提及展示");
                    // Called on the worker thread; the activity is passed as the
                    // AddUserCooperateView that receives the outcome.
                    myPresenter.AddUserCooperate(mentionIdType.toString(), MentionAllActivity.this);
                }
            }).start();
        }
    }

    /**
     * Set up when the activity is constructed, so it exists on the first release tap without
     * waiting for initData.
     */
    private MyPresenter myPresenter = new  MyPresenter();
    /**
     * Replaced as a whole by each upload run on the worker thread; the empty list is only the
     * starting value.
     */
    private List<MentionUser> allMentionUsers = new ArrayList<>();

    @Override
    public void onSucAddUserCoop(AddUserCooperateResult data) {
        // Success shows the toast "上传成功" and closes the screen; a failure keeps it open and shows
        // the returned message.
        showToast("上传成功");
        finish();
    }

    @Override
    public void onErrorAddUserCoop(String message) {
        showToast(message);
    }


    @Override
    public void onUserContant(OtherUserResult result) {
        // Only stored for the invite button; nothing is displayed.
        otheruserdata = result.getData();
    }

    @Override
    public void onNoData(String s) {

    }

    @Override
    public void onSelectedSuccess(PersonalCenterBean result) {

        // Stored for the invite button, where it is passed as perdt.
        perData = result.getData();
    }


    @Override
    public void onError(String errorMeg) {

    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onNoLog() {

    }
}
