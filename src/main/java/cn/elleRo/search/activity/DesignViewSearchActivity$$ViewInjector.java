/*
 * Binds the search screen's view fields from a layout source: inject looks up each required view
 * by id through the ButterKnife Finder and casts it into the matching field of the activity, and
 * reset sets the same six fields back to null. inject has to run before the activity reads those
 * fields, and reset undoes it.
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

// Generated code from Butter Knife. Do not modify!
public class DesignViewSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.search.activity.DesignViewSearchActivity target, Object source) {
    View view;
    // The third argument names the target field so the finder can say which binding failed when a
    // required id is absent.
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
    view = finder.findRequiredView(source, R.id.huati, "field 'huati'");
    target.huati = (TextView) view;
  }

  public static void reset(cn.elleRo.search.activity.DesignViewSearchActivity target) {
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
    target.rvJobtitles = null;
    target.huati = null;
  }
}
