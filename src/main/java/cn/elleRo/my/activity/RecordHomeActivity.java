/*
 * Shows a header image taken from the launching intent above four tabbed pages, each a HomeReordFg
 * told which list it serves through the fgRecord argument. initView builds the titles and
 * fragments in matching order and hands both lists to a NewPagerAdapter on the ViewPager2.
 * initMagicIndicator then draws one tab title per entry in titleList and links the indicator to
 * the pager. Because the tab count comes from titleList, titles and fragments must keep the same
 * length and order.
 */
package cn.elleRo.my.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.fragment.HomeReordFg;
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

public class RecordHomeActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivHead;
    ImageView ivLeft;
    MagicIndicator magicIndicator;
    ViewPager2 vpRecord;
    /**
     * Filled in the same order as titleList, so index i holds the page for title i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private NewPagerAdapter pagesAdapter;
    /**
     * Doubles as a guard: it is null only before the tabs are built and afterwards holds the last
     * of the four fragments, so a repeated initView does not add the tabs twice.
     */
    private HomeReordFg homeReordFg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_home;
    }

    @Override
    protected void initView() {
        ivLeft.setOnClickListener(this);
        // Expects the caller to pass the header image under the extra named head.
        String head = getIntent().getStringExtra("head");
        DrawableUtil.loadCircleMore(head, ivHead, "#ffffff");
        if (homeReordFg == null) {
            titleList.add(getString(R.string.record_probably));
            titleList.add(getString(R.string.record_meet));
            titleList.add(getString(R.string.record_s));
            titleList.add(getString(R.string.record_sj));
            for (int i = 0; i < 4; i++) {
                homeReordFg = new HomeReordFg();
                Bundle bundle = new Bundle();
                // Arguments run from 1 to 4, one above the loop index, so the first tab gets
                // fgRecord 1 and the fourth gets 4.
                bundle.putInt("fgRecord", i + 1);
                homeReordFg.setArguments(bundle);
                fragmentList.add(homeReordFg);
            }
        }
        pagesAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, titleList);
        vpRecord.setAdapter(pagesAdapter);
        initMagicIndicator();
    }

    @Override
    protected void initData() {

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            // Each title fades between its normal and selected color as the pager scrolls, and
            // tapping it jumps the pager to that index.
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#D3E1F4"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpRecord.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The underline is sized to each title's content rather than to the full tab
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.WHITE);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, vpRecord);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                RecordHomeActivity.this.finish();
                break;
        }
    }

    public void setStatusBarColor(boolean back) {
        // Window.setStatusBarColor exists from Lollipop on, but this check also skips Lollipop
        // itself, so only API 22 and above are recolored; the flag picks between two fixed colors.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (back) {
                getWindow().setStatusBarColor(Color.parseColor("#00CFFF"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }
}
