/*
 * Binds the fourteen view fields of WorksAddActivity to views found by id in the given source, and
 * nulls them again in reset. inject calls findRequiredView for each id and casts the result to the
 * field's declared type, so the layout must provide a view of that type under every id. Several
 * fields with img in their names are cast to TextView. Only imgShield is an ImageView, which the
 * activity needs for setImageResource.
 */
package cn.elleRo.main.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

@SuppressWarnings({"unchecked","UnusedDeclaration","deprecation"})
public class WorksAddActivity$$ViewInjector   {
    // Each lookup is required, so a layout lacking any of these ids fails here and not later, when
    // the activity touches the field.
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.activity.WorksAddActivity target, Object source) {
        target.mCompanyName = (android.widget.EditText) finder.findRequiredView(source, R.id.mCompanyName, "field 'mCompanyName'");
        target.mCompanyJob = (android.widget.EditText) finder.findRequiredView(source, R.id.mCompanyJob, "field 'mCompanyJob'");
        target.mTimeEntry = (android.widget.TextView) finder.findRequiredView(source, R.id.mTimeEntry, "field 'mTimeEntry'");
        target.mTimeQuit = (android.widget.TextView) finder.findRequiredView(source, R.id.mTimeQuit, "field 'mTimeQuit'");
        target.imgCancel = (android.widget.TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightOne = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightThree = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightFore = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.describe = (android.widget.EditText) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.shieldTv = (android.widget.TextView) finder.findRequiredView(source, R.id.shield_tv, "field 'shieldTv'");
        target.imgShield = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_shield, "field 'imgShield'");
    }

    // Clears all fourteen references so the activity no longer holds its views after reset.
    public static void reset(cn.elleRo.main.activity.WorksAddActivity target) {
        target.mCompanyName = null;
        target.mCompanyJob = null;
        target.mTimeEntry = null;
        target.mTimeQuit = null;
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightThree = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.describe = null;
        target.shieldTv = null;
        target.imgShield = null;
    }
}
