/*
 * Binds the RecyclerView, SwipeRefreshLayout and group-count TextView of a MutualconcernFragment
 * from its layout through Butter Knife, and nulls them on reset. findRequiredView reports a
 * missing id using the given field label.
 */
package cn.elleRo.airport.fragment;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MutualconcernFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.MutualconcernFragment target, Object source) {
    target.mgRecy = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.mg_recy, "field 'mgRecy'");
    target.mgSwp = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) finder.findRequiredView(source, R.id.mg_swp, "field 'mgSwp'");
    target.tvGroupNum = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_group_num, "field 'tvGroupNum'");
  }

  public static void reset(cn.elleRo.airport.fragment.MutualconcernFragment target) {
    target.mgRecy = null;
    target.mgSwp = null;
    target.tvGroupNum = null;
  }
}
