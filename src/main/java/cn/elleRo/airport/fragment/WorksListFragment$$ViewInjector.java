/*
 * Binds the fragment's RecyclerView, back-to-top ImageView and SmartRefreshLayout from the
 * inflated view by resource id. findRequiredView fails with the quoted field name when an id is
 * missing. reset nulls the same three fields so the fragment keeps no references to a destroyed
 * view.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorksListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WorksListFragment target, Object source) {
        target.airJobWorkRecy = (RecyclerView) finder.findRequiredView(source, R.id.air_job_work_recy, "field 'airJobWorkRecy'");
        target.topOne = (ImageView) finder.findRequiredView(source, R.id.top_one, "field 'topOne'");
        target.airJobSwip = (SmartRefreshLayout) finder.findRequiredView(source, R.id.air_job_swip, "field 'airJobSwip'");
    }

    public static void reset(WorksListFragment target) {
        target.airJobWorkRecy = null;
        target.topOne = null;
        target.airJobSwip = null;
    }
}
