/*
 * Connects the network search screen's view fields to its layout. inject finds each view by its
 * resource ID in source and stores it on the matching field of the target activity, including the
 * title bar views and the search box views. reset sets all twelve fields back to null.
 */
package cn.elleRo.search.activity;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class NetWorkSearchActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any one of these IDs fails during injection with
   * a message naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final NetWorkSearchActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.llTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.rvJobtitles = (RecyclerView) finder.findRequiredView(source, R.id.rv_jobtitles, "field 'rvJobtitles'");
  }

  /**
   * Clears the same twelve fields that inject set, so the activity no longer keeps references to
   * the old views.
   */
  public static void reset(NetWorkSearchActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
    target.rvJobtitles = null;
  }
}
