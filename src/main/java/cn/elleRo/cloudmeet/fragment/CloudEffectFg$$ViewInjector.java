/*
 * Binds CloudEffectFg's list and refresh views. inject looks both up by id in the source through
 * ButterKnife's finder, which fails if either view is absent, and reset sets them back to null.
 */
package cn.elleRo.cloudmeet.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CloudEffectFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.fragment.CloudEffectFg target, Object source) {
    target.fgRecy = (RecyclerView) finder.findRequiredView(source, R.id.fg_recy, "field 'fgRecy'");
    target.swp = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swp, "field 'swp'");
  }

  public static void reset(cn.elleRo.cloudmeet.fragment.CloudEffectFg target) {
    target.fgRecy = null;
    target.swp = null;
  }
}
