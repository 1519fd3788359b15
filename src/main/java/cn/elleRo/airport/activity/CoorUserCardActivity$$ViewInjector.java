/*
 * Binds CoorUserCardActivity's title-bar views and its card grid from the given source, and clears
 * them again. inject and reset cover the same eight fields, and inject must run before the
 * activity reads them.
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * ================================================
 * <p>
 * 自动生成
 * <p>
 * ================================================
 */
public class CoorUserCardActivity$$ViewInjector {
    /**
     * Each view is required: a missing id makes the finder throw, naming the field from the last
     * argument. A mismatched type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.CoorUserCardActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ryCard = (RecyclerView) finder.findRequiredView(source, R.id.ry_card, "field 'ryCard'");
    }

    /**
     * Nulls every field inject set, releasing the activity's hold on its views.
     */
    public static void reset(cn.elleRo.airport.activity.CoorUserCardActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ryCard = null;
    }
}
