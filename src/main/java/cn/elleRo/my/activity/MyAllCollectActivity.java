/*
 * Shows the user's liked items as tabbed pages; at present there is one works tab, backed by
 * MyCollectWorksFragment. initView fills matching title and fragment lists, builds the pager
 * adapter from them, and adds one tab per title. It then links the tab bar and the pager in both
 * directions: choosing a tab moves the pager, and a page change selects the matching tab. The
 * cancel text closes the screen.
 */
package cn.elleRo.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.fragment.MyCollectWorksFragment;
import cn.elleRo.utils.DrawableUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

//我的全部喜欢
public class MyAllCollectActivity extends BaseActivity {
    TabLayout tabAll;
    ViewPager2 allViewpager;
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;

    private NewPagerAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_all_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        tvTitle.setText("我的喜欢");
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //取消按钮
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        // titles and fragments are matched by index, both in the adapter and in the tabs below, so
        // an entry added to one list must be added to the other at the same position.
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<String>();
        String type = SPUtils.getInstance(this).getValue("type", "");

        titles.add("作品");
        fragments.add(new MyCollectWorksFragment());

        pageAdapter = new NewPagerAdapter(
                getSupportFragmentManager(),getLifecycle(), fragments,
                titles);

        // The pager's first child is its internal RecyclerView. With prefetch off, an item view
        // cache of 0 and the default offscreen limit, pages beside the visible one are not kept
        // ready. Over-scroll glow is turned off as well.
        allViewpager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView) allViewpager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView) allViewpager.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView) allViewpager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);

        allViewpager.setAdapter(pageAdapter);
        // The tabs are added by hand rather than generated from the pager, so the two listeners
        // below are what keep the tab bar and the pager in step.
        for (int i = 0; i < titles.size(); i++) {
            tabAll.addTab(tabAll.newTab().setText(titles.get(i)));
        }


        tabAll.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当tab被选中
                allViewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        allViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step after a swipe. If this selects a different tab,
                // onTabSelected fires and asks the pager for the page it already shows.
                tabAll.selectTab(tabAll.getTabAt(position));
            }
        });

    }

    @Override
    protected void initData() {

    }
}
