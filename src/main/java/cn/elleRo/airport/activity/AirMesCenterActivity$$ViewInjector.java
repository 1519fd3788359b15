/*
 * Binds the message-center screen's views. inject looks up each view by id in source through the
 * Butter Knife finder and stores it in the matching field of the target, and reset sets the same
 * eight fields back to null. findRequiredView fails when an id is missing, so inject must run
 * after the layout has been inflated.
 */
package cn.elleRo.airport.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

// Generated code from Butter Knife. Do not modify!
public class AirMesCenterActivity$$ViewInjector {
  /**
   * Each cast assumes the view found for that id has the stated type; a mismatch throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.AirMesCenterActivity target, Object source) {
    target.imgCancel = (android.widget.TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.airMescenterRecy = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.air_mescenter_recy, "field 'airMescenterRecy'");
    target.swipLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swip_layout, "field 'swipLayout'");
  }

  /**
   * Releases the activity's references to the bound views by setting each one to null.
   */
  public static void reset(cn.elleRo.airport.activity.AirMesCenterActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.vTitle = null;
    target.airMescenterRecy = null;
    target.swipLayout = null;
  }
}
