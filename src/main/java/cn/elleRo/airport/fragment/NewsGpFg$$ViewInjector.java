/*
 * Binds this fragment's list and pull-to-refresh layout by id from the given source, and reset
 * nulls both once the fragment's views are gone.
 */
package cn.elleRo.airport.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class NewsGpFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.NewsGpFg target, Object source) {
        // findRequiredView throws, naming the quoted field, when source has no view with that id.
        target.recy = (RecyclerView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.swip = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swip, "field 'swip'");
    }

    public static void reset(cn.elleRo.airport.fragment.NewsGpFg target) {
        target.recy = null;
        target.swip = null;
    }
}
