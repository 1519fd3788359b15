/*
 * Connects the screen's title bar, list and swipe-refresh views to the activity's fields, and
 * clears them again. inject looks up each view by resource id through the ButterKnife Finder on
 * the given source and casts it to the field's type. reset nulls the same nine fields, so the
 * activity must not use them after reset until inject runs again.
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class GetAutorAllActivity$$ViewInjector
{
  /**
   * Each lookup is a required one, and the string names the field in the error raised when that id
   * is absent from the source.
   */
  public static void inject(ButterKnife.Finder finder, GetAutorAllActivity activity, Object source)
  {
    activity.imgCancel = ((TextView)finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'"));
    activity.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    activity.imgRightThree = ((TextView)finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'"));
    activity.imgRightOne = ((TextView)finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'"));
    activity.imgRightTwo = ((TextView)finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'"));
    activity.imgRightFore = ((TextView)finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'"));
    activity.vTitle = ((RelativeLayout)finder.findRequiredView(source, R.id.v_title, "field 'vTitle'"));
    activity.autoRecy = ((RecyclerView)finder.findRequiredView(source, R.id.auto_recy, "field 'autoRecy'"));
    activity.swpAuto = ((SwipeRefreshLayout)finder.findRequiredView(source, R.id.swp_auto, "field 'swpAuto'"));
  }

  public static void reset(GetAutorAllActivity activity)
  {
    activity.imgCancel = null;
    activity.tvTitle = null;
    activity.imgRightThree = null;
    activity.imgRightOne = null;
    activity.imgRightTwo = null;
    activity.imgRightFore = null;
    activity.vTitle = null;
    activity.autoRecy = null;
    activity.swpAuto = null;
  }
}
