/*
 * Binds each view field of the online-meeting pay activity to its layout view by id, and later
 * clears those fields. inject looks up each id through the finder in source and fails on a missing
 * view with a message naming the field. reset sets the same eleven fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class OnlineMeetPayActivity$$ViewInjector {
  /**
   * Each cast must match the widget type in the layout, otherwise the assignment throws
   * ClassCastException; the quoted text only labels the field in the missing-view error.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.OnlineMeetPayActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.rlAliPay = (RelativeLayout) finder.findRequiredView(source, R.id.rl_ali_pay, "field 'rlAliPay'");
    target.rlWxPay = (RelativeLayout) finder.findRequiredView(source, R.id.rl_wx_pay, "field 'rlWxPay'");
    target.rlCustomer = (RelativeLayout) finder.findRequiredView(source, R.id.rl_customer, "field 'rlCustomer'");
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds the views; the fields must
   * not be used again until inject runs.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.OnlineMeetPayActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.tvMoney = null;
    target.rlAliPay = null;
    target.rlWxPay = null;
    target.rlCustomer = null;
  }
}
