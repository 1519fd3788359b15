/*
 * Binds the eleven views AwardsChoiceActivity uses onto its fields by resource id and clears them
 * in reset. Each lookup goes through findRequiredView, whose description string names the field in
 * the error if the id is absent; no listeners are attached here, so the activity sets its own in
 * initView.
 */
package cn.elleRo.my.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AwardsChoiceActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, AwardsChoiceActivity target, Object source)
    {
        // imgCancel is a TextView; the activity puts a drawable on it and uses it as the close
        // button.
        target.imgCancel = (android.widget.TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title,
                "field 'tvTitle'");
                target.imgRightThree = (android.widget.TextView) finder.findRequiredView
                        (source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ivLogo = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.companyName = (android.widget.TextView) finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.rlChoice = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_choice, "field 'rlChoice'");
        target.edAwards = (android.widget.EditText) finder.findRequiredView(source, R.id.ed_awards, "field 'edAwards'");
    }

    /**
     * Nulls the same eleven fields that inject sets.
     */
    public static void reset(AwardsChoiceActivity target)
    {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ivLogo = null;
        target.companyName = null;
        target.rlChoice = null;
        target.edAwards = null;
    }
}
