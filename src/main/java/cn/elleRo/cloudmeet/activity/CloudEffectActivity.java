/*
 * Shows a two-tab pager of CloudEffectFg pages under a title bar, with the tab strip on a
 * MagicIndicator bound to the ViewPager2. initView uses the views that ButterKnife.inject sets in
 * onCreate. It pushes the title bar below the status bar, builds the two fragments and their
 * titles, and hands them to NewPagerAdapter. It then calls initMagicIndicator, which reads the
 * same titleList for its tab count and labels. A page-change callback keeps searchtype in step
 * with the selected tab, and the fourth right-hand title button opens HotSearchActivity.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.fragment.CloudEffectFg;
import cn.elleRo.search.activity.HotSearchActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.ViewPager2Helper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CloudEffectActivity extends BaseActivity {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    MagicIndicator magicIndicator;
    ViewPager2 cloudMeedVp;
    private NewPagerAdapter pagesAdapter;
    /**
     * fragmentList and titleList are parallel: entry i of titleList labels the page of fragment i.
     * Both go to NewPagerAdapter, and titleList also drives the tab strip.
     */
    private List<Fragment> fragmentList = new ArrayList();
    private List<String> titleList = new ArrayList<>();
    /**
     * Holds the last fragment built in the loop, and it is also the null check that keeps initView
     * from adding the titles and fragments a second time.
     */
    private CloudEffectFg cloudEffectFg;
    /**
     * Search type of the selected tab: 2 for page 0 and 1 for any other page. It starts at 2
     * because page 0 is the page shown first.
     */
    private int searchtype = 2;


    /**
     * Left empty, because each page receives its own userType and labelId through its fragment
     * arguments.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The cast requires vTitle's parent in the layout to be a LinearLayout. The top margin
        // equal to getStatusBarHeight moves the title bar out from under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(this);
        vTitle.setLayoutParams(layoutParams);

        DrawableUtil.toDrable(R.drawable.new_cancel_pg,
                0, 0, 50, 50,
                imgCancel, 0);

        tvTitle.setText(getString(R.string.meet_influence));

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (cloudEffectFg == null) {
            titleList.add(getString(R.string.all_brand));
            titleList.add(getString(R.string.all_figure));
            // Two pages: i = 0 gives userType 2 for the first title, all_brand, and i = 1 gives
            // userType 1 for all_figure.
            for (int i = 0; i < 2; i++) {
                cloudEffectFg = new CloudEffectFg();
                Bundle bundle = new Bundle();
                bundle.putInt("userType", 2 - i);
                bundle.putString("labelId", "");
                cloudEffectFg.setArguments(bundle);
                fragmentList.add(cloudEffectFg);
            }
        }
        pagesAdapter = new NewPagerAdapter(getSupportFragmentManager(), this.getLifecycle(), fragmentList, titleList);
        // The next lines reach into ViewPager2's internal RecyclerView at child 0. They turn off
        // prefetch and set the view cache to 0, so pages are not prepared before they scroll in
        // and are not held in the cache after they leave. They also remove the overscroll effect.
        cloudMeedVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) cloudMeedVp.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) cloudMeedVp.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) cloudMeedVp.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
        cloudMeedVp.setAdapter(pagesAdapter);
        // titleList must be filled before this call, because the navigator takes its tab count and
        // labels from it.
        initMagicIndicator();
        cloudMeedVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Example: swiping to the second tab gives position 1, so searchtype becomes 1;
                // going back to the first tab sets it to 2 again.
                if (position == 0) {
                    searchtype = 2;
                } else {
                    searchtype = 1;
                }
            }
        });

        imgRightFore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CloudEffectActivity.this, HotSearchActivity.class);
                startActivity(intent);


            }
        });

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the tabs keep their own widths instead of sharing the strip's
        // width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own custom_tv_cloud layout. titleText is captured as final
                // so the change listener below restyles this tab's text only.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.custom_tv_cloud, null);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleText.setText(titleList.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#000000"));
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
                        // The tab index matches the page position, because tabs and pages are both
                        // built from the same list order.
                        cloudMeedVp.setCurrentItem(index);

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, cloudMeedVp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through CloudEffectActivity$$ViewInjector, and initView
        // dereferences those fields.
        ButterKnife.inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_effect;
    }
}
