/*
 * Binds MainProActivity's layout views to its fields. inject looks up five required views by
 * resource id in the given source and casts each to its field's type. reset sets the same five
 * fields back to null.
 */
package cn.elleRo.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.utils.MoveImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainProActivity$$ViewInjector {
  /**
   * The quoted field name passed with each id is the label ButterKnife reports if that view is
   * missing. Each cast assumes the layout declares the view with a matching class.
   */
  public static void inject(ButterKnife.Finder finder, final MainProActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ivg_main_head, "field 'ivgMainHead'");
    target.ivgMainHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, R.id.ll_botm, "field 'llBotm'");
    target.llBotm = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_release, "field 'homeRelease'");
    target.homeRelease = (MoveImageView) view;
  }

  /**
   * Clears exactly the fields inject set, so the activity no longer holds its views.
   */
  public static void reset(MainProActivity target) {
    target.fragmentContainer = null;
    target.ivgMainHead = null;
    target.magicIndicator = null;
    target.llBotm = null;
    target.homeRelease = null;
  }
}
