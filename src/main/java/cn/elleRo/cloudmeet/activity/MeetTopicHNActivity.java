/*
 * Shows a single TopicMeetFg page for one topic. The topic id, the topic name and a category
 * number arrive in the launching intent, and the page receives the id and the category as
 * arguments. onCreate binds the views with ButterKnife and paints the status bar black. initView
 * fills the tab strip and ViewPager2 from two parallel lists and links tab and page selection in
 * both directions. Once the app bar collapses past half its scroll range, it shows a shortened
 * topic name in the toolbar.
 */
package cn.elleRo.cloudmeet.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields without private are written by MeetTopicHNActivity$$ViewInjector, so they must stay
 * visible to that class in this package.
 */
public class MeetTopicHNActivity extends BaseActivity {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView tvCircleActive;
    TextView tvFrAt;
    TextView tvDynamic;
    TabLayout airbTab;
    private NewPagerAdapter mPagerAdapter;
    AppBarLayout mainAblAppBar;
    ViewPager2 viewPager;
    /**
     * fragmentList and titleList run in parallel: index i of one is a page and index i of the
     * other is its tab title, so the two must grow together.
     */
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private String topic_id, topic_name;
    TextView tvTopic;
    /**
     * cateType falls back to 0 when the intent has no "cateType" extra, and it is passed unchanged
     * to the fragment.
     */
    private int cateType = 0;

    @Override
    protected void initView() {

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        // getStringExtra returns null when the extra is absent. topic_name is later read with
        // length() as the app bar collapses, so callers must supply it.
        topic_id = getIntent().getStringExtra("topic_id");
        topic_name = getIntent().getStringExtra("topic_name");

        cateType = getIntent().getIntExtra("cateType", 0);
        titleList.add(getString(R.string.related_meet));

        TopicMeetFg fg = new TopicMeetFg();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic_id);
        bundle.putInt("cateType", cateType);
        fg.setArguments(bundle);
        fragmentList.add(fg);

        tvTopic.setText(topic_name);

        mPagerAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, titleList);

        // getChildAt(0) is the RecyclerView that ViewPager2 builds internally. Disabling prefetch
        // and setting a view cache of 0 limits how many pages are built or kept beside the visible
        // one, and OVER_SCROLL_NEVER removes the edge glow.
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) viewPager.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) viewPager.getChildAt(0)).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        viewPager.setAdapter(mPagerAdapter);
        // Tabs are added by hand in title order, so tab i matches page i only while both come from
        // titleList.
        for (int i = 0; i < titleList.size(); i++) {
            airbTab.addTab(airbTab.newTab().setText(titleList.get(i)));
        }

        // With smoothScroll set to false the pager jumps straight to the page. Selecting a tab
        // moves the pager, whose callback then selects the same tab again; that call lands in
        // onTabReselected, which does nothing, so the two listeners do not loop.
        airbTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
                airbTab.selectTab(airbTab.getTabAt(position));
            }
        });

        mainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()

        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: a total scroll range of 400 gives offsetDistance 200. An offset of -150
                // has an absolute value of 150, which is under 200, so the title is hidden; an
                // offset of -250 shows it.
                int offsetDistance = appBarLayout.getTotalScrollRange() / 2;
                if (Math.abs(verticalOffset) < (offsetDistance)) {
                    tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                    // Names of up to 10 characters are shown whole. A 12-character name
                    // "ABCDEFGHIJKL" becomes its first 9 characters plus "...", which is
                    // "ABCDEFGHI...".
                    if (topic_name.length() > 10) {
                        tvTitle.setText(topic_name.substring(0, 9) + "...");
                    } else
                        tvTitle.setText(topic_name);
                }
            }
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject(this) fills the view fields from this activity, so any code that
        // touches those fields must run after this call.
        ButterKnife.inject(this);
        setStatusBarColor(true);
    }

    public void setStatusBarColor(boolean dark) {
        // The check is strictly greater than LOLLIPOP, so only API 22 and up change the colour; on
        // API 21 and below the status bar is left as it is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                // 设置状态栏底色黑色
                Window window = getWindow();
                // 设置状态颜色
                window.setStatusBarColor(Color.parseColor("#000000"));
            } else {
                // 设置状态栏底色白色
                Window window = getWindow();
                window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that MeetTopicHNActivity$$ViewInjector looks up.
        return R.layout.activity_meet_topic_h_n;
    }


}
