/*
 * Binds three views of AirColumnFragment through ButterKnife: inject looks up the list, the
 * refresh layout and the top image by id in source and assigns them to the fragment's
 * package-visible fields, with findRequiredView requiring each view to exist.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds views for {@link cn.elleRo.airport.fragment.AirColumnFragment}.
 *
 * @see cn.elleRo.airport.fragment.AirColumnFragment
 */
public class AirColumnFragment$$ViewInjector  {
  public static void inject(ButterKnife.Finder finder,
                            AirColumnFragment target, Object source) {
    target.recyColumn = (RecyclerView) finder.findRequiredView(source, R.id.recy_column, "field 'recyColumn'");
    target.columnSwp = (SmartRefreshLayout) finder.findRequiredView(source, R.id.column_swp, "field 'columnSwp'");
    target.topOne = (ImageView) finder.findRequiredView(source, R.id.top_one, "field 'topOne'");
  }
  
  /**
   * Clears the same three fields so the fragment keeps no references to views that have been torn
   * down.
   */
  public static void reset(AirColumnFragment target) {
    target.recyColumn = null;
    target.columnSwp = null;
    target.topOne = null;
  }
}
