/*
 * Builds a top-level screen with two pages in a ViewPager2: an AirportFg and a LabelCircleFg,
 * shown under a tab strip of titles. It also has three tappable views that each open a separate
 * activity. All setup happens in initView. initData does nothing, because the two page fragments
 * load their own data. The fragment is its own click listener and tells the three views apart by
 * view id.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.search.activity.HotSearchActivity;
import cn.elleRo.search.activity.WorkSearchActivity;
import cn.elleRo.utils.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class AirportProFg extends BaseFragment implements View.OnClickListener {

    /**
     * These view fields are package-private so that AirportProFg$$ViewInjector can assign and
     * clear them.
     */
    TextView filterTvAreaProvince;
    RelativeLayout rlFilterAreaProvince;
    MagicIndicator magicIndicator;
    ViewPager2 vp;
    ImageView imgOpt;
    ImageView ivS;
    TextView searchTv;
    RelativeLayout rlSearch;
    TextView huati;

    ImageView ivSearch;
    private NewPagerAdapter pagesAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * The two page fields serve as a guard, so the pages and titles are created only once for each
     * instance.
     */
    private AirportFg airportFg;
    private LabelCircleFg labelCircleFg;

    @Override
    public int getLayoutResourceId() {
        return R.layout.airport_pro_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Only when both pages are still missing does this block append the titles and pages.
        // Titles and pages are added in the same order, so index 0 is AirportFg and index 1 is
        // LabelCircleFg.
        if (airportFg == null && labelCircleFg == null) {
            titleList.add(getString(R.string.work_dynamic));
            titleList.add(getString(R.string.topic_circle));
            airportFg = new AirportFg();
            labelCircleFg = new LabelCircleFg();
            fragmentList.add(airportFg);
            fragmentList.add(labelCircleFg);
        }

        // The pager adapter uses the child fragment manager and this fragment's lifecycle, so both
        // pages are nested under this fragment.
        pagesAdapter = new NewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragmentList, titleList);
        vp.setAdapter(pagesAdapter);
        initMagicIndicator();
        // These three views are the only ones routed to onClick.
        rlSearch.setOnClickListener(this);
        huati.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width instead of filling the strip evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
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

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab is shown as dark 20sp text. Deselected tabs are 16sp
                        // and a lighter grey than the tabs in AirportFg.
                        titleText.setTextColor(Color.parseColor("#FF101010"));
                        titleText.setTextSize(20);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#FFC2C2C2"));
                        titleText.setTextSize(16);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that tab's index.
                        vp.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so only the text styling marks the current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip and the pager so that swiping and tapping keep both on the same index.
        ViewPager2Helper.bind(magicIndicator, vp);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.huati:
                Intent intentH = new Intent(getContext(), HuaTiActivity.class);
                // Opens HuaTiActivity with type "1".
                intentH.putExtra("type", "1");
                startActivity(intentH);

                break;
            case R.id.rl_search:
                // Opens WorkSearchActivity with searchtype "0" and an empty "sw" extra.
                Intent intent = new Intent(getContext(), WorkSearchActivity.class);
                intent.putExtra("searchtype", "0");
                intent.putExtra("sw", "");
                startActivity(intent);

                break;
            case R.id.iv_search:
                // Opens HotSearchActivity with no extras. The switch has no default branch, so any
                // other id does nothing.
                Intent intent1 = new Intent(getActivity(), HotSearchActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
