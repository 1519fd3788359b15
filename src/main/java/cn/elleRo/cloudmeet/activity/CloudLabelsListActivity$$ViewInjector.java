/*
 * Binds the twelve views of CloudLabelsListActivity's layout to its package-visible fields, and
 * clears them again. inject resolves each id with the ButterKnife Finder and casts it to the
 * field's type, while reset sets the same twelve fields to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CloudLabelsListActivity$$ViewInjector {
  /**
   * source is the object searched for the ids. Every lookup is required, so if an id is missing,
   * findRequiredView throws with the quoted field description and the fields after it stay unset.
   * Each cast needs the view with that id to be of the field's type or a subclass.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.CloudLabelsListActivity target, Object source) {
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
    // ryLabel is the list, and etInput, ibClear and tvCancel make up the search row. The title-bar
    // views bound above use the same ids as the other activities' injectors.
    view = finder.findRequiredView(source, R.id.ry_label, "field 'ryLabel'");
    target.ryLabel = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ib_clear, "field 'ibClear'");
    target.ibClear = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (LinearLayout) view;
  }

  /**
   * Nulls every field set by inject, search views included, so none of them keeps a reference to
   * the old view tree.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.CloudLabelsListActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.ryLabel = null;
    target.etInput = null;
    target.ibClear = null;
    target.tvCancel = null;
    target.llTitle = null;
  }
}
