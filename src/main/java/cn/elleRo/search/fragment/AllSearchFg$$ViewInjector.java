/*
 * Sets AllSearchFg's list field to the ry_fg_all view found in the given source, and fails if that
 * view is absent. reset sets the field back to null.
 */
package cn.elleRo.search.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AllSearchFg$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.search.fragment.AllSearchFg target, Object source) {
        target.ryFgAll = (RecyclerView) finder.findRequiredView(source, R.id.ry_fg_all, "field 'ryFgAll'");
    }

    public static void reset(cn.elleRo.search.fragment.AllSearchFg target) {
        target.ryFgAll = null;
    }
}
