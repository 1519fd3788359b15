/*
 * Binds the eleven view fields of SubscribeSetActivity to their layout ids and clears them again.
 * inject looks up each id through the ButterKnife finder on the given source, casts the view to
 * the field's type and stores it on the target. reset sets the same eleven fields back to null, so
 * the two methods must stay in step when a field is added or removed.
 */
package cn.elleRo.airport.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class SubscribeSetActivity$$ViewInjector {
  /**
   * Each lookup is a required one: the quoted description names the field in the error ButterKnife
   * raises when the id is missing from the layout. A view whose type differs from the cast fails
   * with a ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, SubscribeSetActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.ivSelect = (ImageView) finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.tvSetPrice = (TextView) finder.findRequiredView(source, R.id.tv_set_price, "field 'tvSetPrice'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.llMoney = (LinearLayout) finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
  }

  /**
   * Nulls the fields so the activity no longer holds the views; any handler that reads them after
   * this would see null.
   */
  public static void reset(SubscribeSetActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.ivSelect = null;
    target.tvSetPrice = null;
    target.tvMoney = null;
    target.llMoney = null;
  }
}
