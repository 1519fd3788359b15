/*
 * Binds the five view fields of AirSearchActivity to views looked up by id in a source, and clears
 * them again. ButterKnife.inject(this) in AirSearchActivity.onCreate is what fills these fields.
 */
package cn.elleRo.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AirSearchActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * layout. Each cast fixes the view type the activity expects, so a changed widget type in the
   * layout fails here.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.search.activity.AirSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rv_jobtitles, "field 'rvJobtitles'");
    target.rvJobtitles = (RecyclerView) view;
  }

  /**
   * Sets every bound field back to null, so the activity holds no view references after unbinding.
   */
  public static void reset(cn.elleRo.search.activity.AirSearchActivity target) {
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
    target.rvJobtitles = null;
  }
}
