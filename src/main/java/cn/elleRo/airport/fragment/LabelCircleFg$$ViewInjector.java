/*
 * Copies five views from a LabelCircleFg's inflated layout into its package-visible fields through
 * Butter Knife's finder, and clears them again on reset. findRequiredView takes the layout id plus
 * a field label that names the field in its failure message.
 */
package cn.elleRo.airport.fragment;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class LabelCircleFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.LabelCircleFg target, Object source) {
    target.tvDesc = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.recy = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.swip = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.swip, "field 'swip'");
    target.rl = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rlTl = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_tl, "field 'rlTl'");
  }

  /**
   * Nulls every view field so the fragment keeps no references to views after its layout is torn
   * down.
   */
  public static void reset(cn.elleRo.airport.fragment.LabelCircleFg target) {
    target.tvDesc = null;
    target.recy = null;
    target.swip = null;
    target.rl = null;
    target.rlTl = null;
  }
}
