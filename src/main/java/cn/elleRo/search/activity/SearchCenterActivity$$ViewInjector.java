/*
 * Assigns SearchCenterActivity's cancel text, search box and suggestion list fields from views
 * found by id in source, and reset clears them; inject has to run before the activity uses them.
 */
package cn.elleRo.search.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * Class Viewinjector For SearchCenterActivity
 */
public class SearchCenterActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, cn.elleRo.search.activity.SearchCenterActivity target, Object source) {
        target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.editHotSh = (EditText) finder.findRequiredView(source, R.id.edit_hot_sh, "field 'editHotSh'");
        target.ryCenter = (RecyclerView) finder.findRequiredView(source, R.id.ry_center, "field 'ryCenter'");
    }

    /**
     * After reset, the activity no longer holds any of the three views.
     */
    public static void reset(cn.elleRo.search.activity.SearchCenterActivity target) {

        target.tvCancel = null;
        target.editHotSh = null;
        target.ryCenter = null;

    }
}
