/*
 * Drives the cloud meeting home screen: a horizontal category list, a banner of recommended
 * meetings, a user list with follow buttons, a paged meeting list, a column row, and a one-tab
 * pager holding a CloudMeetFragment. initView wires the injected views and the click listeners
 * that open other activities. initData sends three requests through CloudMeetModel, and the
 * view-interface callbacks fill the adapters with the results. Pull-to-refresh, onResume and a
 * MainFgEvent with index 1 all go through onRefresh, which resets page to 1, repeats initData and
 * posts an AllEvent. The load-more listener and the HomeMeet callbacks share page, and item plus
 * followPos carry a follow tap through to its result.
 */
package cn.elleRo.cloudmeet.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.AllEvent;
import cn.elleRo.cloudmeet.activity.AllMeetMyActivity;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.activity.CloudEffectActivity;
import cn.elleRo.cloudmeet.activity.ColumnDesActivity;
import cn.elleRo.cloudmeet.activity.MeetColumnAllActivity;
import cn.elleRo.cloudmeet.activity.MeetTopicHNActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetHeadAdapter;
import cn.elleRo.cloudmeet.adapter.CloudMeetingBannerAdapter;
import cn.elleRo.cloudmeet.adapter.CloudMeetingUserAdapter;
import cn.elleRo.cloudmeet.adapter.HomeMeetAdapter;
import cn.elleRo.cloudmeet.adapter.MeetColumnFgAp;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HeadMeetResult;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.cloudmeet.view.HeedMeatView;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.cloudmeet.view.MeetColumnView;
import cn.elleRo.main.event.MainFgEvent;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.search.activity.HotSearchActivity;
import cn.elleRo.utils.LanguageUtil;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.OnItemFun2;
import cn.elleRo.utils.ViewPager2Helper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//云视频  会议
public class CloudMeetingFg extends BaseFragment implements HeedMeatView, FollowView, SwipeRefreshLayout.OnRefreshListener, HomeMeetView, MeetColumnView {
    ImageView imgOpt;
    RecyclerView ryMeet;
    MagicIndicator magicIndicator;
    ViewPager2 cloudMeedVp;
    RecyclerView ryMeetUser;
    TextView tvAllLook;
    BannerViewPager bannerView;
    ConstraintLayout fl;
    TextView huati;
    SwipeRefreshLayout swp;
    AppBarLayout applayout;
    private CloudMeetingBannerAdapter cloudMeetingBannerAdapter;
    private CloudMeetHeadAdapter cloudMeetHeadAdapter;
    private CloudMeetingUserAdapter cloudMeetingUserAdapter;
    /**
     * Null until initView first runs; the check there stops the title and the fragment from being
     * added again when initView runs on the same instance.
     */
    private CloudMeetFragment cloudMeetFragment;
    /**
     * fragmentList and titleList are kept index-aligned: title i labels fragment i, and the
     * indicator takes its tab count from titleList.size().
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private NewPagerAdapter pagesAdapter;
    private CloudMeetModel cloudMeetModel;
    private MyPostFollowPre myPostFollowPre;
    /**
     * The user whose follow button was last tapped. onFollowSucc flips the follow state of this same object,
     * so it must be set before postFollow is called.
     */
    HeadMeetResult.DataBean.UsersBean item;
    TextView tvAllMy;
    RelativeLayout rlMyMeet;
    RecyclerView ryMeetMy;
    private HomeMeetAdapter homeMeetAdapter;
    /**
     * Page of the meeting list that was last requested, starting at 1. Load-more raises it before
     * sending the request, and a failed later page lowers it back.
     */
    private int page = 1;
    ImageView ivSearch;
    /**
     * These views are looked up in onViewCreated rather than by the injector, so they are not
     * cleared by reset.
     */
    private LinearLayout ll_column;
    private TextView tv_all_column;
    private RecyclerView ry_meet_column;
    private MeetColumnFgAp meetColumnFgAp;
    private CoordinatorLayout coordinator;
    TextView ts;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cloud_meet;
    }

    /**
     * The refresh spinner is switched on here and is only switched off by onSucHeadMeet or
     * onErrorHeadMeet.
     */
    @Override
    public void initView() {
        swp.setOnRefreshListener(this);
        swp.setRefreshing(true);
        //点击搜索
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                startActivity(intent);
            }
        });
        //查看所有我的会议
        tvAllMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AllMeetMyActivity.class);
                startActivity(intent);
            }
        });

        if (cloudMeetFragment == null) {
            titleList.add(getString(R.string.meet_interaction));
            // The body runs exactly once, giving a single tab with show_type 0 to match the single
            // title added above.
            for (int i = 0; i < 1; i++) {
                cloudMeetFragment = new CloudMeetFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("show_type", 0);
                cloudMeetFragment.setArguments(bundle);
                fragmentList.add(cloudMeetFragment);
            }
        }
        // Built on the child fragment manager and this fragment's lifecycle, so the page fragments
        // live as children of this one.
        pagesAdapter = new NewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragmentList, titleList);
        // The limit is ViewPager2's default (-1). The first child of a ViewPager2 is its inner
        // RecyclerView; prefetch and the view cache are turned off so pages are not built ahead or
        // kept after leaving the screen.
        cloudMeedVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) cloudMeedVp.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) cloudMeedVp.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) cloudMeedVp.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter is set only after the inner RecyclerView is tuned. initMagicIndicator comes
        // next because it binds the indicator to this pager.
        cloudMeedVp.setAdapter(pagesAdapter);
        initMagicIndicator();


        tvAllLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CloudEffectActivity.class);
                startActivity(intent);
            }
        });
        //banner
        cloudMeetingBannerAdapter = new CloudMeetingBannerAdapter();
        //头部轮播
        ryMeet.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cloudMeetHeadAdapter = new CloudMeetHeadAdapter(0);
        ryMeet.setAdapter(cloudMeetHeadAdapter);
        cloudMeetHeadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the ll_all child opens the topic screen; any other child view that
                // reports a click is ignored.
                HeadMeetResult.DataBean.CatesBean item = cloudMeetHeadAdapter.getItem(position);
                if (view.getId() == R.id.ll_all) {
                    Intent intent = new Intent(getActivity(), MeetTopicHNActivity.class);
                    intent.putExtra("topic_name", item.getCate_name());
                    intent.putExtra("topic_id", item.getCate_id());
                    intent.putExtra("cateType", 1);
                    startActivity(intent);
                }
            }
        });
        // The banner is tied to the fragment lifecycle and built here without data; its items
        // arrive later through refreshData in onSucHeadMeet.
        bannerView.setLifecycleRegistry(getLifecycle()).setAdapter(cloudMeetingBannerAdapter).create();
        huati.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HuaTiActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });
        ryMeetUser.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        cloudMeetingUserAdapter = new CloudMeetingUserAdapter(0);
        ryMeetUser.setAdapter(cloudMeetingUserAdapter);
        cloudMeetingUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A follow tap is kept in a field because the follow callback reads it later.
                HeadMeetResult.DataBean.UsersBean user = cloudMeetingUserAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_all:
                        Intent intent = new Intent(getActivity(), OtherNewUserActivity.class);
                        intent.putExtra("uid", user.getUid());
                        intent.putExtra("type", user.getUser_type());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        item = user;
                        followPos = position;
                        // The reply comes back through onFollowSucc or onFollowError, because this
                        // fragment is passed in as the FollowView.
                        myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), CloudMeetingFg.this);
                        break;
                    default:
                        break;
                }
            }
        });
        ryMeetMy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        homeMeetAdapter = new HomeMeetAdapter(0);
        ryMeetMy.setAdapter(homeMeetAdapter);
        // page is raised before the request, so the callbacks see a value above 1 and append
        // rather than replace. All other arguments match the first-page call in initData, so later
        // pages come from the same query.
        homeMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                cloudMeetModel.HomeMeet(page, "", "", "", 9, "", "", "", CloudMeetingFg.this);
            }
        });
        homeMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean item = homeMeetAdapter.getItem(position);
                if (view.getId() == R.id.rl) {
                    Intent intent = new Intent(getActivity(), CloudDesActivity.class);
                    intent.putExtra("mettid", item.getMeeting_id());
                    startActivity(intent);
                }
            }
        });
        // i is 0 when the app bar is fully expanded and negative as it collapses. Pull-to-refresh
        // is therefore only enabled while the bar is fully open; otherwise a downward drag would
        // refresh instead of expanding the bar.
        applayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                swp.setEnabled(i >= 0);
            }
        });
        // Registration lets doubleRefresh receive MainFgEvent; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_all_column = view.findViewById(R.id.tv_all_column);
        ll_column = view.findViewById(R.id.ll_column);
        ry_meet_column = view.findViewById(R.id.ry_meet_column);
        coordinator = view.findViewById(R.id.coordinator);
        // The column row starts hidden and becomes visible only when onSucMeetColumn delivers a
        // result.
        ll_column.setVisibility(View.GONE);
        tv_all_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MeetColumnAllActivity.class);
                startActivity(intent);
            }
        });
        ry_meet_column.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        meetColumnFgAp = new MeetColumnFgAp(0);
        ry_meet_column.setAdapter(meetColumnFgAp);
        meetColumnFgAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetColumnResult.DataBean item = meetColumnFgAp.getItem(position);
                if (view.getId() == R.id.ll_all) {
                    Intent intent = new Intent(getActivity(), ColumnDesActivity.class);
                    intent.putExtra("column_id", item.getColumn_id());
                    intent.putExtra("columnName", item.getName());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initData() {
        // leng becomes EN only when the locale language is exactly en; any other language sends an
        // empty value to the head request.
        Locale currentLocale = LanguageUtil.getCurrentLocale(getActivity());
        LogUtils.log888(currentLocale.getLanguage() + "   LSNGE");
        String leng = "";
        if (currentLocale.getLanguage().equals("en")) {
            leng = "EN";
        } else {
            leng = "";
        }
        cloudMeetModel = new CloudMeetModel();
        //头部
        cloudMeetModel.getMeetHead(leng, this);
        // Created here rather than in initView, and the follow tap in initView calls it, so
        // initData must have run before a follow tap is handled.
        myPostFollowPre = new MyPostFollowPre();
        //我的会议
        cloudMeetModel.HomeMeet(page, "", "", "", 9, "", "", "", this);
        cloudMeetModel.getMeetColumn(1, "0", this);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(false); //有多少个标题可滑动
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title views are built per index when the navigator asks for them. titleText is
                // captured by the listener below, so selection changes restyle this same inflated
                // view.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.custom_tv_cloud, null);
                TextView titleText = view.findViewById(R.id.title_text);
                titleText.setText(titleList.get(index));
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) { //选中
                        titleText.setTextColor(Color.parseColor("#FFFFFF"));
                        titleText.setTextSize(20);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#666666"));
                        titleText.setTextSize(16);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap moves the pager to that index; the indicator follows the
                        // pager through the binding at the end of this method.
                        cloudMeedVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator shape is drawn under the titles; selection is
                // shown only through the text styling.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, cloudMeedVp);
    }

    @Override
    public void onSucHeadMeet(HeadMeetResult headMeetResult) {
        // Categories and users are replaced on every successful reply. The banner section depends
        // on whether any recommended meetings came back.
        List<HeadMeetResult.DataBean.CatesBean> cates = headMeetResult.getData().getCates();
        cloudMeetHeadAdapter.setNewData(cates);
        List<HeadMeetResult.DataBean.UsersBean> users = headMeetResult.getData().getUsers();
        cloudMeetingUserAdapter.setNewData(users);
        List<HeadMeetResult.DataBean.CommendMeetingsBean> commend_meetings = headMeetResult.getData().getCommend_meetings();
        // The reply can arrive after the injected fields have been cleared, hence the null checks.
        // With zero recommended meetings the whole fl container is hidden rather than showing an
        // empty banner.
        if (fl != null && bannerView != null) {
            if (commend_meetings.size() > 0) {
                fl.setVisibility(View.VISIBLE);
                bannerView.refreshData(commend_meetings);
            } else {
                fl.setVisibility(View.GONE);
            }
        }
        if (swp != null) {
            swp.setRefreshing(false);
        }
        // Set again on every successful reply; it opens the detail screen for the tapped
        // recommended meeting.
        cloudMeetingBannerAdapter.setOnItemFun2(new OnItemFun2<HeadMeetResult.DataBean.CommendMeetingsBean, Integer>() {
            @Override
            public void click(HeadMeetResult.DataBean.CommendMeetingsBean commendMeetingsBean, Integer integer) {
                Intent intent = new Intent(getContext(), CloudDesActivity.class);
                intent.putExtra("mettid", commendMeetingsBean.getMeeting_id());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onErrorHeadMeet(String err) {
        // A failed head request only logs and stops the spinner, so the lists keep whatever they
        // showed before.
        LogUtils.log888("erheeeeed     " + err);
        if (swp != null) {
            swp.setRefreshing(false);
        }
    }

    @Override
    public void onSucHomeMeet(HomeMeetResult homeMeetResult) {
        // Returns before touching the adapter if the injected views were cleared while the request
        // was running.
        if (rlMyMeet == null || ryMeetMy == null) return;
        rlMyMeet.setVisibility(View.VISIBLE);
        ryMeetMy.setVisibility(View.VISIBLE);
        List<HomeMeetResult.DataBean> data = homeMeetResult.getData();
        // For example, a first page of 12 items replaces the list and leaves load-more active,
        // while 7 items also ends it. A later page is appended and only closes the current
        // load-more round.
        if (page == 1) {
            homeMeetAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                homeMeetAdapter.loadMoreEnd();
            }
        } else {
            homeMeetAdapter.addData(data);
            homeMeetAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorHomeMeet(String err) {
        // A failed first page changes nothing. A failed later page, for example page 3, sets page
        // back to 2 so the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            homeMeetAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoHome() {
        // An empty first page hides the whole section and clears the adapter. An empty later page
        // shows a toast and ends load-more.
        if (page == 1) {
            if (rlMyMeet == null || ryMeetMy == null) return;
            rlMyMeet.setVisibility(View.GONE);
            ryMeetMy.setVisibility(View.GONE);
            homeMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            homeMeetAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNo() {
        LogUtils.log888("no");
    }

    @Override
    public void onLogin() {
        LogUtils.log888("log");
    }

    int followPos;

    @Override
    public void onFollowSucc(String s) {
        // Flips the stored user's follow flag locally instead of reloading the list, and shows the
        // toast matching the new state.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        // Redraws only the tapped row, using the position saved when the follow button was
        // pressed.
        cloudMeetingUserAdapter.notifyItemChanged(followPos);

    }

    @Override
    public void onFollowError(String err) {
        showToast(err);

    }

    @Override
    public void onRefresh() {
        // a refresh reloads the meeting list from its first page
        page = 1;
        // initData creates the model and presenter again and sends all three requests again. The
        // AllEvent post lets other subscribers reload as well.
        initData();
        //所有主题
        EventBus.getDefault().post(new AllEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume runs a full refresh, so the screen is reloaded whenever it comes back into
        // view.
        onRefresh();
    }

    @Override
    public void onSucMeetColumn(MeetColumnResult meetColumnResult) {
        // Shows the column row and replaces its items with the result.
        ll_column.setVisibility(View.VISIBLE);
        List<MeetColumnResult.DataBean> data = meetColumnResult.getData();
        meetColumnFgAp.setNewData(data);

    }

    @Override
    public void onErrorMeetColumn(String err) {
        // Both a failed request and an empty result hide the column row.
        ll_column.setVisibility(View.GONE);
    }

    @Override
    public void onNoMeetColumn() {
        ll_column.setVisibility(View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doubleRefresh(MainFgEvent mainFgEvent) {
        // Only index 1 acts. If the app bar behavior has a non-zero offset, meaning the bar is
        // scrolled, the offset is reset and the bar is expanded with animation before refreshing.
        // That returns the screen to the top and lets onOffsetChanged enable pull-to-refresh
        // again.
        if (mainFgEvent.getIndex() == 1) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) applayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                    applayout.setExpanded(true, true);
                }
            }
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus when the fragment is destroyed, matching the register at the
        // end of initView.
        EventBus.getDefault().unregister(this);

    }
}
