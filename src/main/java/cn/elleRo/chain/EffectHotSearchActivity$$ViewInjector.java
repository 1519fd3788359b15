/*
 * Binds the cancel text, the search field and the result list of EffectHotSearchActivity by
 * resource id through the ButterKnife finder, casting each view to its field type. reset nulls the
 * same three fields.
 */
package cn.elleRo.chain;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class EffectHotSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.chain.EffectHotSearchActivity target, Object source) {
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.editHotSh = (EditText) finder.findRequiredView(source, R.id.edit_hot_sh, "field 'editHotSh'");
    target.recyHotSearch = (RecyclerView) finder.findRequiredView(source, R.id.recy_hot_search, "field 'recyHotSearch'");
  }

  public static void reset(cn.elleRo.chain.EffectHotSearchActivity target) {
    target.tvCancel = null;
    target.editHotSh = null;
    target.recyHotSearch = null;
  }
}
