/*
 * Binds the search screen's five views (cancel label, input, clear button, title row and result
 * list) into the activity's fields by id, and nulls them again in reset. Each lookup fails when
 * its id is absent, naming the field, and inject must precede initView.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class SearchGFActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.SearchGFActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mg_recy, "field 'mgRecy'");
    target.mgRecy = (RecyclerView) view;
  }

  /**
   * Clears every bound view so the activity stops referencing them.
   */
  public static void reset(cn.elleRo.my.activity.SearchGFActivity target) {
    target.tvCancel = null;
    target.etInput = null;
    target.ibClear = null;
    target.llTitle = null;
    target.mgRecy = null;
  }
}
