/*
 * Looks up the two views of MyMeetingFg from the source through ButterKnife's finder and stores
 * them in its package-visible fields, and reset nulls them again; inject must run before the
 * fragment uses either view.
 */
package cn.elleRo.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyMeetingFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMeetingFg target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into its error
    // message.
    view = finder.findRequiredView(source, R.id.my_meet_ry, "field 'myMeetRy'");
    target.myMeetRy = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.my_meet_swp, "field 'myMeetSwp'");
    target.myMeetSwp = (SwipeRefreshLayout) view;
  }

  public static void reset(MyMeetingFg target) {
    target.myMeetRy = null;
    target.myMeetSwp = null;
  }
}
