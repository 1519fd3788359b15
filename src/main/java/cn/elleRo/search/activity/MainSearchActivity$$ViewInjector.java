/*
 * Connects the search screen's view fields to its layout. inject looks up each view by its
 * resource ID in source and stores it on the matching field of the target activity; reset clears
 * those fields again.
 */
package cn.elleRo.search.activity;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MainSearchActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these IDs fails here with a message naming
   * the field.
   */
  public static void inject(ButterKnife.Finder finder, final MainSearchActivity target, Object source) {
    target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.llTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.rvJobtitles = (RecyclerView) finder.findRequiredView(source, R.id.rv_jobtitles, "field 'rvJobtitles'");
  }

  /**
   * Sets every field that inject filled back to null, so the activity no longer holds references
   * to the old views.
   */
  public static void reset(MainSearchActivity target) {
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
    target.rvJobtitles = null;
  }
}
