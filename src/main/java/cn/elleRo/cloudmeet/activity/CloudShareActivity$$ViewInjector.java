/*
 * Binds the fifteen views of CloudShareActivity's layout to its fields, and clears them again.
 * inject looks up each id with the ButterKnife Finder in source and casts it to the field's type,
 * while reset sets the same fifteen fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CloudShareActivity$$ViewInjector {
  /**
   * All lookups are required: if an id is missing, findRequiredView throws with the quoted field
   * description, and the assignments after it do not run. Each cast needs the view with that id to
   * be of the field's type or a subclass.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.CloudShareActivity target, Object source) {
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
    // tvMeetTime, tvMeetPep, tvMeetShare, tvMeetPl and tvZy receive CloudShareActivity's intent
    // text. ivBg receives its cover image, and rlShare receives the share tap.
    view = finder.findRequiredView(source, R.id.tv_meet_time, "field 'tvMeetTime'");
    target.tvMeetTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_meet_pep, "field 'tvMeetPep'");
    target.tvMeetPep = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_meet_share, "field 'tvMeetShare'");
    target.tvMeetShare = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_meet_pl, "field 'tvMeetPl'");
    target.tvMeetPl = (TextView) view;
    view = finder.findRequiredView(source, R.id.tt, "field 'tt'");
    target.tt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_zy, "field 'tvZy'");
    target.tvZy = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (ImageView) view;
    // rlShare is bound as a RelativeLayout, so the whole container is the tap target for sharing.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = (RelativeLayout) view;
  }

  /**
   * Clears every field that inject set, so the activity drops its references to these views.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.CloudShareActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.tvMeetTime = null;
    target.tvMeetPep = null;
    target.tvMeetShare = null;
    target.tvMeetPl = null;
    target.tt = null;
    target.tvZy = null;
    target.ivBg = null;
    target.rlShare = null;
  }
}
