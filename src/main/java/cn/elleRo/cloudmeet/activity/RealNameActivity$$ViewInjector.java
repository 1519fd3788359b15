/*
 * Binds the views of RealNameActivity to its fields and can clear them again. inject looks up
 * fourteen ids through the ButterKnife finder on the given source, casts each view to the field's
 * declared type and assigns it, and reset sets the same fourteen fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class RealNameActivity$$ViewInjector {

    /**
     * findRequiredView fails with the quoted field description when an id is absent from the
     * source, so every id here must exist in the inflated layout. The cast fails if the view found
     * under an id has a different type than the field declares. Each lookup is independent, so
     * their order does not matter.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.RealNameActivity target, Object source) {

        target.imgCancel = (android.widget.TextView) finder.findRequiredView(
                source, R.id.img_cancel, "field 'imgCancel'");

        target.tvTitle = (android.widget.TextView) finder.findRequiredView(
                source, R.id.tv_title, "field 'tvTitle'");

        target.imgRightThree = (android.widget.TextView) finder.findRequiredView(
                source, R.id.img_right_three, "field 'imgRightThree'");

        target.imgRightOne = (android.widget.TextView) finder.findRequiredView(
                source, R.id.img_right_one, "field 'imgRightOne'");

        target.imgRightTwo = (android.widget.TextView) finder.findRequiredView(
                source, R.id.img_right_two, "field 'imgRightTwo'");

        target.imgRightFore = (android.widget.TextView) finder.findRequiredView(
                source, R.id.img_right_fore, "field 'imgRightFore'");

        target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(
                source, R.id.v_title, "field 'vTitle'");

        target.realname = (android.widget.EditText) finder.findRequiredView(
                source, R.id.realname, "field 'realname'");

        target.layoutRealName = (android.widget.LinearLayout) finder.findRequiredView(
                source, R.id.layout_real_name, "field 'layoutRealName'");

        target.idcard = (android.widget.EditText) finder.findRequiredView(
                source, R.id.idcard, "field 'idcard'");

        target.layoutIdCard = (android.widget.LinearLayout) finder.findRequiredView(
                source, R.id.layout_id_card, "field 'layoutIdCard'");

        target.ivFront = (android.widget.ImageView) finder.findRequiredView(
                source, R.id.iv_front, "field 'ivFront'");

        target.ivVerso = (android.widget.ImageView) finder.findRequiredView(
                source, R.id.iv_verso, "field 'ivVerso'");

        target.tvAgree = (android.widget.TextView) finder.findRequiredView(
                source, R.id.tv_agree, "field 'tvAgree'");
    }

    /**
     * Nulls every field that inject set, so the activity no longer holds these views. The fields
     * must be injected again before any code touches them.
     */
    public static void reset(cn.elleRo.cloudmeet.activity.RealNameActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.realname = null;
        target.layoutRealName = null;
        target.idcard = null;
        target.layoutIdCard = null;
        target.ivFront = null;
        target.ivVerso = null;
        target.tvAgree = null;
    }
}
