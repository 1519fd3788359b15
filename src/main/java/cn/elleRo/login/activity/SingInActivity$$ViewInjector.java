/*
 * Binds the eight view fields of SingInActivity to views in an inflated layout and later clears
 * them again. inject must run after the layout exists, because each field is looked up by id in
 * source and then cast to the field's declared type. reset nulls the same eight fields, so the
 * activity holds no view references afterwards.
 */
package cn.elleRo.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.widget.SendCodeTextView;

public class SingInActivity$$ViewInjector {
    /**
     * findRequiredView is used, so a missing id fails instead of leaving a field null, and the
     * quoted text names the field in that failure. A view of a different class fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.login.activity.SingInActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chose_country, "field 'choseCountry'");
        target.choseCountry = (AppCompatTextView) view;
        view = finder.findRequiredView(source, R.id.choose_ll, "field 'chooseLl'");
        target.chooseLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.layoutPhone, "field 'layoutPhone'");
        target.layoutPhone = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.btnCode, "field 'btnCode'");
        target.btnCode = (SendCodeTextView) view;
        view = finder.findRequiredView(source, R.id.layoutCode, "field 'layoutCode'");
        target.layoutCode = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = (TextView) view;
    }

    public static void reset(cn.elleRo.login.activity.SingInActivity target) {
        target.choseCountry = null;
        target.chooseLl = null;
        target.etPhone = null;
        target.layoutPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.layoutCode = null;
        target.tvLogin = null;
    }
}
