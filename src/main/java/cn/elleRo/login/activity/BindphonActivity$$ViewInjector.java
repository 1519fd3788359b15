/*
 * Wires the phone-binding screen's views into BindphonActivity's fields, and clears them again.
 * inject looks up each view by its resource id in source through the finder and casts it to the
 * field's type. reset sets the same eighteen fields to null, so the activity no longer holds the
 * views. Both methods cover the same field list, so a field added to one has to be added to the
 * other as well.
 */
package cn.elleRo.login.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.widget.SendCodeTextView;

public class BindphonActivity$$ViewInjector
{
    /**
     * Every field goes through findRequiredView, so a layout missing any of these ids fails
     * injection instead of leaving a null field. The quoted field name is what the finder reports
     * in that case.
     */
    public static void inject(ButterKnife.Finder finder, final BindphonActivity target, Object source)
    {
        // Each cast must match the view class in the layout; for example, btnCode fails here with
        // ClassCastException if that id is not a SendCodeTextView.
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.etPhone = (EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.layoutPhone = (LinearLayout) finder.findRequiredView(source, R.id.layoutPhone, "field 'layoutPhone'");
        target.etCode = (EditText) finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.btnCode = (SendCodeTextView) finder.findRequiredView(source, R.id.btnCode, "field 'btnCode'");
        target.layoutCode = (LinearLayout) finder.findRequiredView(source, R.id.layoutCode, "field 'layoutCode'");
        target.ivAgreement = (ImageView) finder.findRequiredView(source, R.id.iv_Agreement, "field 'ivAgreement'");
        target.cbAgreement = (AppCompatTextView) finder.findRequiredView(source, R.id.cbAgreement, "field 'cbAgreement'");
        target.layoutAgreement = (LinearLayout) finder.findRequiredView(source, R.id.layoutAgreement, "field 'layoutAgreement'");
        target.tvLogin = (TextView) finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.choseCountry = (AppCompatTextView) finder.findRequiredView(source, R.id.chose_country, "field 'choseCountry'");
        target.chooseLl = (LinearLayout) finder.findRequiredView(source, R.id.choose_ll, "field 'chooseLl'");
        target.invitationCodeEt = (EditText) finder.findRequiredView(source, R.id.invitation_code_et, "field 'invitationCodeEt'");
    }

    /**
     * Call once the activity is done with its views; any later use of these fields sees null.
     */
    public static void reset(BindphonActivity target)
    {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.vTitle = null;
        target.etPhone = null;
        target.layoutPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.layoutCode = null;
        target.ivAgreement = null;
        target.cbAgreement = null;
        target.layoutAgreement = null;
        target.tvLogin = null;
        target.choseCountry = null;
        target.chooseLl = null;
        target.invitationCodeEt = null;
    }
}
