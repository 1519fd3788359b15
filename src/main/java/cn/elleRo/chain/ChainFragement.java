/*
 * Shows a two-tab pager of CloudEffectFg pages, with a tab strip above it and a search prompt that
 * follows the current tab. initView builds the titles and page fragments, hands them to
 * NewPagerAdapter on the ViewPager2, builds the tab strip, and registers a page callback that
 * switches the prompt and searchtype. initMagicIndicator makes one title view per entry of
 * titleList and hands the strip and pager to ViewPager2Helper. The bound view fields are used
 * directly, so they must be injected before initView runs.
 */
package cn.elleRo.chain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.fragment.CloudEffectFg;
import cn.elleRo.search.activity.HotSearchActivity;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ChainFragement extends BaseFragment{
    ImageView imgOpt;
    ImageView ivS;
    TextView searchTv;
    RelativeLayout rlSearch;
    MagicIndicator magicIndicator;
    ViewPager2 cloudMeedVp;

    private CloudEffectFg cloudEffectFg;
    ImageView ivSearch;

    private NewPagerAdapter pagesAdapter;
    /**
     * These are parallel lists: the fragment at index i is the page shown under the title at index
     * i, so both are filled in the same order and to the same length.
     */
    private List<Fragment> fragmentList =new ArrayList<>();
    private List<String> titleList =new ArrayList<>();
    /**
     * Holds 2 while the first tab is showing and 1 on any other tab, as set by the page callback;
     * it starts at 2 because the pager opens on page 0.
     */
    private int searchtype = 2;
    @Override
    public int getLayoutResourceId() {
        return R.layout.chain_fg;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
         searchTv.setText("搜索品牌");
            // The lists are filled only while cloudEffectFg is still null. The field keeps the
            // last page built, so a later initView on the same instance reuses the existing lists
            // instead of appending a second pair of titles and pages.
            if (cloudEffectFg==null){
                LogUtils.log888("  是否为空");
                titleList.add(getString(R.string.all_brand));
                titleList .add(getString(R.string.all_figure));

                // Builds two pages that differ only in userType: i = 0 gives 2 - 0 = 2 for the
                // brand title, and i = 1 gives 2 - 1 = 1 for the figure title.
                for (int i = 0; i < 2; i++) {
                    cloudEffectFg = new CloudEffectFg();
                    Bundle bundle = new Bundle();
                    bundle.putInt("userType", 2 - i);
                    bundle.putString("labelId", "");
                    cloudEffectFg.setArguments(bundle);
                    fragmentList.add(cloudEffectFg);
                }
            }

        // The adapter receives the child fragment manager and this fragment's lifecycle together
        // with both lists, and it is set before the tab strip is built.
        pagesAdapter = new NewPagerAdapter(getChildFragmentManager(),getLifecycle(),fragmentList,titleList);
        cloudMeedVp.setAdapter(pagesAdapter);


        initMagicIndicator();
        // Keeps searchtype and the prompt in line with the visible page: position 0 gives brands
        // (2), and any other position gives people (1).
        cloudMeedVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (position==0){
                    searchtype=2;
                    searchTv.setText("搜索品牌");
                }else{
                    searchtype =1;
                    searchTv.setText("搜索人物");
                }

            }
        });
        // The search icon opens HotSearchActivity with an intent that carries no extras.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HotSearchActivity.class);
                 startActivity(intent);
            }
        });
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, each tab is laid out at its own width instead of being stretched
        // across the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context,final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own copy of custom_tv_cloud, and title__text is captured
                // as final so the listener below restyles only this tab's text.
                View titleView = LayoutInflater.from(context).inflate(R.layout.custom_tv_cloud, null);
                final TextView title__text = (TextView) titleView.findViewById(R.id.title_text);
                title__text.setText(titleList.get(index));
                commonPagerTitleView.setContentView(titleView);
                // A selected tab gets black 20sp text and a deselected tab gets grey 16sp text.
                // onLeave and onEnter do nothing, so the style switches at once instead of
                // blending during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        title__text.setTextColor(Color.parseColor("#000000"));
                        title__text.setTextSize(20);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title__text.setTextColor(Color.parseColor("#666666"));
                        title__text.setTextSize(16);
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
                        // index is this tab's position, captured when the view was made; it
                        // matches the page index because the titles and fragments share the same
                        // order.
                        cloudMeedVp.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the tabs, so only the title colour and size mark the
                // current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This runs last, after the navigator has its adapter and the pager has its pages.
        ViewPager2Helper.bind(magicIndicator, cloudMeedVp);

    }

}
