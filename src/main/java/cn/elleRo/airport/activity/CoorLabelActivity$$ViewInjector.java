/*
 * Binds the fourteen header, tab, app-bar and pager views of CoorLabelActivity from its layout
 * into the activity's fields, and clears them again. inject resolves each view by resource id
 * through the Finder and casts it to the declared field type, so the cast types here must match
 * the activity's field declarations. reset nulls the same fields so the activity no longer
 * references its views.
 */
package cn.elleRo.airport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.google.android.material.appbar.AppBarLayout;

// Generated code from Butter Knife. Do not modify!
public class CoorLabelActivity$$ViewInjector {
  /**
   * Each lookup fails with the quoted field description if its id is missing, so every one of
   * these ids must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final CoorLabelActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    // Unlike the other right-side title views this one is cast to ImageView, matching the activity
    // field that receives subscribe icons.
    target.imgRightFore = (ImageView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.tvTopic = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_active_num, "field 'tvActiveNum'");
    target.tvActiveNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_com_people_num, "field 'tvComPeopleNum'");
    target.tvComPeopleNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'");
    target.tvDynamic = (TextView) view;
    view = finder.findRequiredView(source, R.id.airb_tab, "field 'airbTab'");
    // Fully qualified because the tab bar is the library TabLayout from com.yang.mytab, not the
    // Material one.
    target.airbTab = (com.yang.mytab.TabLayout) view;
    view = finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.mainAblAppBar = (AppBarLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  /**
   * Nulls exactly the fields assigned by inject.
   */
  public static void reset(CoorLabelActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.tvTopic = null;
    target.tvActiveNum = null;
    target.tvComPeopleNum = null;
    target.tvDynamic = null;
    target.airbTab = null;
    target.mainAblAppBar = null;
    target.viewPager = null;
  }
}
