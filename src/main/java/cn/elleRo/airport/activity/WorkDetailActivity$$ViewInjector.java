/*
 * Binds each view of the work detail layout to the matching field of a WorkDetailActivity, and
 * clears those fields again. inject looks up every id through the ButterKnife Finder on the given
 * source, casts the result to the field's declared type and stores it on the target. reset sets
 * the same fields back to null. The fields are package-private in the activity, which is what lets
 * this class in the same package write them directly. The activity's setup code dereferences these
 * fields, so inject must have run on the inflated layout before that setup.
 */
package cn.elleRo.airport.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class WorkDetailActivity$$ViewInjector {
  /**
   * Every lookup is required: if an id is absent from the source, findRequiredView fails and names
   * the field in its message, so a layout edit that drops any of these ids breaks inject for the
   * whole screen. Each cast assumes the layout element is of the field's type or a subclass of it.
   * For example, img_cancel must be a TextView, and an ImageView under that id would throw
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.WorkDetailActivity target, Object source) {
    View view;
    // The single local view is reused for every lookup; only the target field keeps the reference.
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
    view = finder.findRequiredView(source, R.id.airport_work_img_head, "field 'airportWorkImgHead'");
    target.airportWorkImgHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.airport_work_tv_name, "field 'airportWorkTvName'");
    target.airportWorkTvName = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex_xb_age, "field 'tvSexXbAge'");
    target.tvSexXbAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.labe, "field 'labe'");
    target.labe = (TextView) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
    target.attention = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textnum, "field 'textnum'");
    target.textnum = (TextView) view;
    view = finder.findRequiredView(source, R.id.airport_work_tv_time, "field 'airportWorkTvTime'");
    target.airportWorkTvTime = (AppCompatTextView) view;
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
    view = finder.findRequiredView(source, R.id.airport_work_tv_content, "field 'airportWorkTvContent'");
    target.airportWorkTvContent = (AppCompatTextView) view;
    view = finder.findRequiredView(source, R.id.topic_name, "field 'topicName'");
    target.topicName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_topic, "field 'llTopic'");
    target.llTopic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_img, "field 'rlImg'");
    target.rlImg = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fields inject assigns, in the same order, so the target no longer holds the
   * views. Any field added to inject needs a matching line here. Views the activity finds by
   * itself, such as one_img_cus, are not touched.
   */
  public static void reset(cn.elleRo.airport.activity.WorkDetailActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.airportWorkImgHead = null;
    target.airportWorkTvName = null;
    target.tvSexXbAge = null;
    target.labe = null;
    target.delete = null;
    target.attention = null;
    target.ivMore = null;
    target.textnum = null;
    target.airportWorkTvTime = null;
    target.keep = null;
    target.keepImg = null;
    target.airportWorkTvMsg = null;
    target.workTvImg = null;
    target.shareNum = null;
    target.imgShareTv = null;
    target.rlKeep = null;
    target.airportWorkTvContent = null;
    target.topicName = null;
    target.llTopic = null;
    target.rlAll = null;
    target.rlImg = null;
  }
}
