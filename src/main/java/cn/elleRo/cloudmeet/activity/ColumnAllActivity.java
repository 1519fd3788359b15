/*
 * Presents two column lists as swipeable pages under a tab strip, with a close button and a button
 * that opens MeetColumnActivity. initView builds one ColumnFg per entry of a local data set,
 * passing "1" or "2" under the "columnfg" argument key. It stores those fragments and their titles
 * in fragmentList and titleList and hands both lists to NewPagerAdapter for the ViewPager2.
 * initMagicIndicator then draws the tab strip from the same titleList and binds it to the pager,
 * so the two lists must stay the same length and in the same order.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.fragment.ColumnFg;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.ViewPager2Helper;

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

public class ColumnAllActivity extends BaseActivity {

    private NewPagerAdapter pagesAdapter;
    /**
     * fragmentList and titleList are index-aligned: entry i of each describes page i of the pager
     * and tab i of the indicator.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private MagicIndicator magic_indicator;
    /**
     * Holds the last ColumnFg created; initView uses it being null as the sign that the pages have
     * not been built yet.
     */
    private ColumnFg columnFg;
    private ViewPager2 vp_column;
    private TextView img_cancel,tv_create_column;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {

        img_cancel = findViewById(R.id.img_cancel);
        tv_create_column = findViewById(R.id.tv_create_column);

        magic_indicator = findViewById(R.id.magic_indicator);
        vp_column = findViewById(R.id.vp_column);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, img_cancel, 0);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 构造各 Fragment 所需的参数集合
        List<String> dataSet = new ArrayList<>();
        // Each value becomes one page: "1" goes to the first fragment and "2" to the second.
        dataSet.add("1");
        dataSet.add("2");


        // Guards against adding tabs and fragments twice; if initView ran again, the already
        // filled lists would be reused as they are.
        if (columnFg == null) {
            titleList.add("我的专栏");
            titleList.add("更多");


            // 按照集合数量构建同样数量的 Fragment 实例
            for (int i = 0; i < dataSet.size(); i++) {
                // A new Bundle per fragment keeps each page's argument separate. For example, i =
                // 1 yields a ColumnFg whose "columnfg" argument is "2", paired with the second
                // title.
                columnFg = new ColumnFg();
                Bundle bundle = new Bundle();
                bundle.putString("columnfg", dataSet.get(i));
                columnFg.setArguments(bundle);
                fragmentList.add(columnFg);
            }
        }
        // 设置 ViewPager2 的适配器
        pagesAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, titleList);

        // initMagicIndicator runs after the adapter is set and reads the same titleList.
        vp_column.setAdapter(pagesAdapter);
        initMagicIndicator();
        tv_create_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built with the application instance as its context but started
                // from this activity.
                Intent intent = new Intent(SampleApplicationLike.mInstance, MeetColumnActivity.class);
                startActivity(intent);
            }
        });

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titleList, which is why that list must match
                // fragmentList in size.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Tabs fade between gray and black as the pager scrolls, at text size 16; clicking
                // a tab jumps the pager to that tab's index.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setTextSize(16.0f);
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp_column.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The black underline spans the width of the tab text rather than the whole tab.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // Links pager scrolling to the indicator, so swiping moves the selected tab.
        ViewPager2Helper.bind(magic_indicator, vp_column);
    }


    /**
     * Nothing is done here; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column_all;
    }
}
