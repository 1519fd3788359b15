/*
 * Binds MyCollectWorksFragment's list and pull-to-refresh fields to views looked up by id in a
 * source, and reset clears them again.
 */
package cn.elleRo.my.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyCollectWorksFragment$$ViewInjector {
    /**
     * Each view found by id is cast to the field's type, so a different view type at that id fails
     * with a cast error.
     */
    public static void inject(ButterKnife.Finder finder, MyCollectWorksFragment target, Object source) {
        target.collectRecyWork = (RecyclerView) finder.findRequiredView(source, R.id.collect_recy_work, "field 'collectRecyWork'");
        target.mycollectWorkSwip = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.mycollect_work_swip, "field 'mycollectWorkSwip'");
    }

    public static void reset(MyCollectWorksFragment target) {
        target.collectRecyWork = null;
        target.mycollectWorkSwip = null;
    }
}
