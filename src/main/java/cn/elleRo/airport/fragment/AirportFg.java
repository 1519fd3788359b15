/*
 * Builds a screen with three parts: a ViewPager2 of two AirPortAttenFg pages under a tab strip, a
 * three-column grid of works, and a horizontal row of topic labels. initView creates the pages,
 * the adapters and the click handlers. initData sends two requests and passes this fragment as the
 * callback for both. The replies arrive in onSuccessWork and onSucName, which fill adapters that
 * only exist once initView has run. titleList is shared by the pager adapter and the tab strip,
 * and tabs and pages pair up by index.
 */
package cn.elleRo.airport.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.activity.WorksListDetialActivity;
import cn.elleRo.airport.adapter.AirProWorkAdapter;
import cn.elleRo.airport.adapter.AirTopicNameAdapter;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.TopiceNameResult;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirWorksListView;
import cn.elleRo.airport.view.TopicNameView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.utils.GridSpacingItemDecoration;
import cn.elleRo.utils.ViewPager2Helper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class AirportFg extends BaseFragment implements AirWorksListView, TopicNameView {
    /**
     * These view fields are package-private so that AirportFg$$ViewInjector can assign and clear
     * them.
     */
    RecyclerView ryHotWork;
    RecyclerView ryLabel;
    MagicIndicator magicIndicator;
    ViewPager2 airP;
    /**
     * Tab titles in page order. The navigator takes its tab count from this list's size.
     */
    private List<String> titleList = new ArrayList<>();
    private NewPagerAdapter pagesAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Serves as the "pages already built" flag. After the loop it refers to the second page only.
     */
    private AirPortAttenFg airPortAttenFg;
    private AirProWorkAdapter airProWorkAdapter;
    private AirportModel airportModel;
    private MutualConcernModel mutualConcernModel;
    private AirTopicNameAdapter airTopicNameAdapter;


    @Override
    public int getLayoutResourceId() {
        return R.layout.airport_fg;
    }

    @Override
    public void initView() {

        // Page i gets typelist.get(i) as its "selectType" argument, so page 0 gets "4" and page 1
        // gets "5".
        List<String> typelist = new ArrayList<>();
        typelist.add("4");
        typelist.add("5");

        // If initView runs again on the same instance, this guard keeps the two lists from growing
        // past two entries each. The new pager adapter then reuses the existing pages.
        if (airPortAttenFg == null) {
            titleList.add(getString(R.string.work_new));
            titleList.add(getString(R.string.work_follow));
            // The bound of 2 must not exceed the size of typelist or titleList, because both are
            // read by this same index.
            for (int i = 0; i < 2; i++) {
                airPortAttenFg = new AirPortAttenFg();
                Bundle b = new Bundle();
                b.putString("selectType",typelist.get(i));
                airPortAttenFg.setArguments(b);
                fragmentList.add(airPortAttenFg);
            }
        }

        // The child fragment manager and this fragment's lifecycle make the pages nested children
        // of this fragment.
        pagesAdapter = new NewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragmentList, titleList);
        airP.setAdapter(pagesAdapter);
        initMagicIndicator();
        airProWorkAdapter = new AirProWorkAdapter(0);
        // The decoration's span count of 3 matches the GridLayoutManager below. If the column
        // count changes, both values must change together. The 30 is the spacing passed to the
        // decoration, and true also applies it at the outer edges.
        ryHotWork.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        ryHotWork.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ryHotWork.setAdapter(airProWorkAdapter);
        // Every work opens WorksListDetialActivity. No extras are put on the intent.
        airProWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), WorksListDetialActivity.class);
                startActivity(intent);
            }
        });
        airTopicNameAdapter = new AirTopicNameAdapter(0);
        ryLabel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ryLabel.setAdapter(airTopicNameAdapter);

        // Only a child view with id rl_today_lael_rl reacts. Any other child id reaches the
        // default branch and does nothing.
        airTopicNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The clicked item is looked up by adapter position. Its id and name go to
                // TopicHNActivity along with flagType "1".
                TopiceNameResult.DataBean dataBean = airTopicNameAdapter.getItem(position);
                switch (view.getId()) {

                    case R.id.rl_today_lael_rl:
                        Intent intent = new Intent(getActivity(), TopicHNActivity.class);
                        intent.putExtra("flagType", "1");
                        intent.putExtra("topic_id", dataBean.getTopic_id());
                        intent.putExtra("topic_name", dataBean.getName());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {


        airportModel = new AirportModel();
        // The reply comes back through AirWorksListView: onSuccessWork on success, or otherwise
        // one of the error or no-data callbacks.
        airportModel.worksList(1, "0", "6", this);

        mutualConcernModel = new MutualConcernModel();
        // The reply comes back through TopicNameView, to onSucName or onErName.
        mutualConcernModel.getTopicName("", "1", 1, "2", this);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, each title keeps its own width instead of being spread evenly
        // across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own custom_tv_cloud layout. The listener below captures
                // that tab's titleText, so styling changes only that tab.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.custom_tv_cloud, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }
                    // The selected tab is shown as dark 20sp text, and the deselected tabs as grey
                    // 16sp text. Without an indicator, this styling is the only sign of which tab
                    // is selected.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FF101010"));
                        titleText.setTextSize(20);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#666666"));
                        titleText.setTextSize(16);
                    }
                });
                // Tapping a title moves the pager to that tab's index.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        airP.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator is drawn under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip and airP in step in both directions when the user swipes or taps.
        ViewPager2Helper.bind(magicIndicator, airP);
    }


    @Override
    public void onSuccessWork(List<WorksResult.DataBean> dataBean) {
        // Copies no more than three items. A reply with 6 works gives the first 3, a reply with 2
        // gives both, and an empty reply gives an empty grid.
        List<WorksResult.DataBean> workList = new ArrayList<>();
        // show at most the first three works
        for (int i = 0; i < 3 && i < dataBean.size(); i++) {
            WorksResult.DataBean bean = dataBean.get(i);
            workList.add(bean);
        }
        // setNewData replaces whatever the grid showed before.
        airProWorkAdapter.setNewData(workList);
    }

    @Override
    public void onErrorWork(String errorResult) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onNoDataWork(String noDataResult) {

    }

    @Override
    public void onSucName(TopiceNameResult result) {
        // The reply's list is handed to the adapter as it is and replaces the current labels.
        List<TopiceNameResult.DataBean> resultData = result.getData();
        airTopicNameAdapter.setNewData(resultData);
    }


    @Override
    public void onErName(String errorResult) {

    }
}
