/*
 * Binds InvoiceActivity's 13 views to that activity's fields and clears them again. inject
 * resolves each id through the ButterKnife Finder as a required view and casts it to the field's
 * type. reset sets the same 13 fields back to null. Both lists have to stay in step with the
 * activity's field declarations.
 */
package cn.elleRo.pay.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class InvoiceActivity$$ViewInjector {
  /**
   * invoiceRecy must resolve to a RecyclerView and vTitle to a RelativeLayout, and the rest to
   * TextViews. A missing id or a view of another class stops binding with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final InvoiceActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.allCheck = (TextView) finder.findRequiredView(source, R.id.all_check, "field 'allCheck'");
    target.invoiceRecy = (RecyclerView) finder.findRequiredView(source, R.id.invoice_recy, "field 'invoiceRecy'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.next = (TextView) finder.findRequiredView(source, R.id.next, "field 'next'");
  }

  /**
   * Afterwards the activity holds no view references, so its click and list callbacks must not run
   * until inject is called again.
   */
  public static void reset(InvoiceActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.allCheck = null;
    target.invoiceRecy = null;
    target.tvNum = null;
    target.tv = null;
    target.tvMoney = null;
    target.next = null;
  }
}
