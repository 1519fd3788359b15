/*
 * Fills the view fields of MyChangeActivity from its layout and clears them again. inject looks up
 * each of seven views by resource id in the source through the finder and casts it to the field's
 * type, and reset sets the same seven fields back to null, so the two methods must always list the
 * same fields.
 */
package cn.elleRo.main.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyChangeActivity$$ViewInjector {
  /**
   * Each cast must match the widget type declared in the layout or it throws ClassCastException;
   * the quoted text names the field in the error raised when an id is not found.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.activity.MyChangeActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.myCollRecy = (RecyclerView) finder.findRequiredView(source, R.id.my_coll_recy, "field 'myCollRecy'");
  }

  public static void reset(cn.elleRo.main.activity.MyChangeActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.vTitle = null;
    target.myCollRecy = null;
  }
}
