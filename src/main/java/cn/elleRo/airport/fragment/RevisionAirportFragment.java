/*
 * Builds a screen whose look depends on the account type stored under "type". "1" gets the C views
 * (viewPager, aircTab, rlCSearch, label tvc), any other value the B views (viewPagerB, airbTab,
 * rlBSearch, label tvb). Each pager holds three pages whose positions map to page types 0, 3 and
 * 4, and that type steers search, filter and label handling. One onClick serves layout and
 * release-popup clicks. Presenter and model answers arrive through the view interfaces and are
 * re-requested on every resume. Filter picks come back as EventBus events, and screening writes
 * each to the label of the shown layout.
 */
package cn.elleRo.airport.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AddCoorActivity;
import cn.elleRo.airport.activity.DesignReleaseActivity;
import cn.elleRo.airport.activity.FilterActivity;
import cn.elleRo.airport.activity.FilterCoorActivity;
import cn.elleRo.airport.activity.FilterDesignActivity;
import cn.elleRo.airport.activity.FilterGroupActivity;
import cn.elleRo.airport.activity.FilterOneActivity;
import cn.elleRo.airport.activity.FilterTwoActivity;
import cn.elleRo.airport.activity.FilterVideoActivity;
import cn.elleRo.airport.activity.WorksRelaseActivity;
import cn.elleRo.airport.adapter.PageAdapter;
import cn.elleRo.airport.event.AirAddressEvent;
import cn.elleRo.airport.event.CoorEvent;
import cn.elleRo.airport.event.DesignEvent;
import cn.elleRo.airport.event.FilterEvent;
import cn.elleRo.airport.event.VideoEvent;
import cn.elleRo.base.BaseOtherFragment;
import cn.elleRo.login.activity.LoginActivity;
import cn.elleRo.login.model.GuideModel;
import cn.elleRo.login.result.UserPerfect;
import cn.elleRo.login.view.UserPerfectView;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.main.event.PopAirEvent;
import cn.elleRo.main.presenter.CompletePerenter;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.view.CompleteView;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.my.activity.EditprofileActivity;
import cn.elleRo.my.presenter.IntegralPresenter;
import cn.elleRo.my.result.UserGradeResult;
import cn.elleRo.my.view.GradeUserView;
import cn.elleRo.notify.event.ModifyNoticeEvent;
import cn.elleRo.search.activity.AirSearchActivity;
import cn.elleRo.search.activity.DesignViewSearchActivity;
import cn.elleRo.search.activity.ProCoorSearchActivity;
import cn.elleRo.search.activity.WorkSearchActivity;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.SelectDialog;
import cn.elleRo.utils.UIUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener and view interfaces so that clicks and the answers of CompletePerenter,
 * GuideModel and IntegralPresenter all land on this instance.
 */
