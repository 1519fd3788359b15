/*
 * Binds and unbinds the view fields of AirPortAttenFg. inject finds five views by resource id in
 * source through the finder, casts each one to its widget type and stores it on target. The
 * field-name text passed with each lookup is used when a required id is absent. reset sets the
 * same five fields back to null.
 */
package cn.elleRo.airport.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AirPortAttenFg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.AirPortAttenFg target, Object source) {
    target.tvDesc = (TextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.recy = (RecyclerView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
    target.swip = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swip, "field 'swip'");
    target.rl = (RelativeLayout) finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rlTl = (RelativeLayout) finder.findRequiredView(source, R.id.rl_tl, "field 'rlTl'");
  }

  public static void reset(cn.elleRo.airport.fragment.AirPortAttenFg target) {
    target.tvDesc = null;
    target.recy = null;
    target.swip = null;
    target.rl = null;
    target.rlTl = null;
  }
}
