/*
 * Binds the activity's views for MeetCreateSucActivity in the ButterKnife style. inject looks up
 * each view by its resource ID in source through the finder, casts it to the declared field type
 * and stores it in the matching package-private activity field. reset clears the same nineteen
 * fields, so inject and reset must name the same set. The activity later reads these fields, for
 * example when rendering llPic into the saved poster.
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

public class MeetCreateSucActivity$$ViewInjector {
  /**
   * Each lookup reuses the single view local. The description string names the target field for
   * the finder's report when a required view is absent. A cast that does not match the view's real
   * class throws ClassCastException while binding.
   */
  public static void inject(ButterKnife.Finder finder, final MeetCreateSucActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.one_img_cus, "field 'oneImgCus'");
    target.oneImgCus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvPos, "field 'tvPos'");
    target.tvPos = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ry_topic, "field 'ryTopic'");
    target.ryTopic = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_is_me, "field 'tvIsMe'");
    target.tvIsMe = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tit, "field 'tvTit'");
    target.tvTit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = (ConstraintLayout) view;
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = (ImageView) view;
    // llPic is the layout that the activity renders into the shared poster image, so its binding
    // decides what gets saved.
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.share_wx, "field 'shareWx'");
    target.shareWx = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_friend, "field 'shareFriend'");
    target.shareFriend = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (TextView) view;
  }

  /**
   * Drops every reference that inject assigned, so the activity no longer holds the views
   * afterwards. A field added to inject needs a matching line here.
   */
  public static void reset(MeetCreateSucActivity target) {
    target.oneImgCus = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPos = null;
    target.rlHead = null;
    target.ryTopic = null;
    target.ivStart = null;
    target.tvIsMe = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvTit = null;
    target.tvLabel = null;
    target.tvDel = null;
    target.fl = null;
    target.iv = null;
    target.llPic = null;
    target.shareWx = null;
    target.shareFriend = null;
    target.cancel = null;
  }
}
