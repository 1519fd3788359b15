/*
 * Binds the five views of the process-info screen by id into GetproCessInfoActivity's fields, and
 * reset clears them again. findRequiredView fails on a missing id, so inject needs the inflated
 * layout.
 */
package cn.elleRo.airport.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

// Generated code from Butter Knife. Do not modify!
public class GetproCessInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.GetproCessInfoActivity target, Object source) {
    target.tvLeft = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.wvContent = (android.webkit.WebView) finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
  }

  /**
   * Sets each bound field to null so the activity no longer holds the views.
   */
  public static void reset(cn.elleRo.airport.activity.GetproCessInfoActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.wvContent = null;
  }
}
