/*
 * Copies views out of a root into RevisionAirportFragment's fields and clears them again. inject
 * looks up each of 25 ids through the ButterKnife Finder, casts each view to its field's widget
 * type and assigns it. reset sets the same 25 fields to null. The fragment's onCreateView drives
 * inject by calling ButterKnife.inject(this, view), so the fields must stay visible to this class
 * within the package.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.google.android.material.tabs.TabLayout;

public class RevisionAirportFragment$$ViewInjector {
    /**
     * Lookups run in declaration order and each one is required: if an id is missing from source,
     * findRequiredView throws, and quoted text such as "field 'imgOpt'" names the field in that
     * error. A view of another class fails the cast with ClassCastException. A failure part way
     * leaves the earlier fields set and the later ones untouched.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.RevisionAirportFragment target, Object source) {
        target.imgOpt = (ImageView) finder.findRequiredView(source, R.id.img_opt, "field 'imgOpt'");
        target.ivS = (ImageView) finder.findRequiredView(source, R.id.iv_s, "field 'ivS'");
        target.searchTv = (TextView) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
        target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.ivSs = (ImageView) finder.findRequiredView(source, R.id.iv_ss, "field 'ivSs'");
        target.searchTvs = (TextView) finder.findRequiredView(source, R.id.search_tvs, "field 'searchTvs'");
        target.rlSearchs = (RelativeLayout) finder.findRequiredView(source, R.id.rl_searchs, "field 'rlSearchs'");
        target.airbImgCate = (ImageView) finder.findRequiredView(source, R.id.airb_img_cate, "field 'airbImgCate'");
        target.llbAirSuo = (LinearLayout) finder.findRequiredView(source, R.id.llb_air_suo, "field 'llbAirSuo'");
        target.rlBSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_b_search, "field 'rlBSearch'");
        target.aircImgCate = (ImageView) finder.findRequiredView(source, R.id.airc_img_cate, "field 'aircImgCate'");
        target.llcAirSuo = (LinearLayout) finder.findRequiredView(source, R.id.llc_air_suo, "field 'llcAirSuo'");
        target.rlCSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_c_search, "field 'rlCSearch'");
        target.airbTab = (TabLayout) finder.findRequiredView(source, R.id.airb_tab, "field 'airbTab'");
        target.aircTab = (TabLayout) finder.findRequiredView(source, R.id.airc_tab, "field 'aircTab'");
        target.communityContainerTabContainer = (RelativeLayout) finder.findRequiredView(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'");
        // Both pagers are bound, although the fragment shows only one of them for a given account
        // type; an id missing for the hidden pager still makes inject fail.
        target.viewPagerB = (ViewPager) finder.findRequiredView(source, R.id.viewPager_b, "field 'viewPagerB'");
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.activityMain = (CoordinatorLayout) finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
        target.filterTvAreaProvince = (TextView) finder.findRequiredView(source, R.id.filter_tv_area_province, "field 'filterTvAreaProvince'");
        target.rlFilterAreaProvince = (RelativeLayout) finder.findRequiredView(source, R.id.rl_filter_area_province, "field 'rlFilterAreaProvince'");
        target.filterTvAreaProvinces = (TextView) finder.findRequiredView(source, R.id.filter_tv_area_provinces, "field 'filterTvAreaProvinces'");
        target.rlFilterAreaProvinces = (RelativeLayout) finder.findRequiredView(source, R.id.rl_filter_area_provinces, "field 'rlFilterAreaProvinces'");
        // tvc and tvb are the two category labels of the two layouts; both are required even
        // though one is always hidden.
        target.tvc = (TextView) finder.findRequiredView(source, R.id.tvc, "field 'tvc'");
        target.tvb = (TextView) finder.findRequiredView(source, R.id.tvb, "field 'tvb'");
    }

    /**
     * Drops every view reference bound by inject. It must cover the same fields as inject, so a
     * field added there needs a matching null here.
     */
    public static void reset(cn.elleRo.airport.fragment.RevisionAirportFragment target) {
        target.imgOpt = null;
        target.ivS = null;
        target.searchTv = null;
        target.rlSearch = null;
        target.ivSs = null;
        target.searchTvs = null;
        target.rlSearchs = null;
        target.airbImgCate = null;
        target.llbAirSuo = null;
        target.rlBSearch = null;
        target.aircImgCate = null;
        target.llcAirSuo = null;
        target.rlCSearch = null;
        target.airbTab = null;
        target.aircTab = null;
        target.communityContainerTabContainer = null;
        target.viewPagerB = null;
        target.viewPager = null;
        target.activityMain = null;
        target.filterTvAreaProvince = null;
        target.rlFilterAreaProvince = null;
        target.filterTvAreaProvinces = null;
        target.rlFilterAreaProvinces = null;
        target.tvc = null;
        target.tvb = null;
    }
}
