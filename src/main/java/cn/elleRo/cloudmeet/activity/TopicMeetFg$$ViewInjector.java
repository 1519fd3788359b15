/*
 * Binds TopicMeetFg's list and refresh layout to their fields from the given source, and reset
 * clears both fields.
 */
package cn.elleRo.cloudmeet.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class TopicMeetFg$$ViewInjector {

    /**
     * Both ids must exist in the source, since findRequiredView fails on a missing one.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.TopicMeetFg target, Object source) {

        target.fgRecy = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(
                source, R.id.fg_recy, "field 'fgRecy'");

        target.swp = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) finder.findRequiredView(
                source, R.id.swp, "field 'swp'");
    }

    public static void reset(cn.elleRo.cloudmeet.activity.TopicMeetFg target) {
        target.fgRecy = null;
        target.swp = null;
    }
}
