/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to the views with ids
 * air_job_work_recy and air_job_swip found in source.
 */
package cn.elleRo.airport.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class OtehrWorksListFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description if either id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.OtehrWorksListFragment target, Object source) {
    target.airJobWorkRecy = (RecyclerView) finder.findRequiredView(source, R.id.air_job_work_recy, "field 'airJobWorkRecy'");
    target.airJobSwip = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.air_job_swip, "field 'airJobSwip'");
  }

  /**
   * Nulls both bound fields so the fragment stops holding its views.
   */
  public static void reset(cn.elleRo.airport.activity.OtehrWorksListFragment target) {
    target.airJobWorkRecy = null;
    target.airJobSwip = null;
  }
}
