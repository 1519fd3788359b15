/*
 * Injector that ButterKnife.inject uses for MeetSearchActivity: it finds the five views by
 * resource id, casts each to its widget type and stores it in the activity's package-private
 * field. reset sets the same five fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetSearchActivity$$ViewInjector {
  /**
   * findRequiredView raises an error carrying the quoted field description when an id is absent,
   * so every id must exist in the inflated layout before inject runs.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.MeetSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_meet, "field 'rvMeet'");
    target.rvMeet = (RecyclerView) view;
  }

  public static void reset(cn.elleRo.cloudmeet.activity.MeetSearchActivity target) {
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
    target.rvMeet = null;
  }
}
