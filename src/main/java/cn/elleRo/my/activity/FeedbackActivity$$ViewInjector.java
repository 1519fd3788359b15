/*
 * Looks up the feedback screen's views by id in the given source and stores them in the activity's
 * fields. Clicks on the back and confirm views go to the activity's single onViewClicked handler,
 * and reset nulls the same five fields.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.FeedbackActivity target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is absent, so a
    // layout without tv_left fails at bind time instead of leaving tvLeft null.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.etFeedback = (EditText) finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    // Confirm shares its handler with back; onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(cn.elleRo.my.activity.FeedbackActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etFeedback = null;
    target.tvConfirm = null;
  }
}
