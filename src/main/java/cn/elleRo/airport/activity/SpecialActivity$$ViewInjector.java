/*
 * Binds the eight views of SpecialActivity to its fields. inject finds each required view in
 * source by layout id, casts it and assigns it to the same-named field. reset sets those fields
 * back to null. initView reads tvTitle and imgCancel, so these must be bound before it runs.
 */
package cn.elleRo.airport.activity;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class SpecialActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.SpecialActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    // specFg is bound here, but SpecialActivity.replaceFragment reaches the container through
    // R.id.spec_fg rather than through this field.
    target.specFg = (FrameLayout) finder.findRequiredView(source, R.id.spec_fg, "field 'specFg'");
  }

  public static void reset(cn.elleRo.airport.activity.SpecialActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.specFg = null;
  }
}
