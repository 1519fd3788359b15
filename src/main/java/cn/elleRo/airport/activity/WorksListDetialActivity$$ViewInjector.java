/*
 * Binds the nine view fields of WorksListDetialActivity to views in its inflated layout, then
 * clears them again. inject looks up each view by resource id through the ButterKnife finder and
 * casts it to the field's declared widget type. reset sets the same fields back to null, so the
 * two field lists have to stay in step.
 */
package cn.elleRo.airport.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class WorksListDetialActivity$$ViewInjector {

  /**
   * The string passed with each id only names the field in the finder's error when a required view
   * is absent. If the layout holds a view of a different widget type under that id, the cast
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.WorksListDetialActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightThree = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightOne = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightTwo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.imgRightFore = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.recy_work_list_detail, "field 'recyWorkListDetail'");
    target.recyWorkListDetail = (androidx.recyclerview.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swp_work_list_detail, "field 'swpWorkListDetail'");
    target.swpWorkListDetail = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view;
  }

  public static void reset(cn.elleRo.airport.activity.WorksListDetialActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.recyWorkListDetail = null;
    target.swpWorkListDetail = null;
  }

}
