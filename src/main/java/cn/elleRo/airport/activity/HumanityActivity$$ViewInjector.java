/*
 * Binds the views of HumanityActivity's layout to its package-visible fields, and later clears
 * them. ButterKnife.inject(this) in HumanityActivity.onCreate uses this class: inject looks up
 * each id in the source and casts it into the matching field, and reset nulls the same eleven
 * fields.
 */
package cn.elleRo.airport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class HumanityActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the source. Each
   * cast throws ClassCastException if the layout holds a different view type, so layout ids and
   * view types must stay in step with the field declarations.
   */
  public static void inject(ButterKnife.Finder finder, final HumanityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.imgRightFore = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hum_ry, "field 'humRy'");
    target.humRy = (RecyclerView) view;
  }

  /**
   * Drops every reference that inject set, so the target stops holding views once they are gone;
   * any field added to inject must also be nulled here.
   */
  public static void reset(HumanityActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.etInput = null;
    target.ibClear = null;
    target.llTitle = null;
    target.humRy = null;
  }
}
