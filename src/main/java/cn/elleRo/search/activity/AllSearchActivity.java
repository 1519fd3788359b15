/*
 * Shows search results across five tabs, each one a search fragment that gets its tab index and
 * the keyword from the launching intent. initView reads the keyword, builds the titles and
 * fragments in matching order, gives both lists to the pager adapter, and then wires a tab strip
 * whose titles come from the same list. Tapping the search box opens SearchCenterActivity with the
 * current text and closes this screen, and tapping cancel only closes it.
 */
package cn.elleRo.search.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.fragment.AllSearchFg;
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

/**
 * 全部搜索
 */

public class AllSearchActivity extends BaseActivity implements View.OnClickListener {

    TextView tvCancel;
    EditText editHotSh;
    MagicIndicator magicIndicator;
    ViewPager2 vp;
    /**
     * initView replaces this with the intent's "keyWord" extra, which is null if the launching
     * intent did not set it.
     */
    private String keyword = "";

    /**
     * Both lists are filled in the same order, so fragment i belongs to title i, and both lists
     * are passed to the adapter together.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private List<String> titleList=new ArrayList<>();
    /**
     * After the loop this holds the last of the five fragments built, and being non-null is what
     * stops initView from adding the titles and fragments a second time.
     */
    private AllSearchFg allSearchFg;

    private NewPagerAdapter pagesAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvCancel.setOnClickListener(this);
        keyword=getIntent().getStringExtra("keyWord");
        editHotSh.setText(keyword);
        // Puts the cursor after the prefilled keyword.
        editHotSh.setSelection(editHotSh.getText().length());

        if (allSearchFg==null){
            titleList.add(getString(R.string.home_meeting));
            titleList.add(getString(R.string.work_dynamic));
            titleList.add(getString(R.string.topic_circle));
            titleList.add(getString(R.string.all_brand));
            titleList.add(getString(R.string.all_figure));
            // The indices 0 to 4 go into "fg" in title order, so the first title's fragment gets 0
            // and the last title's fragment gets 4.
            for (int i = 0; i < 5; i++) {
                allSearchFg = new AllSearchFg();
                Bundle bundle = new Bundle();
                bundle.putInt("fg", i);
                bundle.putString("keyWord",keyword);
                allSearchFg.setArguments(bundle);
                fragmentList.add(allSearchFg);
            }

        }

        pagesAdapter =new NewPagerAdapter(getSupportFragmentManager(),getLifecycle(),fragmentList,titleList);
        vp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        // 关闭内部RecyclerView的预取与缓存，并禁用越界回弹效果
        RecyclerView recyclerView = (RecyclerView) vp.getChildAt(0);
        // ViewPager2 draws its pages inside an internal RecyclerView, which is its first child.
        // Turning off prefetch and setting the view cache to 0 stop neighbouring pages from being
        // built or kept ahead of time, and this happens before the adapter is attached.
        recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vp.setAdapter(pagesAdapter);

        // This runs after setAdapter, so the pager already has its five pages when the tab strip
        // is bound to it.
        initMagicIndicator();



        editHotSh.setOnClickListener(this);


    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titleList, which holds five titles after initView.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title text fades between gray and black as the pager scrolls toward or away
                // from this tab.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titleList.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Because index is final, each title keeps its own position, and tapping a
                        // title jumps the pager to that page.
                        vp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as that title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, vp);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            // The search box works as a button here. Its current text goes to SearchCenterActivity
            // under the same "keyWord" key, and finish() keeps this results screen off the back
            // stack.
            case R.id.edit_hot_sh:
                Intent intent = new Intent(this, SearchCenterActivity.class);
                intent.putExtra("keyWord",editHotSh.getText().toString());
                startActivity(intent);
                finish();
                break;
        }
    }

}
