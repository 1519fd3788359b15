/*
 * Binds CoorSuccessActivity's title-bar views and its two action links from the given source, and
 * clears them again. inject and reset cover the same nine fields, and inject has to run before the
 * activity reads them.
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * ================================================
 * <p>
 * 自动生成
 * <p>
 * ================================================
 */
public class CoorSuccessActivity$$ViewInjector {
    /**
     * Every view is required: a missing id makes the finder throw, naming the field from the last
     * argument. A view of the wrong type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.CoorSuccessActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.viewDetails = (TextView) finder.findRequiredView(source, R.id.view_details, "field 'viewDetails'");
        target.fundsManaged = (TextView) finder.findRequiredView(source, R.id.funds_managed, "field 'fundsManaged'");
    }

    /**
     * Nulls each field inject set, so the activity no longer holds its views.
     */
    public static void reset(cn.elleRo.airport.activity.CoorSuccessActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.viewDetails = null;
        target.fundsManaged = null;
    }
}
