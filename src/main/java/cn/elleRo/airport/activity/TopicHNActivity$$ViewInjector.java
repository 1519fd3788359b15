/*
 * Binds TopicHNActivity's package-private view fields to views found by id in source, and clears
 * them again. inject looks up each id through ButterKnife's Finder, which fails with the quoted
 * field description if the view is absent, then casts the view to the field's type. reset sets the
 * same fourteen fields back to null.
 */
package cn.elleRo.airport.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Injector for cn.elleRo.airport.activity.TopicHNActivity
 */
public class TopicHNActivity$$ViewInjector {

  /**
   * TopicHNActivity reads viewPager and tvCircleActive only through these fields, so inject has to
   * run on it before initView registers the page callback and before onSucTopicNum sets the
   * friend-active text.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.TopicHNActivity target, Object source) {
    View view;
    // Each cast must match the widget class declared at that id in the layout; a different class
    // there throws ClassCastException.
    view = finder.findRequiredView(source, cn.elleRo.R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightThree = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightOne = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightTwo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.img_right_fore, "field 'imgRightFore'");
    target.imgRightFore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.v_title, "field 'vTitle'");
    target.vTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.tv_circle_active, "field 'tvCircleActive'");
    target.tvCircleActive = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.tv_fr_at, "field 'tvFrAt'");
    target.tvFrAt = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.tv_dynamic, "field 'tvDynamic'");
    target.tvDynamic = (android.widget.TextView) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.airb_tab, "field 'airbTab'");
    target.airbTab = (com.google.android.material.tabs.TabLayout) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.mainAblAppBar = (com.google.android.material.appbar.AppBarLayout) view;
    view = finder.findRequiredView(source, cn.elleRo.R.id.viewPager, "field 'viewPager'");
    target.viewPager = (androidx.viewpager2.widget.ViewPager2) view;
  }

  /**
   * Only drops these references; the m-prefixed fields that the activity fills itself with
   * findViewById are left as they are.
   */
  public static void reset(cn.elleRo.airport.activity.TopicHNActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.tvTopic = null;
    target.tvCircleActive = null;
    target.tvFrAt = null;
    target.tvDynamic = null;
    target.airbTab = null;
    target.mainAblAppBar = null;
    target.viewPager = null;
  }

}
