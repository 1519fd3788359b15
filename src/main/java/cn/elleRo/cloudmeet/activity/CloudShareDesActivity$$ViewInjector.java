/*
 * Binds the view fields of CloudShareDesActivity to views looked up by resource ID, and clears
 * them again. inject makes 23 lookups in a fixed order. Each lookup goes through the finder's
 * findRequiredView and casts the returned View to the field's declared type. reset sets the same
 * 23 fields back to null. Neither method keeps state of its own; everything lives in the target
 * activity's fields, so the field list here and the field declarations in that activity must stay
 * in step.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CloudShareDesActivity$$ViewInjector {
  /**
   * The quoted field-name text passed with each lookup only labels the field in the error raised
   * when a required view cannot be found. Each cast assumes the layout's view under that ID really
   * has the field's type, so changing a widget type in the layout means changing the cast here and
   * the activity's field together.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.CloudShareDesActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPos, "field 'tvPos'");
    target.tvPos = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ry_topic, "field 'ryTopic'");
    target.ryTopic = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_tit, "field 'tvTit'");
    target.tvTit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_is_me, "field 'tvIsMe'");
    target.tvIsMe = (TextView) view;
    // llPic is the container the activity later renders into the saved poster image, and ll is the
    // anchor view its share popup is shown over.
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = (ConstraintLayout) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_share, "field 'btShare'");
    target.btShare = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
  }

  /**
   * Must null every field that inject assigns; a field added to inject but not here would keep its
   * view reachable after reset.
   */
  public static void reset(CloudShareDesActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.oneImgCus = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPos = null;
    target.tvLabel = null;
    target.ryTopic = null;
    target.tvTit = null;
    target.tvTime = null;
    target.tvState = null;
    target.ivStart = null;
    target.tvIsMe = null;
    target.fl = null;
    target.iv = null;
    target.llPic = null;
    target.btShare = null;
    target.ll = null;
  }
}
