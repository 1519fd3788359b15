/*
 * Hot-search screen with three parts: a search box whose keyboard search action opens
 * SearchCenterActivity with the typed text, a two-column grid of suggested keywords loaded through
 * SearchModel, and five ranking pages of HotSearchFg fragments under a MagicIndicator tab strip
 * bound to a ViewPager2. initView wires listeners on the injected view fields at once, so it
 * relies on them already being set. It also builds the titles and fragments in matching order, so
 * tab i and page i show the same ranking. initData then requests the keyword list, which arrives
 * in onSucYWTS or onErrorYWTS.
 */
package cn.elleRo.search.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.adapter.YouWantToSearchAp;
import cn.elleRo.search.fragment.HotSearchFg;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.YouWantToSearchResult;
import cn.elleRo.search.view.YouWantToSearchView;
import cn.elleRo.utils.ViewPager2Helper;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HotSearchActivity extends BaseActivity implements View.OnClickListener, YouWantToSearchView {


    /**
     * HotSearchActivity$$ViewInjector fills these fields and clears them, so they are
     * package-private.
     */
    TextView tvCancel;
    EditText editHotSh;
    RecyclerView ryHot;
    MagicIndicator magicIndicator;
    ViewPager2 vpHot;
    private LinearLayout ll_s;//如果是推荐版不显示搜索框
    private HotSearchFg hotSearchFg;
    /**
     * fragmentList and titleList run in parallel: entry i of each backs page i and tab i, and
     * titleList also sets the tab count.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private NewPagerAdapter pagesAdapter;
    private List<String> titleList = new ArrayList<>();
    private YouWantToSearchAp youWantToSearchAp;
    private SearchModel searchModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvCancel.setOnClickListener(this);
        editHotSh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action opens SearchCenterActivity, but the method returns true
                // for every action, so other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    //显示或者隐藏输入法
                    imm.showSoftInput(editHotSh, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(editHotSh.getWindowToken(), 0);

                    // The text goes out as typed, possibly empty, under the "keyWord" extra that
                    // SearchCenterActivity reads in its initView.
                    Intent intent = new Intent(HotSearchActivity.this, SearchCenterActivity.class);
                    intent.putExtra("keyWord", editHotSh.getText().toString());
                    startActivity(intent);
                }
                return true;
            }
        });
        ll_s = findViewById(R.id.ll_s);
        // A missing preference reads as the empty default, so the row stays visible unless the
        // stored value is exactly "1".
        if (SPUtils.getInstance(this).getValue("recommend", "").equals("1")) {
            ll_s.setVisibility(View.GONE);
        } else {
            ll_s.setVisibility(View.VISIBLE);
        }
        // The null check stops the titles and fragments from being added a second time if initView
        // runs again on this instance; after the loop, hotSearchFg holds the last of the five
        // fragments.
        if (hotSearchFg == null) {
            int type = 0;
            titleList.add(getString(R.string.meet_bang));//会议榜
            titleList.add(getString(R.string.work_bang));//工作榜
            titleList.add(getString(R.string.pingpai_bang));//品牌榜
            titleList.add(getString(R.string.renwu_bang));//人物榜
            titleList.add(getString(R.string.topic_bang));//话题榜
            // The loop count of 5 matches the five titles. Each fragment gets its index as the
            // "hotfg" argument, 0 for the first title through 4 for the fifth, because type counts
            // up with i.
            for (int i = 0; i < 5; i++) {
                hotSearchFg = new HotSearchFg();
                Bundle bundle = new Bundle();
                bundle.putInt("hotfg", type);
                hotSearchFg.setArguments(bundle);
                fragmentList.add(hotSearchFg);
                type++;
            }
        }
        // The adapter is built from both lists, so they must be complete at this point.
        pagesAdapter = new NewPagerAdapter(getSupportFragmentManager(),
                getLifecycle(), fragmentList, titleList);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT keeps no extra pages alive beyond the RecyclerView's own
        // handling.
        vpHot.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // ViewPager2's first child is its internal RecyclerView. With prefetch off and an item
        // view cache size of 0, neighbouring pages are not prepared ahead, and pages that leave
        // the screen are not kept in that cache.
        RecyclerView recyclerView = (RecyclerView) vpHot.getChildAt(0);
        recyclerView.getLayoutManager().setItemPrefetchEnabled(false);// 禁止预加载
        recyclerView.setItemViewCacheSize(0);
        //去掉滑动到头或到尾的阴影
        ((RecyclerView) vpHot.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER );
        vpHot.setAdapter(pagesAdapter);

        //热门搜索
        initMagicIndicator();

        // The adapter starts empty; its data only comes later through onSucYWTS.
        youWantToSearchAp = new YouWantToSearchAp(0);
        ryHot.setLayoutManager(new GridLayoutManager(this, 2));
        ryHot.setAdapter(youWantToSearchAp);


        //点击关键字跳转搜索结果页
        youWantToSearchAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                         @NonNull View view, int position) {

                // Only a tap on the ll_ywts child acts. It sends that item's keyword straight to
                // AllSearchActivity and skips SearchCenterActivity.
                YouWantToSearchResult.DataBean item = youWantToSearchAp.getItem(position);

                if (view.getId() == R.id.ll_ywts) {
                    Intent intent = new Intent(HotSearchActivity.this, AllSearchActivity.class);
                    intent.putExtra("keyWord", item.getKeyword());
                    startActivity(intent);
                }
            }
        });
    }

    //热门搜索
    private void initMagicIndicator() {
        // The tab count and labels come straight from titleList, so this must run after initView
        // has filled it. Tapping a title moves vpHot to the same index.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades from gray to black as its page becomes selected.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpHot.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(magicIndicator, vpHot);
    }

    @Override
    protected void initData() {
        // The reply returns through this activity's YouWantToSearchView callbacks.
        searchModel = new SearchModel();
        // The keyword request is made with an empty name.
        searchModel.youWantToSearch("", this);

    }

    @Override
    public void onClick(View v) {
        // tv_cancel is the only view handled here, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;

        }
    }

    @Override
    public void onSucYWTS(YouWantToSearchResult result) {
        // setNewData replaces the whole grid with the returned list.
        List<YouWantToSearchResult.DataBean> list = result.getData();
        youWantToSearchAp.setNewData(list);

    }


    @Override
    public void onErrorYWTS(String msg) {
        // The model's error text is shown as a toast, and the grid keeps what it had.
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain ll_s and every id the injector requires, or initView fails.
        return R.layout.activity_hot_search;
    }
}