public class RevisionAirportFragment extends BaseOtherFragment implements View.OnClickListener, CompleteViewB, CompleteView, UserPerfectView, GradeUserView {
    /**
     * These view fields must stay visible within the package, because
     * RevisionAirportFragment$$ViewInjector assigns and clears them directly.
     */
    ImageView imgOpt;
    ImageView ivS;
    TextView searchTv;
    RelativeLayout rlSearch;
    ImageView ivSs;
    TextView searchTvs;
    RelativeLayout rlSearchs;
    ImageView airbImgCate;
    LinearLayout llbAirSuo;
    RelativeLayout rlBSearch;
    ImageView aircImgCate;
    LinearLayout llcAirSuo;
    RelativeLayout rlCSearch;
    TabLayout airbTab;
    TabLayout aircTab;
    RelativeLayout communityContainerTabContainer;
    ViewPager viewPagerB;
    ViewPager viewPager;
    CoordinatorLayout activityMain;
    TextView filterTvAreaProvince;
    RelativeLayout rlFilterAreaProvince;
    TextView filterTvAreaProvinces;
    RelativeLayout rlFilterAreaProvinces;
    TextView tvc;
    TextView tvb;
    /**
     * Created in initView. initData and both page listeners call it, so neither may run before
     * initView.
     */
    private CompletePerenter completePerenter;
    private IntegralPresenter integralPresenter;
    /**
     * Set by succUp; stays null until that answer arrives.
     */
    private UserPerfect.DataBean data;
    /**
     * Replaced on every releasePop. The release_* click cases dismiss whichever popup is current,
     * so they rely on releasePop having run.
     */
    protected PopupWindow mPopClassfi;
    private TextView circle, article, group, coor, video, resume;
    private TextView tv_url;
    private GuideModel guideModel;
    private PageAdapter pageAdapter;
    private UserGradeResult.DataBean userdata;
    /**
     * Updated by onSuccess. It stays false until the first answer arrives, so release_resume shows
     * the prompt dialog before then.
     */
    private boolean is_complete = false;
    /**
     * Read in initView and sent with userperfect in initData.
     */
    private String versionname;
    /**
     * Eight drawables for the img_opt click; the Random bound there must equal this length.
     */
    int[] imgRes = {R.drawable.opportunity_icon, R.drawable.blue_opt, R.drawable.peach_opt, R.drawable.grape_opt, R.drawable.die_opt, R.drawable.yellow_opt, R.drawable.green_opt, R.drawable.red_opt};
    /**
     * The type (0 设圈, 3 文章, 4 项目) of the page shown in whichever pager is shown; airSearch,
     * gotoCate and gotoBate switch on it. initView resets it to 0 along with the pager; otherwise
     * it changes only in onPageSelected.
     */
    private int type = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Rebuilds the pager for the saved account type: "1" shows only the C set of views, and any
     * other value, including the empty default, only the B set. Each branch resets its six
     * SP_AIR_* labels to 全部, fills one pager with three pages, and installs tab styling and a page
     * listener. When arguments exist, it then jumps to "chooseTab". The click listeners at the end
     * serve both layouts.
     */
    @Override
    public void initView() {
        versionname = UIUtil.getVersionCode();
        // Reset together with the pager, which starts on page 0 (设圈), so airSearch and the filter
        // screens match the page shown.
        type = 0;
        Bundle bundle = getArguments();
        completePerenter = new CompletePerenter();
        List<Fragment> fragmentsB = new ArrayList<>();
        List<String> mTitleDataB = new ArrayList<>();
        List<Fragment> fragmentsC = new ArrayList<>();
        List<String> mTitleDataC = new ArrayList<>();
        String hashtype = SPUtils.getInstance(BaseApplication.getInstance()).getValue("type", "");
        if (hashtype.equals("1")) {
            rlBSearch.setVisibility(View.GONE);
            rlCSearch.setVisibility(View.VISIBLE);
            airbTab.setVisibility(View.GONE);
            aircTab.setVisibility(View.VISIBLE);
            viewPagerB.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            rlFilterAreaProvince.setVisibility(View.GONE);
            rlFilterAreaProvinces.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
            rlSearchs.setVisibility(View.GONE);
            tvc.setVisibility(View.VISIBLE);
            tvb.setVisibility(View.GONE);
            tvc.setText("全部");
            // These six keys are the C labels that onPageSelected reads back into tvc, so every
            // rebuild starts each page with 全部.
            SPUtils.getInstance(getContext()).putValue("SP_AIR_RING", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_GROUP", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_JOB", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_VIDEO", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_DES", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_COOR", "全部");
            //我看C看
            pageAdapter = new PageAdapter(getChildFragmentManager(), fragmentsC, mTitleDataC);
            String mTitlesB[] = {"设圈", "文章", "项目"};
            Collections.addAll(mTitleDataC, mTitlesB);
            fragmentsC.add(new WorksListFragment());
            fragmentsC.add(new DesignViewFragment());
            fragmentsC.add(new InitiateFragment());
            // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2
            // stay created. The B pager keeps ViewPager's default of 1, so from its page 0 its
            // page 2 may be destroyed.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pageAdapter);
            aircTab.setupWithViewPager(viewPager);

            // Selecting a tab swaps in an 18sp bold custom view, inflated from tab_text, that
            // shows the tab's own title. Unselecting removes it, so the tab falls back to its
            // default look.
            aircTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Inflated with a null parent, so no parent is used to build the root's layout
                    // params.
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_text, null);

                    textView.setTextSize(18);
                    textView.setTextColor(getResources().getColor(R.color.edit_text_color));
                    textView.setText(tab.getText());
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tab.setCustomView(textView);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Maps pager position to page type: 0 → 0 (设圈), 1 → 3 (文章), 2 → 4 (项目). A
                    // position of 3 or more would throw ArrayIndexOutOfBoundsException, so this
                    // table must grow with the page lists.
                    type = new int[]{0, 3, 4}[position];
                    // Re-asks the presenter with "1" on every page change; the B listener sends
                    // "2".
                    completePerenter.bcomplete("1", RevisionAirportFragment.this);
                    // Each case retitles the search bar and shows the label stored for that page
                    // type. The "" default applies only to a key that was never written, and
                    // initView writes all six.
                    switch (type) {
                        case 0:
                            searchTv.setText("设圈搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlCSearch.setVisibility(View.VISIBLE);
                            String ring = SPUtils.getInstance(getContext()).getValue("SP_AIR_RING", "");
                            LogUtils.log888(ring + " 设圈搜索  ");
                            tvc.setText(ring);
                            break;
                        case 1:
                            searchTv.setText("机组搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlCSearch.setVisibility(View.VISIBLE);
                            String group = SPUtils.getInstance(getContext()).getValue("SP_AIR_GROUP", "");
                            LogUtils.log888(group + " 机组搜索  ");
                            tvc.setText(group);
                            break;
                        case 2:
                            searchTv.setText("视频搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlCSearch.setVisibility(View.VISIBLE);
                            String video = SPUtils.getInstance(getContext()).getValue("SP_AIR_VIDEO", "");
                            LogUtils.log888(video + " 视频搜索  ");
                            tvc.setText(video);
                            break;
                        case 3:
                            searchTv.setText("文章搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlCSearch.setVisibility(View.VISIBLE);
                            String des = SPUtils.getInstance(getContext()).getValue("SP_AIR_DES", "");
                            LogUtils.log888(des + " 文章搜索  ");
                            tvc.setText(des);
                            break;
                        // For 项目, the province filter takes the place of the category filter.
                        // rlCSearch turns INVISIBLE, which keeps its layout space, unlike GONE.
                        // releasePop still anchors the popup under it, because that check looks
                        // only for GONE.
                        case 4:
                            searchTv.setText("项目搜索");
                            rlFilterAreaProvince.setVisibility(View.VISIBLE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlCSearch.setVisibility(View.INVISIBLE);
                            String coor = SPUtils.getInstance(getContext()).getValue("SP_AIR_COOR", "");
                            tvc.setText(coor);
                            break;
                        case 5:
                            searchTv.setText("职位搜索");
                            rlFilterAreaProvince.setVisibility(View.VISIBLE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlCSearch.setVisibility(View.VISIBLE);
                            String job = SPUtils.getInstance(getContext()).getValue("SP_AIR_JOB", "");
                            tvc.setText(job);
                            EventBus.getDefault().post(new PopAirEvent());
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // getInt returns 0 when the bundle lacks "chooseTab", which selects page 0. ViewPager
            // clamps a value beyond the last page to page 2.
            if (bundle != null) {
                int chooseTab = bundle.getInt("chooseTab");
                viewPager.setCurrentItem(chooseTab);
            }
        } else {
            // Mirrors the C branch with the B views, tvb as the label and the SP_AIR_*B keys,
            // where SP_AIR_GHOSTB takes the place of SP_AIR_JOB.
            rlBSearch.setVisibility(View.VISIBLE);
            rlCSearch.setVisibility(View.GONE);
            airbTab.setVisibility(View.VISIBLE);
            aircTab.setVisibility(View.GONE);
            viewPagerB.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
            rlSearchs.setVisibility(View.VISIBLE);
            rlFilterAreaProvince.setVisibility(View.GONE);
            rlFilterAreaProvinces.setVisibility(View.GONE);
            tvc.setVisibility(View.GONE);
            tvb.setVisibility(View.VISIBLE);
            tvb.setText("全部");

            SPUtils.getInstance(getContext()).putValue("SP_AIR_RINGB", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_GROUPB", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_GHOSTB", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_VIDEOB", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_DESB", "全部");
            SPUtils.getInstance(getContext()).putValue("SP_AIR_COORB", "全部");
            //我看B
            pageAdapter = new PageAdapter(getChildFragmentManager(), fragmentsB, mTitleDataB);
            String mTitles[] = {"设圈", "文章", "项目"};
            Collections.addAll(mTitleDataB, mTitles);
            fragmentsB.add(new WorksListFragment());
            fragmentsB.add(new DesignViewFragment());
            fragmentsB.add(new InitiateFragment());
            viewPagerB.setAdapter(pageAdapter);
            airbTab.setupWithViewPager(viewPagerB);

            airbTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_text, null);

                    textView.setTextSize(18);
                    textView.setTextColor(getResources().getColor(R.color.edit_text_color));
                    textView.setText(tab.getText());
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tab.setCustomView(textView);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            viewPagerB.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Same position-to-type table as the C listener, so type means the same in
                    // both layouts.
                    type = new int[]{0, 3, 4}[position];
                    completePerenter.bcomplete("2", RevisionAirportFragment.this);
                    switch (type) {
                        case 0:
                            searchTvs.setText("设圈搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlBSearch.setVisibility(View.VISIBLE);
                            String ring = SPUtils.getInstance(getContext()).getValue("SP_AIR_RINGB", "");
                            tvb.setText(ring);
                            break;
                        case 1:
                            searchTvs.setText("机组搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlBSearch.setVisibility(View.VISIBLE);
                            String group = SPUtils.getInstance(getContext()).getValue("SP_AIR_GROUPB", "");
                            tvb.setText(group);
                            break;
                        case 2:
                            searchTvs.setText("视频搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlBSearch.setVisibility(View.VISIBLE);
                            String video = SPUtils.getInstance(getContext()).getValue("SP_AIR_VIDEOB", "");
                            tvb.setText(video);
                            break;
                        case 3:
                            searchTvs.setText("文章搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.GONE);
                            rlBSearch.setVisibility(View.VISIBLE);
                            String des = SPUtils.getInstance(getContext()).getValue("SP_AIR_DESB", "");
                            tvb.setText(des);
                            break;
                        // In the B layout, 项目 shows rlFilterAreaProvinces instead, and rlBSearch
                        // goes INVISIBLE rather than GONE.
                        case 4:
                            searchTvs.setText("项目搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.VISIBLE);
                            rlBSearch.setVisibility(View.INVISIBLE);
                            String coor = SPUtils.getInstance(getContext()).getValue("SP_AIR_COORB", "");
                            tvb.setText(coor);
                            break;
                        case 5:
                            searchTvs.setText("人才搜索");
                            rlFilterAreaProvince.setVisibility(View.GONE);
                            rlFilterAreaProvinces.setVisibility(View.VISIBLE);
                            rlBSearch.setVisibility(View.VISIBLE);
                            String ghost = SPUtils.getInstance(getContext()).getValue("SP_AIR_GHOSTB", "");
                            tvb.setText(ghost);
                            break;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            if (bundle != null) {
                int chooseTab = bundle.getInt("chooseTab");
                viewPagerB.setCurrentItem(chooseTab);
            }
        }

        // These listeners cover both layouts. The issue icons have no injected field, so they are
        // looked up in mRootView.
        aircImgCate.setOnClickListener(this);
        airbImgCate.setOnClickListener(this);
        mRootView.findViewById(R.id.airb_img_issue).setOnClickListener(this);
        mRootView.findViewById(R.id.airc_img_issue).setOnClickListener(this);

        imgOpt.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        rlSearchs.setOnClickListener(this);
        rlFilterAreaProvinces.setOnClickListener(this);
        rlFilterAreaProvince.setOnClickListener(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_revision_airport;
    }

    /**
     * Unregisters after super, pairing with the register in onCreateView, so events stop reaching
     * the fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends three requests whose answers arrive later through onSuccess, succUp and sucGrade. It
     * uses completePerenter and versionname from initView. onResume calls it on each resume, so
     * every return to the fragment asks again.
     */
    @Override
    public void initData() {
        if (SPUtils.getInstance(getContext()).getValue("type", "").equals("1")) {
            completePerenter.complete("1", this);
        } else {
            completePerenter.complete("2", this);
        }
        // A new GuideModel and IntegralPresenter are made on every call, while completePerenter is
        // reused.
        guideModel = new GuideModel();
        guideModel.userperfect(versionname, "1", this);
        integralPresenter = new IntegralPresenter();
        integralPresenter.getUserGrade(this);
    }

    /**
     * Handles clicks from the layout and from the release popup's items alike, which is why
     * release_* ids appear here. An id with no case shows a 请稍后重试 toast. The release_* cases
     * dismiss mPopClassfi, which releasePop created.
     */
    @Override
    public void onClick(View v) {
        String hashtype = SPUtils.getInstance(getContext()).getValue("type", "");
        switch (v.getId()) {
            // Both issue icons open the same popup; releasePop picks its anchor from the layout
            // shown.
            case R.id.airb_img_issue:
            case R.id.airc_img_issue:
                releasePop();
                break;
            // Each layout has its own category icon, and each opens its filter screen through its
            // own method.
            case R.id.airb_img_cate:
                gotoBate();
                break;
            case R.id.airc_img_cate:
                gotoCate();
                break;
            case R.id.release_circle:
                Intent intentB = new Intent(getContext(), WorksRelaseActivity.class);
                intentB.putExtra("airtype","2");
                intentB.putExtra("work", "1");
                startActivity(intentB);
                mPopClassfi.dismiss();
                break;
            case R.id.release_coor:
                Intent intent = new Intent(getContext(), AddCoorActivity.class);
                intent.putExtra("modify", 0);
                startActivity(intent);
                mPopClassfi.dismiss();
                break;
            case R.id.release_article:
                startActivity(new Intent(getContext(), DesignReleaseActivity.class));
                mPopClassfi.dismiss();
                break;
            // Uses is_complete from the last onSuccess. When it is false, the prompt text depends
            // on the account type, and the dialog leads to the matching edit screen.
            case R.id.release_resume:
                if (is_complete) {

                } else {
                    if (hashtype.equals("1")) {
                        initDialogb("请先完善信息再发布!");
                    } else {
                        initDialogb("公司未认证，或者还没有通过审核，不能发布职位");
                    }
                }
                break;
            case R.id.img_opt:
                // nextInt(8) returns 0 to 7, exactly the indices of the eight imgRes entries. For
                // example, 2 shows imgRes[2], peach_opt.
                Random rand = new Random();
                int whichone = rand.nextInt(8);
                imgOpt.setImageResource(imgRes[whichone]);
                break;
            case R.id.rl_search:
                airSearch();
                break;
            case R.id.rl_searchs:
                airSearch();
                break;
            // Both province filters open the same AirAddressFg dialog on the activity's fragment
            // manager.
            case R.id.rl_filter_area_province:
                new AirAddressFg().show(getActivity().getSupportFragmentManager(), "");
                break;
            case R.id.rl_filter_area_provinces:
                new AirAddressFg().show(getActivity().getSupportFragmentManager(), "");
                break;
            // These two popup items get the click listener but take no action, which keeps them
            // out of the default toast.
            case R.id.release_video:
            case R.id.release_group:
                break;
            default:
                ToastUtils.showToast(BaseApplication.getInstance(), "请稍后重试");
                break;
        }
    }

    /**
     * Opens the search screen for the current page type; types without a case start
     * nothing. Extra types differ by case: searchtype is the string "0" for type 0 but an int
     * for type 5. The receiving activities must read each one with the matching getter.
     */
    private void airSearch() {
        // Only case 5 uses the account type: "1" sends searchtype 2, and any other value sends 1.
        String hashtype = SPUtils.getInstance(BaseApplication.getInstance()).getValue("type", "");
        switch (type) {
            case 0://设圈
                Intent intentSe = new Intent(getContext(), WorkSearchActivity.class);
                intentSe.putExtra("searchtype", "0");
                intentSe.putExtra("sw", "");
                startActivity(intentSe);
                break;
            case 3://文章
                Intent intentDe = new Intent(getContext(), DesignViewSearchActivity.class);
                intentDe.putExtra("sw", "");
                startActivity(intentDe);
                break;
            case 4://项目
                Intent intent = new Intent(getContext(), ProCoorSearchActivity.class);
                intent.putExtra("sw", "");
                startActivity(intent);
                break;
            case 5://职位
                if (hashtype.equals("1")) {
                    Intent intentJobs = new Intent(getContext(), AirSearchActivity.class);
                    intentJobs.putExtra("searchtype", 2);
                    intentJobs.putExtra("search_keyword", "");
                    startActivity(intentJobs);
                } else {
                    Intent intentJob = new Intent(getContext(), AirSearchActivity.class);
                    intentJob.putExtra("searchtype", 1);
                    intentJob.putExtra("search_keyword", "");
                    startActivity(intentJob);
                }
                break;
        }
    }

    /**
     * Picks the filter activity for the C layout by page type. The "type" extra carries that
     * int type. Type 5 uses FilterActivity here, where gotoBate uses FilterOneActivity.
     */
    private void gotoCate() {
        Intent intent = null;
        switch (type) {
            case 0://设圈
                intent = new Intent(BaseApplication.getInstance(), FilterTwoActivity.class);
                intent.putExtra("type", type);
                break;
            case 1://机组
                intent = new Intent(BaseApplication.getInstance(), FilterGroupActivity.class);
                intent.putExtra("type", type);
                break;
            case 3://文章
                intent = new Intent(BaseApplication.getInstance(), FilterDesignActivity.class);
                intent.putExtra("type", type);
                break;
            // Types 4 and 2 start their screens without a "type" extra. Type 4 builds its intent
            // from the fragment context, the others from the application context.
            case 4://项目
                intent = new Intent(getContext(), FilterCoorActivity.class);
                break;
            case 2://视频
                intent = new Intent(BaseApplication.getInstance(), FilterVideoActivity.class);
                break;
            case 5://职位
                intent = new Intent(BaseApplication.getInstance(), FilterActivity.class);
                intent.putExtra("type", type);
                break;
        }
        // This is the fragment's startActivity, so intents built on the application context still
        // launch from the host activity.
        if (intent != null) startActivity(intent);
    }

    /**
     * B-layout counterpart of gotoCate. It differs only at type 5, which uses
     * FilterOneActivity.
     */
    private void gotoBate() {
        Intent intent = null;
        switch (type) {
            case 0://设圈
                intent = new Intent(BaseApplication.getInstance(), FilterTwoActivity.class);
                intent.putExtra("type", type);
                break;
            case 1://机组
                intent = new Intent(BaseApplication.getInstance(), FilterGroupActivity.class);
                intent.putExtra("type", type);
                break;
            case 3://文章
                intent = new Intent(BaseApplication.getInstance(), FilterDesignActivity.class);
                intent.putExtra("type", type);
                break;
            case 4://项目
                intent = new Intent(getContext(), FilterCoorActivity.class);
                break;
            case 2://视频
                intent = new Intent(BaseApplication.getInstance(), FilterVideoActivity.class);
                break;
            case 5://职位
                intent = new Intent(BaseApplication.getInstance(), FilterOneActivity.class);
                intent.putExtra("type", type);
                break;
        }
        if (intent != null) startActivity(intent);
    }


    //  是否完善
    @Override
    public void onSuccess(CompleteResult result) {
        is_complete = result.getData().isIs_complete();
    }

    @Override
    public void onBSuccess(CompleteResult result) {

    }

    @Override
    public void onError(String errorMsg) {
    }

    /**
     * Starts LoginActivity in a cleared new task and finishes the host activity; requireNonNull
     * throws if the fragment is already detached.
     */
    @Override
    public void onLogine() {
        Intent intent = new Intent(BaseApplication.getInstance(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Objects.requireNonNull(getActivity()).finish();
    }

    /**
     * initData runs before super.onResume, so the three requests go out on each resume, including
     * the first one.
     */
    @Override
    public void onResume() {
        initData();
        super.onResume();
    }

    /**
     * Any ModifyNoticeEvent rebuilds the screen through initView, whatever its message, because
     * both branches do the same. This resets type to 0 and every filter label of the shown layout
     * to 全部.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gettype(ModifyNoticeEvent messageEvent) {
        if ("ctypes".equals(messageEvent.getMsg())) {
            initView();
        } else {
            initView();
        }
    }

    /**
     * Two-button dialog titled with msg and an empty message. The positive button opens the
     * profile editor for account type "1" and the company editor otherwise, reading the type again
     * at click time.
     */
    private void initDialogb(String msg) {
        SelectDialog dialog = new SelectDialog(Objects.requireNonNull(getContext()));
        dialog.setMessage("").setTitle(msg)
                .setSingle(false).setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                if (SPUtils.getInstance(getContext()).getValue("type", "").equals("1")) {
                    Intent intent = new Intent(BaseApplication.getInstance(), EditprofileActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(BaseApplication.getInstance(), EditCompanyActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Dims the activity window to 0.3 while the release popup is open; the dismiss listener
     * restores 1. The popup is anchored below the search bar of the layout that is shown.
     */
    public void releasePop() {
        backgroundAlpha(0.3F);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popView = inflater.inflate(R.layout.add_pop_all, null);
        // The last constructor argument makes the popup focusable. With a transparent background
        // and outside touches enabled, a tap outside dismisses it, and the dismiss listener then
        // restores the window alpha.
        mPopClassfi = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopClassfi.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopClassfi.setFocusable(true);
        mPopClassfi.setOutsideTouchable(true);
        // rlCSearch is GONE only in the B layout, so the popup drops under rlBSearch there and
        // under rlCSearch otherwise. That includes 项目 in the C layout, where rlCSearch is only
        // INVISIBLE.
        mPopClassfi.showAsDropDown(rlCSearch.getVisibility() == View.GONE ? rlBSearch : rlCSearch);
        mPopClassfi.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        circle = (TextView) popView.findViewById(R.id.release_circle);
        article = (TextView) popView.findViewById(R.id.release_article);
        group = (TextView) popView.findViewById(R.id.release_group);
        coor = (TextView) popView.findViewById(R.id.release_coor);
        video = (TextView) popView.findViewById(R.id.release_video);
        resume = (TextView) popView.findViewById(R.id.release_resume);
        tv_url = (TextView) popView.findViewById(R.id.tv_url);
        // The items report to this fragment's onClick, the same handler as the layout clicks.
        circle.setOnClickListener(this);
        article.setOnClickListener(this);
        group.setOnClickListener(this);
        coor.setOnClickListener(this);
        video.setOnClickListener(this);
        resume.setOnClickListener(this);

        // data is filled by succUp, the answer of userperfect in initData.
        if (data != null) tv_url.setText(data.getUpload_course_url());
        // resume is passed as both targets of screening, so it is relabeled 发布简历 for account "1"
        // and 发布职位 otherwise.
        if (SPUtils.getInstance(getContext()).getValue("type", "").equals("1")) {
            screening(SPUtils.getInstance(getContext()).getValue("type", ""), resume, "发布简历", resume, "发布简历");
        } else {
            screening(SPUtils.getInstance(getContext()).getValue("type", ""), resume, "发布职位", resume, "发布职位");
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host window, so everything behind the popup dims; it
        // needs the fragment to be attached to an activity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void succUp(UserPerfect info) {
        data = info.getData();
    }

    @Override
    public void errorUp(String errorMsg) {

    }

    @Override
    public void sucGrade(UserGradeResult data) {
        userdata = data.getData();
    }

    @Override
    public void erGrade(String error) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cityChange(AirAddressEvent msg) {
        String name = msg.getName();
        if (!name.isEmpty()) {
            screening(SPUtils.getInstance(getContext()).getValue("type", ""), filterTvAreaProvince, name, filterTvAreaProvinces, name);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getword(FilterEvent msg) {
        String hashtype = SPUtils.getInstance(BaseApplication.getInstance()).getValue("type", "");
        switch (msg.getMsg()) {
            case "work":
                screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
                break;
            case "group":
                screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
                break;
            case "ghost":
                screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
                break;
            case "job":
                screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
                break;
        }
    }

    /**
     * Picks one target by account type: for "1" only tvc gets name, and for any other value,
     * including "", only tvb gets name2. The parameters shadow the tvc and tvb fields, so callers
     * also pass other views, such as the province labels or the popup's resume item.
     */
    private void screening(String hashtype, TextView tvc, String name, TextView tvb, String name2) {
        if (hashtype.equals("1")) {
            tvc.setText(name);
        } else {
            tvb.setText(name2);
        }
    }

    /**
     * VideoEvent, DesignEvent and CoorEvent all update the category label through screening, in
     * the same way as FilterEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filter(VideoEvent msg) {
        String hashtype = SPUtils.getInstance(BaseApplication.getInstance()).getValue("type", "");
        screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getword(DesignEvent msg) {
        String hashtype = SPUtils.getInstance(BaseApplication.getInstance()).getValue("type", "");
        screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
    }

    /**
     * Reads the account type at delivery time. If "type" changed since initView, the name goes to
     * the label of the hidden layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getword(CoorEvent msg) {
        String hashtype = SPUtils.getInstance(BaseApplication.getInstance()).getValue("type", "");
        screening(hashtype, tvc, msg.getName(), tvb, msg.getName());
    }
}
