/*
 * Binds the nine title-bar and list views of AllAttrUserActivity's layout into its package-visible
 * fields. inject resolves each view by its id in the given source and casts it to the field's
 * type. reset nulls the same fields so the activity stops referencing them. The title bar holds
 * six views (the cancel text, the title, four right-hand texts and their container), and the list
 * uses two (the RecyclerView and its SwipeRefreshLayout).
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AllAttrUserActivity$$ViewInjector {
  /**
   * Each lookup is required: a missing id fails with the quoted field name, and a view of another
   * class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, AllAttrUserActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.autoRecy = (RecyclerView) finder.findRequiredView(source, R.id.auto_recy, "field 'autoRecy'");
    target.swpAuto = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swp_auto, "field 'swpAuto'");
  }

  /**
   * Clears the same nine fields that inject set, leaving each one null.
   */
  public static void reset(AllAttrUserActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.autoRecy = null;
    target.swpAuto = null;
  }
}
