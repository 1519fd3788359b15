/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout from the inflated view by resource id,
 * and reset nulls both fields so the fragment keeps no view references once its view is torn down.
 */
package cn.elleRo.airport.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class WorksNewFrag$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WorksNewFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.recy = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swip, "field 'swip'");
    target.swip = (SwipeRefreshLayout) view;
  }

  public static void reset(WorksNewFrag target) {
    target.recy = null;
    target.swip = null;
  }
}
