/*
 * Builds the project cloud home screen. It has a search bar, an area filter, four fixed shortcut
 * icons, an auto-scrolling list of projects, a row of today's labels, and a tab strip bound to a
 * pager with one PcFg page. initView wires the views and click handlers, and initData starts
 * loading. Loading is a chain: getProSub answers in proSubSuc, which fills the scrolling list and
 * total count and then requests index info. That answer arrives in onSucCoorIndexInfo and fills
 * the label row. Area changes arrive as pcEvent through EventBus while the fragment is registered,
 * from initView until onDestroyView.
 */
package cn.elleRo.airport.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorLabelActivity;
import cn.elleRo.airport.activity.CoorLabelSearchActivity;
import cn.elleRo.airport.activity.HumanityActivity;
import cn.elleRo.airport.adapter.PageAdapter;
import cn.elleRo.airport.adapter.ProSubOpenAdapter;
import cn.elleRo.airport.adapter.ProTitleAdapter;
import cn.elleRo.airport.adapter.ProTodayLabelAdapter;
import cn.elleRo.airport.event.pcEvent;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.CoorGetIndexInfoData;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.view.CoorGetIndexInfoView;
import cn.elleRo.airport.view.GetProSubView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.result.CoorIconResult;
import cn.elleRo.search.activity.ProCoorSearchActivity;
import cn.elleRo.utils.AutoPollRecyclerView;
import cn.elleRo.utils.GridSpacingItemDecoration;
import cn.elleRo.utils.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectCloudFg extends BaseFragment implements GetProSubView, CoorGetIndexInfoView {
    // Views are bound by ProjectCloudFg$$ViewInjector
    ImageView imgOpt;
    ImageView ivS;
    TextView searchTv;
    RelativeLayout rlSearch;
    TextView filterTvAreaProvince;
    RelativeLayout rlFilterAreaProvince;
    AutoPollRecyclerView rySubRecy;
    TextView tvElleRo;
    RecyclerView iconRy;
    RecyclerView ryTodayLabel;
    MagicIndicator magicIndicator;
    ViewPager cloudMeedVp;
    TextView tvLabel;
    /**
     * Parallel lists: the title at index i labels the fragment at index i. Both PageAdapter and
     * the tab navigator read them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private PageAdapter pagesAdapter;
    private ProSubOpenAdapter proSubOpenAdapter;

    private CoorModel coorModel;
    private ProTitleAdapter proTitleAdapter;
    /**
     * Fields outlive a recreated view, so checking pcFg keeps the page and its title from being
     * added a second time when initView runs again.
     */
    private PcFg pcFg;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreEvent(pcEvent event) {
        // An event with an empty area code leaves the shown area name unchanged.
        if (!event.getAreaCode().isEmpty()) {
            filterTvAreaProvince.setText(event.getAreName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initView. EventBus rejects a second registration of the
        // same subscriber, so without this the next initView would fail.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.pro_cloud_fg;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        if (pcFg == null) {
            titleList.add("最新发布");
            pcFg = new PcFg();

            fragmentList.add(pcFg);
        }
        // A new adapter is built on the child fragment manager each time the view is created.
        pagesAdapter = new PageAdapter(getChildFragmentManager(), fragmentList, titleList);
        cloudMeedVp.setAdapter(pagesAdapter);
        initMagicIndicator();

        rlSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ProCoorSearchActivity.class);
            intent.putExtra("sw", "");
            startActivity(intent);
        });

        rlFilterAreaProvince.setOnClickListener(v -> {
            AirAddressFg airAddressFg = new AirAddressFg();
            // The area picker is shown as a dialog owned by the child fragment manager, with an
            // empty tag.
            airAddressFg.show(getChildFragmentManager(), "");
        });

        // Each shortcut carries a code, a label and an icon. Code "11" opens label search, and any
        // other code goes to HumanityActivity with its code and label; tapping the second entry,
        // for example, sends code "12".
        List<CoorIconResult> list = new ArrayList<>();
        CoorIconResult entity1 = new CoorIconResult("11", "标签找项目", R.drawable.label_coor);
        CoorIconResult entity2 = new CoorIconResult("12", "活跃城市", R.drawable.ac_city);
        CoorIconResult entity3 = new CoorIconResult("14", "圈中人脉", R.drawable.circle_pep);
        CoorIconResult entity4 = new CoorIconResult("15", "在线流程", R.drawable.online_strate);
        list.add(entity1);
        list.add(entity2);
        list.add(entity3);
        list.add(entity4);
        proTitleAdapter = new ProTitleAdapter(0);
        // Four columns with spacing 15 and edge spacing on, matching the four entries and the grid
        // span below.
        iconRy.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        iconRy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        iconRy.setAdapter(proTitleAdapter);
        proTitleAdapter.setNewData(list);
        proTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CoorIconResult entity = proTitleAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_all:
                    if ((entity.getData_code()).equals("11")) {
                        Intent intent = new Intent(getContext(), CoorLabelSearchActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), HumanityActivity.class);
                        intent.putExtra("code", entity.getData_code());
                        intent.putExtra("icon_name", entity.getData_desc());
                        startActivity(intent);
                    }

                    break;
            }
        });

        tvLabel.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CoorLabelSearchActivity.class);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        coorModel = new CoorModel();
        coorModel.getProSub(this);


    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width and the strip scrolls instead of
        // stretching them to fill.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // The layout is inflated without a parent and then handed to the title view as its
                // content.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.custom_tv_cloud, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is drawn at 20 sp in near-black and the others at 16
                        // sp in grey. onLeave and onEnter do nothing, so the change snaps at
                        // selection instead of following the swipe.
                        titleText.setTextColor(Color.parseColor("#FF101010"));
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
                    public void onClick(View v) {
                        // Tapping a title moves the pager; ViewPagerHelper.bind below keeps the
                        // strip in step when the pager is swiped.
                        cloudMeedVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline indicator is drawn under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, cloudMeedVp);

    }

    @Override
    public void proSubSuc(GetProSubResult data) {
        GetProSubResult.DataBean dataBean = data.getData();
        List<GetProSubResult.DataBean.ProjectBean> projectBeanList = dataBean.getProject();
        // The scrolling list is set up only when projects arrive, but the total count and the next
        // request below always run. For example, a total of 1234 shows "项目云搜索引擎已收录 1234 条".
        if (null != projectBeanList && projectBeanList.size() != 0) {
            ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(getActivity());
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            rySubRecy.setLayoutManager(layoutManager);
            rySubRecy.setHasFixedSize(true);
            rySubRecy.setItemAnimator(new DefaultItemAnimator());
            proSubOpenAdapter = new ProSubOpenAdapter();
            rySubRecy.setAdapter(proSubOpenAdapter);
            proSubOpenAdapter.setProject(projectBeanList);
            // Auto-scrolling starts only after the adapter has its data.
            rySubRecy.start();


        }
        tvElleRo.setText("项目云搜索引擎已收录 " + dataBean.getProject_total_num() + " 条");
        //调用接口更新信息

        coorModel.coorGetIndexInfo(this);
    }

    @Override
    public void proSubNo() {
    }

    @Override
    public void proSubError(String errorMsg) {

    }

    @Override
    public void onSucCoorIndexInfo(CoorGetIndexInfoData entity) {
        List<CoorGetIndexInfoData.DataBean.TodayLabelsBean> todayLabelsBeans = entity.getData().getToday_labels();
        // A new adapter and layout manager are set each time this callback runs, replacing any
        // earlier label row.
        ProTodayLabelAdapter proTodayLabelAdapter = new ProTodayLabelAdapter(0);

        ryTodayLabel.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        ryTodayLabel.setAdapter(proTodayLabelAdapter);
        proTodayLabelAdapter.setNewData(todayLabelsBeans);
        proTodayLabelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CoorGetIndexInfoData.DataBean.TodayLabelsBean item = proTodayLabelAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.rl_today_lael_rl:
                    Intent intent = new Intent(BaseApplication.getInstance(), CoorLabelActivity.class);
                    // The tapped label's id is passed to the label screen under the key topic_id.
                    intent.putExtra("topic_id", item.getLabel_id());
                    startActivity(intent);
                    break;
            }
        });

    }

    @Override
    public void onErCoorIndexInfo(String message) {

    }

    @Override
    public void onNo() {

    }


}
