/*
 * Binds the views of MyAttenFanActivity's layout to its fields and clears them again. inject looks
 * up each view by resource id through the ButterKnife finder and casts it to the field's type.
 * reset nulls the same six fields.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyAttenFanActivity$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the layout fails here instead of leaving a null
   * field. A view of another class fails at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.MyAttenFanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.fan_atten, "field 'fanAtten'");
    target.fanAtten = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = (SwipeRefreshLayout) view;
  }

  /**
   * Drops every view reference set by inject so the activity no longer holds its views.
   */
  public static void reset(cn.elleRo.my.activity.MyAttenFanActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.fanAtten = null;
    target.swp = null;
  }
}
