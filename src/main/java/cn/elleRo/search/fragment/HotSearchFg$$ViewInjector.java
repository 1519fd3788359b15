/*
 * Fills HotSearchFg's searchRankingRy field with the view found by its id in the inflated layout,
 * failing if that view is absent, and nulls the field on reset.
 */
package cn.elleRo.search.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class HotSearchFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.search.fragment.HotSearchFg target, Object source) {
    target.searchRankingRy = (RecyclerView) finder.findRequiredView(source, R.id.search_ranking_ry, "field 'searchRankingRy'");
  }

  public static void reset(cn.elleRo.search.fragment.HotSearchFg target) {
    target.searchRankingRy = null;
  }
}
