/*
 * Binds CreateOnlineMeetActivity's views for ButterKnife. inject looks up each required view by id
 * in source through the Finder and casts it into the matching package-private field of the target.
 * reset sets the same fields back to null. The quoted field names are the labels findRequiredView
 * uses when an id is not found.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CreateOnlineMeetActivity$$ViewInjector {
  /**
   * Each cast must match the view's type in the layout, or injection throws ClassCastException.
   * All thirteen views are required, so a layout missing any of these ids fails here.
   */
  public static void inject(ButterKnife.Finder finder, final CreateOnlineMeetActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.iv_ones, "field 'ivOnes'");
    target.ivOnes = (ImageView) view;
    view = finder.findRequiredView(source, R.id.card_user, "field 'cardUser'");
    target.cardUser = (CardView) view;
    view = finder.findRequiredView(source, R.id.iv_twos, "field 'ivTwos'");
    target.ivTwos = (ImageView) view;
    view = finder.findRequiredView(source, R.id.card_company, "field 'cardCompany'");
    target.cardCompany = (CardView) view;
    view = finder.findRequiredView(source, R.id.lltrial, "field 'lltrial'");
    target.lltrial = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_meet_num, "field 'tvMeetNum'");
    target.tvMeetNum = (TextView) view;
  }

  /**
   * Clears the same thirteen fields that inject sets. Any field added to inject needs a matching
   * line here.
   */
  public static void reset(CreateOnlineMeetActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.ivOnes = null;
    target.cardUser = null;
    target.ivTwos = null;
    target.cardCompany = null;
    target.lltrial = null;
    target.tvMeetNum = null;
  }
}
