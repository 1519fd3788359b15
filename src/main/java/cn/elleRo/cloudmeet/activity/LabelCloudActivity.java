/*
 * Shows clouds for one label, taken from the launching intent, as two pages in a ViewPager2 with a
 * matching TabLayout above them. initView builds one CloudEffectFg per tab, each given the label
 * id and a different userType. It wires the tabs and the pager to follow each other, and it lets
 * an AppBarLayout offset listener show a shortened copy of the label name in the title bar once
 * the header has collapsed far enough.
 */
package cn.elleRo.cloudmeet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.fragment.CloudEffectFg;
import cn.elleRo.utils.DrawableUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelCloudActivity extends BaseActivity {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView tvTopic;
    TabLayout airbTab;
    AppBarLayout mainAblAppBar;
    ViewPager2 viewPager;


    /**
     * Only serves as a first-run check: once initView has built the fragments, it is left pointing
     * at the last one created.
     */
    private CloudEffectFg cloudEffectFg;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private NewPagerAdapter mPagerAdapter;
    private String labelName = "";

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private String labelId = "";

    @Override
    protected void initView() {
        // Both extras replace the empty defaults, and the name is shown in the large topic text as
        // well as being reused later by the collapsing title.
        labelId = getIntent().getStringExtra("labelId");
        labelName = getIntent().getStringExtra("labelName");
        tvTopic.setText(labelName);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The fragments and titles are built only while this field is still null, so the two lists
        // get exactly two entries, in tab order; titles and fragments share their index.
        if (cloudEffectFg == null) {
            titleList.add(getString(R.string.all_brand));
            titleList.add(getString(R.string.all_figure));
            for (int i = 0; i < 2; i++) {
                cloudEffectFg = new CloudEffectFg();
                Bundle bundle =
                        new Bundle();
                // The first pass gives userType 2 (the first tab), the second gives 1.
                bundle.putInt("userType", 2 - i);
                bundle.putString("labelId", labelId);
                cloudEffectFg.setArguments(bundle);
                fragmentList.add(cloudEffectFg);
            }
        }
        // The adapter is given the same two lists, so page i shows fragmentList[i] under
        // titleList[i].
        mPagerAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, titleList);
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // turn off prefetching and view caching of the pager's inner RecyclerView
        ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) viewPager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.setAdapter(mPagerAdapter);

        // Tabs are added in the list order so that tab position equals pager position.
        for (int i = 0; i < titleList.size(); i++) {
            airbTab.addTab(airbTab.newTab().setText(titleList.get(i)));
        }
        airbTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without the swipe animation.
                viewPager.setCurrentItem(tab.getPosition(),false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Moves the tab highlight when the user swipes. Selecting the tab that is already selected
        // only calls onTabReselected, which does nothing, so the two listeners do not keep
        // triggering each other.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                airbTab.selectTab(airbTab.getTabAt(position));
            }
        });



        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the header's offset and runs from 0 down to minus the total scroll range.
                // With a range of 300, dis is 150: offsets -149 to 0 keep the small title hidden,
                // and -150 or lower show it.
                int scrollHeight = appBarLayout.getTotalScrollRange();
                int dis = scrollHeight / 2;
                if (Math.abs(i) < dis) {
                    tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    // Names longer than 10 characters are cut to their first 9 plus "...", so a
                    // 12-character name shows 9 characters and the dots. A name of exactly 10
                    // characters is shown whole.
                    if (labelName.length() > 10) {
                        tvTitle.setText(labelName.substring(0, 9) + "...");

                    } else {
                        tvTitle.setText(labelName);
                    }
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_cloud;
    }


}
