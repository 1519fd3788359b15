/*
 * Generated view binding for LabelCloudActivity: inject fills the activity's header, tab and pager
 * fields by looking each view up in the given source by its resource id, and reset clears the same
 * eleven fields again. Each call goes through the ButterKnife Finder, so the source may be
 * whatever object that Finder knows how to search.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class LabelCloudActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here, and the quoted
   * text names the field in the resulting error; the casts assume each id refers to a view of the
   * declared type.
   */
  public static void inject(ButterKnife.Finder finder, final LabelCloudActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.tvTopic = (TextView) finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
    target.airbTab = (TabLayout) finder.findRequiredView(source, R.id.airb_tab, "field 'airbTab'");
    target.mainAblAppBar = (AppBarLayout) finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.viewPager = (ViewPager2) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Sets each field filled by inject back to null, so the activity object no longer holds
   * references to views from a torn-down layout.
   */
  public static void reset(LabelCloudActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.tvTopic = null;
    target.airbTab = null;
    target.mainAblAppBar = null;
    target.viewPager = null;
  }
}
