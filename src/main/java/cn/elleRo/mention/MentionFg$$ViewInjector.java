/*
 * Binds MentionFg's list and swipe-refresh fields to the views found by id in the given source,
 * and reset sets both back to null. MentionFg uses these fields as soon as initView runs, so
 * inject has to run before that.
 */
package cn.elleRo.mention;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MentionFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MentionFg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_recy, "field 'fgRecy'");
    target.fgRecy = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = (SwipeRefreshLayout) view;
  }

  public static void reset(MentionFg target) {
    target.fgRecy = null;
    target.swp = null;
  }
}
