/*
 * Binds the views of CloudEffectActivity's layout to the activity's package-visible fields, and
 * clears them again. inject looks up each id through the ButterKnife Finder in source and casts
 * the result to the field's type, while reset sets the same nine fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CloudEffectActivity$$ViewInjector {
  /**
   * Every lookup is required: if an id is absent from source, findRequiredView throws with the
   * quoted field description and the assignments after it never run.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.CloudEffectActivity target, Object source) {
    View view;
    // imgCancel is typed as TextView, so the img_cancel view in the layout must be a TextView or a
    // subclass, or the cast fails.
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
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.cloud_meed_vp, "field 'cloudMeedVp'");
    target.cloudMeedVp = (ViewPager2) view;
  }

  /**
   * Sets every field bound by inject back to null, so the activity no longer holds its views.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.CloudEffectActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.magicIndicator = null;
    target.cloudMeedVp = null;
  }
}
