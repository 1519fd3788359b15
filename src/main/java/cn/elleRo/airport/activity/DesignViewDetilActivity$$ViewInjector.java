/*
 * Binds the view fields of DesignViewDetilActivity to their views in the layout, and clears them
 * again. inject looks each id up in the source through the ButterKnife finder and casts the view
 * to the field's declared type, so the layout must hold all these ids with matching widget
 * classes. reset sets the same fields back to null, and any later use of them by the activity
 * fails with a NullPointerException. The activity's design_view_bg and img_biu_icon fields are not
 * set here; the activity looks those up itself.
 */
package cn.elleRo.airport.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class DesignViewDetilActivity$$ViewInjector {
  /**
   * Each pair of lines looks a view up by id with findRequiredView, passing the quoted field
   * description for the error raised when a required view is absent, and then casts it. A view of
   * another class throws ClassCastException at that cast, for example anything other than a
   * WebView under R.id.showdiarys. Each field is set on its own, so the order of the steps does
   * not change the result.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.DesignViewDetilActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_head_name, "field 'tvHeadName'");
    target.tvHeadName = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.imgRightFore = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_head_title, "field 'llHeadTitle'");
    target.llHeadTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.design_view_title, "field 'designViewTitle'");
    target.designViewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.design_view_head, "field 'designViewHead'");
    target.designViewHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.design_view_name, "field 'designViewName'");
    target.designViewName = (TextView) view;
    view = finder.findRequiredView(source, R.id.topic_name, "field 'topicName'");
    target.topicName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_topic, "field 'llTopic'");
    target.llTopic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.design_view_time, "field 'designViewTime'");
    target.designViewTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.showdiarys, "field 'showdiarys'");
    target.showdiarys = (WebView) view;
    view = finder.findRequiredView(source, R.id.recomm_recy, "field 'recommRecy'");
    target.recommRecy = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ev_img, "field 'evImg'");
    target.evImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.keep, "field 'keep'");
    target.keep = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.keep_img, "field 'keepImg'");
    target.keepImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.airport_work_tv_msg, "field 'airportWorkTvMsg'");
    target.airportWorkTvMsg = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.work_tv_img, "field 'workTvImg'");
    target.workTvImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.share_num, "field 'shareNum'");
    target.shareNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_share_tv, "field 'imgShareTv'");
    target.imgShareTv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_keep, "field 'rlKeep'");
    target.rlKeep = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.pl_ll, "field 'plLl'");
    target.plLl = (LinearLayout) view;
    // R.id.img_biu_icon is bound to imgBiuIcon here. The activity looks the same id up again into
    // its own img_biu_icon field, and that is the field it gives a listener and icons to.
    view = finder.findRequiredView(source, R.id.img_biu_icon, "field 'imgBiuIcon'");
    target.imgBiuIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_reprint_name, "field 'tvReprintName'");
    target.tvReprintName = (TextView) view;
  }

  /**
   * Nulls all 28 fields that inject sets, in the same order, which drops the activity's references
   * to those views. design_view_bg and img_biu_icon are not touched, so they keep their views.
   */
  public static void reset(cn.elleRo.airport.activity.DesignViewDetilActivity target) {
    target.imgCancel = null;
    target.ivHead = null;
    target.tvHeadName = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.llHeadTitle = null;
    target.designViewTitle = null;
    target.designViewHead = null;
    target.designViewName = null;
    target.topicName = null;
    target.llTopic = null;
    target.designViewTime = null;
    target.rl = null;
    target.showdiarys = null;
    target.recommRecy = null;
    target.evImg = null;
    target.keep = null;
    target.keepImg = null;
    target.airportWorkTvMsg = null;
    target.workTvImg = null;
    target.shareNum = null;
    target.imgShareTv = null;
    target.rlKeep = null;
    target.plLl = null;
    target.imgBiuIcon = null;
    target.tvReprintName = null;
  }
}
