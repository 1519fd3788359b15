/*
 * Binds the five view fields of MentionSearchActivity (cancel text, input, clear button, search
 * bar and result list) to the views found by id in the given source, casting each one to its
 * field's type. reset sets all five back to null. The activity's initView uses these fields, so
 * inject has to run first.
 */
package cn.elleRo.mention;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MentionSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MentionSearchActivity target, Object source) {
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
   * Clears every reference that inject set, so the activity no longer points at the views.
   */
  public static void reset(MentionSearchActivity target) {
    target.imgCancel = null;
    target.etInput = null;
    target.ibClear = null;
    target.rlSearch = null;
    target.ry = null;
  }
}
