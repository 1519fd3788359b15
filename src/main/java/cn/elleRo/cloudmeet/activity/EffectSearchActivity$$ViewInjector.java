/*
 * Binds EffectSearchActivity's five views for ButterKnife. inject finds each required view by id
 * in source and casts it into the matching field, and reset sets those fields back to null. Each
 * cast must agree with the view type in the layout.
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

public class EffectSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EffectSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = (RecyclerView) view;
  }

  /**
   * Clears the same five fields that inject sets, and must stay in step with it.
   */
  public static void reset(EffectSearchActivity target) {
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
    target.ry = null;
  }
}
