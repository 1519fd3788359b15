/*
 * Binds the title bar views, the RecyclerView and the SwipeRefreshLayout of an InterestPcActivity
 * from a layout source into its fields, and clears them again. inject has to run before the
 * activity reads any of them.
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * 趣人
 */

public class InterestPcActivity$$ViewInjector {
    /**
     * Looks up each of the nine ids in the source and casts the view to the field's type.
     * findRequiredView stops with the quoted field description when an id is missing.
     */
    public static void inject(ButterKnife.Finder finder, final InterestPcActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.recy = (RecyclerView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.swip = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swip, "field 'swip'");
    }

    /**
     * Sets all nine view references back to null, after which the activity can no longer use them.
     */
    public static void reset(InterestPcActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.recy = null;
        target.swip = null;
    }
}
