/*
 * Assigns the search screen's five views by id into GetAwardSearchActivity's package-private
 * fields. No click listeners are bound here, so the activity wires its own, and reset nulls the
 * same five fields.
 */
package cn.elleRo.my.activity;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class GetAwardSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, cn.elleRo.my.activity.GetAwardSearchActivity target, Object source) {
    // img_cancel is cast to TextView to match the field; the activity sets a drawable on it and
    // uses it as the close button.
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.ry = (RecyclerView) finder.findRequiredView(source, R.id.ry, "field 'ry'");
  }

  public static void reset(cn.elleRo.my.activity.GetAwardSearchActivity target) {
    target.imgCancel = null;
    target.etInput = null;
    target.ibClear = null;
    target.rlSearch = null;
    target.ry = null;
  }
}
