/*
 * Injector that ButterKnife.inject uses for MeetShareZyActivity: it finds fifteen views by
 * resource id, casts each to the type of the matching field and stores it there. reset clears the
 * same fifteen fields to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetShareZyActivity$$ViewInjector {
  /**
   * Fields whose names begin with img, such as imgCancel and imgRightOne, are cast to TextView.
   * Those ids must therefore refer to TextView elements or subclasses in the layout, or the cast
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.MeetShareZyActivity target, Object source) {
    // findRequiredView raises an error carrying the quoted field description when an id is missing
    // from the source, so every id must be in the inflated layout.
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
    view = finder.findRequiredView(source, R.id.one_img_cus, "field 'oneImgCus'");
    target.oneImgCus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_zy, "field 'tvZy'");
    target.tvZy = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_share, "field 'btShare'");
    target.btShare = (TextView) view;
    view = finder.findRequiredView(source, R.id.con_zy, "field 'conZy'");
    target.conZy = (ConstraintLayout) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
  }

  /**
   * After reset, each of the fifteen fields is null until inject runs again, so any use of them in
   * between throws NullPointerException.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.MeetShareZyActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.oneImgCus = null;
    target.tvZy = null;
    target.btShare = null;
    target.conZy = null;
    target.ll = null;
    target.ivHead = null;
    target.tvName = null;
    target.iv = null;
  }
}
