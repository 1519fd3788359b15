/*
 * Binds the eight views of TujiLookActivity to its fields. inject looks up each required view by
 * ID in the given source through ButterKnife's Finder and casts it to the field's type. reset sets
 * the same fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class TujiLookActivity$$ViewInjector {
    /**
     * findRequiredView fails with a message naming the field when an ID is absent from the layout,
     * so the layout must contain all eight views.
     */
    public static void inject(ButterKnife.Finder finder, final TujiLookActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ry = (RecyclerView) finder.findRequiredView(source, R.id.ry, "field 'ry'");
    }

    /**
     * Drops the references to the bound views so they are not held after the views are gone.
     */
    public static void reset(TujiLookActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ry = null;
    }
}
