/*
 * Binds CertCepComActivity's view fields to the views of a layout and later clears them. inject
 * looks up each id through the Finder and assigns the result to the field of the same name, cast
 * to that field's declared type; reset sets the same thirteen fields back to null. Both methods
 * cover the same field set, so a field added to one belongs in the other too.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CertCepComActivity$$ViewInjector {
  /**
   * findRequiredView takes the quoted description to name the field when the id is not found. Each
   * cast throws ClassCastException if the layout holds a different widget class for that id, e.g.
   * img_cancel must be a TextView or subclass, not an ImageView.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.CertCepComActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardf_user, "field 'cardfUser'");
    target.cardfUser = (CardView) view;
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_quick, "field 'tvQuick'");
    target.tvQuick = (TextView) view;
    view = finder.findRequiredView(source, R.id.cardf_company, "field 'cardfCompany'");
    target.cardfCompany = (CardView) view;
  }

  /**
   * Drops every reference set by inject, so any of these fields read after this call is null.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.CertCepComActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.ivOne = null;
    target.tvCode = null;
    target.cardfUser = null;
    target.ivTwo = null;
    target.tvQuick = null;
    target.cardfCompany = null;
  }
}
