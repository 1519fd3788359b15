/*
 * Binds the search screen's five views from the layout into the activity's fields by resource id,
 * and clears them again. inject must run before the activity touches any of those fields. Each
 * lookup fails when its id is missing from the layout, and the quoted field name labels that
 * failure.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class PrizeSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.PrizeSearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.rlSearch = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = (RecyclerView) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after reset.
   */
  public static void reset(cn.elleRo.my.activity.PrizeSearchActivity target) {
    target.imgCancel = null;
    target.etInput = null;
    target.ibClear = null;
    target.rlSearch = null;
    target.ry = null;
  }
}
