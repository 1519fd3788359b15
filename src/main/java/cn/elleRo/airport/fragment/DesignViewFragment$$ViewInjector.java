/*
 * Binds three views of DesignViewFragment, looking each one up by id in the inflated layout and
 * storing it in the matching field, and clears those fields again on reset.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignViewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.DesignViewFragment target, Object source) {

        // findRequiredView fails if the id is missing from the layout, and the quoted text names
        // the field in that message.
        target.desRecy = (RecyclerView) finder.findRequiredView(source, R.id.des_recy, "field 'desRecy'");
        target.desSwp = (SmartRefreshLayout) finder.findRequiredView(source, R.id.des_swp, "field 'desSwp'");
        target.topOne = (ImageView) finder.findRequiredView(source, R.id.top_one, "field 'topOne'");
    }

    /**
     * Nulls every field that inject set, so the fragment holds none of the views.
     */
    public static void reset(cn.elleRo.airport.fragment.DesignViewFragment target) {

        target.desRecy = null;
        target.desSwp = null;
        target.topOne = null;
    }
}
