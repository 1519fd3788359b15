/*
 * Binds the nine views of MyErrorActivity's layout to its fields by resource id, casting each one
 * to the field's type. reset clears them again. Lookups go through the ButterKnife finder, which
 * is handed the source to search.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyErrorActivity$$ViewInjector {
  /**
   * Each lookup is required, so an id absent from the layout fails during binding. The ids named
   * img_ are cast to TextView, matching their field types, so the layout must hold TextViews
   * there.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.MyErrorActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.bt_restart, "field 'btRestart'");
    target.btRestart = (TextView) view;
    // ivTou is the only ImageView bound here.
    view = finder.findRequiredView(source, R.id.iv_tou, "field 'ivTou'");
    target.ivTou = (ImageView) view;
  }

  /**
   * Nulls each of the nine fields set by inject, releasing the view references.
   */
  public static void reset(cn.elleRo.my.activity.MyErrorActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.btRestart = null;
    target.ivTou = null;
  }
}
