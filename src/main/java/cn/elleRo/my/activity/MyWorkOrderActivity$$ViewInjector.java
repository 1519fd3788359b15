/*
 * Binds MyWorkOrderActivity's view fields to views in the layout, and clears them again. inject
 * looks up each id in source through the ButterKnife finder, casts the result to the field's
 * declared type and stores it on the target. reset sets the same thirteen fields to null. inject
 * must run before the activity uses any of these fields.
 */
package cn.elleRo.my.activity;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MyWorkOrderActivity$$ViewInjector {

    /**
     * findRequiredView fails with an error that uses the third argument's text when the id is
     * absent from source, so a layout lacking any of these ids stops inject at that line; a view
     * of another class fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final MyWorkOrderActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.editName = (EditText) finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editAppeal = (EditText) finder.findRequiredView(source, R.id.edit_appeal, "field 'editAppeal'");
        target.editDesc = (EditText) finder.findRequiredView(source, R.id.edit_desc, "field 'editDesc'");
        target.editHelp = (EditText) finder.findRequiredView(source, R.id.edit_help, "field 'editHelp'");
        target.editCompany = (EditText) finder.findRequiredView(source, R.id.edit_company, "field 'editCompany'");
        target.editOther = (EditText) finder.findRequiredView(source, R.id.edit_other, "field 'editOther'");
    }

    /**
     * Afterwards every bound field is null, so a later click handler or upwork call on this target
     * would throw a NullPointerException.
     */
    public static void reset(MyWorkOrderActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.editName = null;
        target.editAppeal = null;
        target.editDesc = null;
        target.editHelp = null;
        target.editCompany = null;
        target.editOther = null;
    }
}
