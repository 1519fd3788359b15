/*
 * Binds ChatNotifiSearchActivity's view fields. inject looks up each required view by id in source
 * and assigns it to the matching field, and reset sets them all back to null. The quoted text
 * names the field in the failure report when a view is missing.
 */
package cn.elleRo.chat.activity;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class ChatNotifiSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.chat.activity.ChatNotifiSearchActivity target, Object source) {
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.etInput = (EditText) finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.ibClear = (ImageButton) finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.llTitle = (LinearLayout) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.recyclerNotifi = (RecyclerView) finder.findRequiredView(source, R.id.recycler_notifi, "field 'recyclerNotifi'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views.
   */
  public static void reset(cn.elleRo.chat.activity.ChatNotifiSearchActivity target) {
    target.tvCancel = null;
    target.etInput = null;
    target.ibClear = null;
    target.llTitle = null;
    target.recyclerNotifi = null;
  }
}
