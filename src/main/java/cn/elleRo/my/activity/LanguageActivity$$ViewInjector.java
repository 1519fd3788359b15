/*
 * Binds the language screen's six views to LanguageActivity's fields: the two language options,
 * plus the title bar's left, title and right texts and its container. reset sets the same six
 * fields back to null.
 */
package cn.elleRo.my.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class LanguageActivity$$ViewInjector {
    /**
     * Each lookup is required and cast to the field's type, so a layout without one of these ids,
     * or with a different view type for one, fails during injection.
     */
    public static void inject(ButterKnife.Finder finder, LanguageActivity target, Object source) {
        target.tvSetEn = (TextView) finder.findRequiredView(source, R.id.tv_set_en, "field 'tvSetEn'");
        target.tvSetCn = (TextView) finder.findRequiredView(source, R.id.tv_set_cn, "field 'tvSetCn'");
        target.tvLeft = (TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    }

    public static void reset(LanguageActivity target) {
        target.tvSetEn = null;
        target.tvSetCn = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
    }
}
