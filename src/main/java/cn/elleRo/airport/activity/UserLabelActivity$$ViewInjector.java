/*
 * Binds the label screen's views by looking each one up in a source by resource id, casting it to
 * the field's type and storing it in the matching field of a UserLabelActivity. A reset method
 * later clears the same fields.
 */
package cn.elleRo.airport.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class UserLabelActivity$$ViewInjector {
  /**
   * Each lookup uses the Finder's required-view call, which is given a field description for use
   * when an id is not found. This must run before the activity touches any of these fields.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.UserLabelActivity target, Object source) {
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
    target.imgRightFore = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recy_label, "field 'recyLabel'");
    target.recyLabel = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.add_label, "field 'addLabel'");
    target.addLabel = (TextView) view;
  }

  /**
   * Nulls the same nine fields that inject fills, releasing the activity's references to its
   * views.
   */
  public static void reset(cn.elleRo.airport.activity.UserLabelActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.recyLabel = null;
    target.addLabel = null;
  }
}
