/*
 * Binds the fragment's list and swipe-refresh container by resource id from the given source, and
 * clears both references again on reset.
 */
package cn.elleRo.cloudmeet.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CloudMeetFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.fragment.CloudMeetFragment target, Object source) {
    target.fgRecy = (RecyclerView) finder.findRequiredView(source, R.id.fg_recy, "field 'fgRecy'");
    target.swp = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swp, "field 'swp'");
  }

  /**
   * Drops both view references so the fragment no longer holds torn-down views.
   */
  public static void reset(cn.elleRo.cloudmeet.fragment.CloudMeetFragment target) {
    target.fgRecy = null;
    target.swp = null;
  }
}
