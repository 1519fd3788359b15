/*
 * Binds the five views of MySearchFansActivity's layout to their fields by resource id, and reset
 * clears them. The adapter list reuses the fan_atten id also bound on the list screen.
 */
package cn.elleRo.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MySearchFansActivity$$ViewInjector {
  /**
   * Each view is required, and a missing id or wrong view class fails here during binding.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.MySearchFansActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fan_atten, "field 'fanAtten'");
    target.fanAtten = (RecyclerView) view;
  }

  /**
   * Nulls each field bound by inject.
   */
  public static void reset(cn.elleRo.my.activity.MySearchFansActivity target) {
    target.tvCancel = null;
    target.etInput = null;
    target.ibClear = null;
    target.llTitle = null;
    target.fanAtten = null;
  }
}
