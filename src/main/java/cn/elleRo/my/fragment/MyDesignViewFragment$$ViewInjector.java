/*
 * Binds the fragment's list view and swipe-refresh layout by resource id, and clears both
 * references again. inject must run before the fragment touches either field, and reset leaves
 * them null.
 */
package cn.elleRo.my.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyDesignViewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.fragment.MyDesignViewFragment target, Object source) {
        target.myDesignRecy = (RecyclerView) finder.findRequiredView(source, R.id.my_design_recy, "field 'myDesignRecy'");
        target.myDesignSwp = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.my_design_swp, "field 'myDesignSwp'");
    }

    public static void reset(cn.elleRo.my.fragment.MyDesignViewFragment target) {
        target.myDesignRecy = null;
        target.myDesignSwp = null;
    }
}
