/*
 * Binds five views from the fragment's layout into its package-visible fields, and clears them
 * again. inject looks up each id through the finder, casts the view to the field's type and
 * assigns it. reset sets the same five fields to null so the fragment keeps no view references
 * after teardown.
 */
package cn.elleRo.airport.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class TopicUserCircleFg$$ViewInjector {
  /**
   * Each lookup is required, and the text passed names the target field for the finder's failure
   * message. The cast must match the view class in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.TopicUserCircleFg target, Object source) {
    View view;
            view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
            target.tvDesc = (TextView) view;
            view = finder.findRequiredView(source, R.id.recy, "field 'recy'");
            target.recy = (RecyclerView) view;
            view = finder.findRequiredView(source, R.id.swip, "field 'swip'");
            target.swip = (SwipeRefreshLayout) view;
            view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
            target.rl = (RelativeLayout) view;
            view = finder.findRequiredView(source, R.id.rl_tl, "field 'rlTl'");
            target.rlTl = (RelativeLayout) view;
  }
  public static void reset(cn.elleRo.airport.fragment.TopicUserCircleFg target) {
          target.tvDesc = null;
          target.recy = null;
          target.swip = null;
          target.rl = null;
          target.rlTl = null;
  }
}
