/*
 * Connects CertificationActivity's ten view fields to a layout and unbinds them again. inject
 * resolves each id with the Finder, using the quoted field name in the error when a required view
 * is absent, and casts the result to the field's type; reset nulls the same ten fields.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CertificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.CertificationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_head, "field 'addHead'");
    target.addHead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_unit_colleges, "field 'editUnitColleges'");
    target.editUnitColleges = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_unit_colleges, "field 'llUnitColleges'");
    target.llUnitColleges = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_position_role, "field 'editPositionRole'");
    target.editPositionRole = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_position_role, "field 'llPositionRole'");
    target.llPositionRole = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_go, "field 'btGo'");
    target.btGo = (TextView) view;
    // rbWoMan and rbMan must resolve to RadioButton views, because the activity calls setChecked
    // on them directly.
    view = finder.findRequiredView(source, R.id.rbWoMan, "field 'rbWoMan'");
    target.rbWoMan = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rbMan, "field 'rbMan'");
    target.rbMan = (RadioButton) view;
  }

  /**
   * Leaves each bound field null, so the activity must not touch its views after this call.
   */
  public static void reset(cn.elleRo.cloudmeet.activity.CertificationActivity target) {
    target.addHead = null;
    target.editName = null;
    target.llName = null;
    target.editUnitColleges = null;
    target.llUnitColleges = null;
    target.editPositionRole = null;
    target.llPositionRole = null;
    target.btGo = null;
    target.rbWoMan = null;
    target.rbMan = null;
  }
}
