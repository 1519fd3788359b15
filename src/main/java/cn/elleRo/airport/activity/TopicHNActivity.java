/*
 * Shows a topic page with a collapsing header holding the topic name and counts, plus three tabs
 * backed by ViewPager2 fragments that each receive topic_id as select_type. initView reads
 * flagType, topic_id and topic_name from the Intent, builds the fragments, and keeps tab selection
 * and page selection in step in both directions. initData asks MutualConcernModel for the topic
 * counts. onSucTopicNum fills the header and shows the toolbar title once the app bar has
 * collapsed past half its range. Fields without an m prefix are filled by the ViewInjector, and
 * the m-prefixed ones by findViewById.
 */
package cn.elleRo.airport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.NewPagerAdapter;
import cn.elleRo.airport.fragment.TopicUserCircleFg;
import cn.elleRo.airport.fragment.WorksHotFrag;
import cn.elleRo.airport.fragment.WorksNewFrag;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.TopicNumResult;
import cn.elleRo.airport.view.TopicNumView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicHNActivity extends BaseActivity implements TopicNumView {
    /**
     * Package-private so TopicHNActivity$$ViewInjector can assign them; several duplicate
     * m-prefixed fields below that point at the same ids.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView tvTopic;
    TextView tvCircleActive;
    TextView tvFrAt;
    TextView tvDynamic;
    TabLayout airbTab;
    AppBarLayout mainAblAppBar;
    ViewPager2 viewPager;
    private List<Fragment> fragmentList;
    private List<String> titleList;
    private NewPagerAdapter mPagerAdapter;
    private String topic_id;
    private String flagtype;
    private MutualConcernModel mutualConcernModel;
    private String topic_name;
    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private AppBarLayout mMainAblAppBar;
    private TextView mTvTopic;
    private TextView mTvDynamic;
    private TabLayout mAirbTab;
    private ViewPager2 mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_h_n;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mMainAblAppBar = (AppBarLayout) findViewById(R.id.main_abl_app_bar);
        mTvTopic = (TextView) findViewById(R.id.tv_topic);
        mTvDynamic = (TextView) findViewById(R.id.tv_dynamic);
        mAirbTab = (TabLayout) findViewById(R.id.airb_tab);
        mViewPager = (ViewPager2) findViewById(R.id.viewPager);
        mImgCancel.setOnClickListener(v -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,0,0,50,50,mImgCancel,0);//设置左侧图标

        //初始化fragment
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        // flagType is passed on to both works fragments and later compared with "1" in
        // onSucTopicNum, so that callback needs it present.
        flagtype=getIntent().getStringExtra("flagType");
        topic_id=getIntent().getStringExtra("topic_id");
        topic_name=getIntent().getStringExtra("topic_name");
        titleList.add(getString(R.string.hot));
        titleList.add(getString(R.string.new_tt));
        titleList.add(getString(R.string.topics_circle));
        // zoneFragment and dynamicZoneFr get both flagType and select_type, while hotZoneFr gets
        // select_type only.
        WorksNewFrag zoneFragment = new WorksNewFrag();
        Bundle bundle_zoneFragment = new Bundle();
        bundle_zoneFragment.putString("flagType", flagtype);
        bundle_zoneFragment.putString("select_type",topic_id);
        zoneFragment.setArguments(bundle_zoneFragment);
        WorksHotFrag dynamicZoneFr = new WorksHotFrag();
        Bundle bundle_dynamicZoneFr = new Bundle();
        bundle_dynamicZoneFr.putString("flagType",flagtype);
        bundle_dynamicZoneFr.putString("select_type",topic_id);
        dynamicZoneFr.setArguments(bundle_dynamicZoneFr);
        TopicUserCircleFg hotZoneFr = new TopicUserCircleFg();
        Bundle bundle_hotZoneFr= new Bundle();
        bundle_hotZoneFr.putString("select_type",topic_id);
        hotZoneFr.setArguments(bundle_hotZoneFr);
        // Added in the order hot, new, circle to match titleList index by index: tab 0 shows
        // WorksHotFrag, tab 1 WorksNewFrag and tab 2 TopicUserCircleFg.
        fragmentList.add(dynamicZoneFr);
        fragmentList.add(zoneFragment);
        fragmentList.add(hotZoneFr);

        //TabLayout添加标签
        for (int i = 0; i < titleList.size(); i++) {
            mAirbTab.addTab(mAirbTab.newTab().setText(titleList.get(i)));
        }

        //适配viewpager2
        mPagerAdapter = new NewPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList, titleList);
        // Child 0 of ViewPager2 is its internal RecyclerView; with prefetch off and a view cache
        // of 0, no detached page views are kept in that cache, and the overscroll glow is switched
        // off.
        mViewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        ((RecyclerView)mViewPager.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
        ((RecyclerView)mViewPager.getChildAt(0)).setItemViewCacheSize(0);
        ((RecyclerView)mViewPager.getChildAt(0)).setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setAdapter(mPagerAdapter);
        mAirbTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps without animation, so tapping tab 2 from tab 0 does not scroll through tab
                // 1.
                viewPager.setCurrentItem(tab.getPosition(),false );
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
                // Swiping selects the matching tab; selecting a tab that is already current only
                // fires onTabReselected, so this does not loop back into setCurrentItem.
                mAirbTab.selectTab(mAirbTab.getTabAt(position));
            }
        });
    }

    @Override
    protected void initData() {
        mutualConcernModel=new MutualConcernModel();
        // Counts are fetched for the same topic_id and flagType the fragments were given;
        // onErrTopicNum leaves the header unfilled.
        mutualConcernModel.getTopicNum(topic_id,flagtype,this);
    }

    @Override
    public void onSucTopicNum(TopicNumResult postPageEntity) {
        TopicNumResult.DataBean data = postPageEntity.getData();
        mTvTopic.setText(topic_name);
        // The count text is the number followed by the A_dynamic string; a count of 12 shows "12"
        // and then that suffix.
        mTvDynamic.setText(data.getNum() +getString(R.string.A_dynamic));
        // Only flagType "1" shows the friend-active line; any other value hides it.
        if(flagtype.equals("1")){
            tvCircleActive.setText(data.getWorks_active_num() + getString(R.string.friend_active));
            tvCircleActive.setVisibility(View.VISIBLE);
        }
        else{
            tvCircleActive.setVisibility(View.GONE);
        }

        // The listener is attached only after counts arrive, so until then the title keeps its
        // layout visibility; each successful reply adds one more listener.
        mMainAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title shows once the bar has scrolled at least half its range: with a total
                // range of 400, offsets from 0 to -199 hide it, and -200 or beyond shows it.
                int  scrollRange  = appBarLayout.getTotalScrollRange()/2;
                if (Math.abs(verticalOffset)<scrollRange){
                    mTvTitle.setVisibility(View.INVISIBLE);
                }else {
                    mTvTitle.setVisibility(View.VISIBLE);
                    // Names over ten characters are cut to nine plus an ellipsis: an 11-character
                    // name becomes its first 9 characters and "...", while a 10-character name
                    // shows whole.
                    if (topic_name.length()>10){
                        mTvTitle.setText(topic_name.substring(0,9)+"...");
                    }else{
                        mTvTitle.setText(topic_name);
                    }

                }
            }
        });
    }

    @Override
    public void onErrTopicNum(String e) {

    }
}
