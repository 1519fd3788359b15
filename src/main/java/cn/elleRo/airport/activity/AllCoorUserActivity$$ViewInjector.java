/*
 * Binds the views of the AllCoorUserActivity layout to that activity's package-private fields, and
 * clears them again. inject looks up each view by resource id through the ButterKnife Finder and
 * casts it to the field's type. reset sets the same ten fields back to null.
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AllCoorUserActivity$$ViewInjector {
  /**
   * Every lookup is required. ButterKnife's findRequiredView fails when the id is missing from
   * source, and the quoted text names the field in that failure. Each cast must match the view
   * class in the layout, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.AllCoorUserActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.remaining = (TextView) finder.findRequiredView(source, R.id.remaining, "field 'remaining'");
    target.userCoorRecy = (RecyclerView) finder.findRequiredView(source, R.id.user_coor_recy, "field 'userCoorRecy'");
    target.confirmAllocation = (TextView) finder.findRequiredView(source, R.id.confirm_allocation, "field 'confirmAllocation'");
  }

  /**
   * Nulls exactly the fields that inject filled. After this, any use of them in the activity
   * throws a NullPointerException.
   */
  public static void reset(cn.elleRo.airport.activity.AllCoorUserActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.remaining = null;
    target.userCoorRecy = null;
    target.confirmAllocation = null;
  }
}
