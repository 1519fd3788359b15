/*
 * Binds the record screen's head image, back button, tab indicator and pager from the layout into
 * the activity's fields. Any missing id fails with the quoted field name, and inject must run
 * before initView uses these fields.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RecordHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.RecordHomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.vp_record, "field 'vpRecord'");
    target.vpRecord = (ViewPager2) view;
  }

  /**
   * Drops all four view references held by the activity.
   */
  public static void reset(cn.elleRo.my.activity.RecordHomeActivity target) {
    target.ivHead = null;
    target.ivLeft = null;
    target.magicIndicator = null;
    target.vpRecord = null;
  }
}
