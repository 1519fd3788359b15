/*
 * Binds the fragment's recycler view and pull-to-refresh layout from the inflated layout by
 * resource id, and clears both fields when the view is torn down.
 */
package cn.elleRo.airport.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class WorksHotFrag$$ViewInjector {
    /**
     * Both views are looked up as required, so a layout without either id fails here.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.WorksHotFrag target, Object source) {
        target.recy = (RecyclerView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.swip = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swip, "field 'swip'");
    }

    public static void reset(cn.elleRo.airport.fragment.WorksHotFrag target) {
        target.recy = null;
        target.swip = null;
    }
}
