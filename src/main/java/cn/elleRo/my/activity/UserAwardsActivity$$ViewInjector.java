/*
 * Binds the nine view fields of UserAwardsActivity to the views found by resource id in a given
 * source, and clears them again. inject has to run before the activity uses any of those fields,
 * because the activity reads them without ever assigning them itself. reset nulls the same nine
 * fields.
 */
package cn.elleRo.my.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class UserAwardsActivity$$ViewInjector {
    /**
     * Each lookup passes the source, the view id and a field description to findRequiredView, then
     * casts the result to the field's declared type, so the view in the layout for that id must be
     * of that type.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.UserAwardsActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ryAwards = (RecyclerView) finder.findRequiredView(source, R.id.ry_awards, "field 'ryAwards'");
        target.swpAwards = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swp_awards, "field 'swpAwards'");
    }

    /**
     * Sets back to null every field that inject filled; after this the activity's null checks on
     * swpAwards in its result callbacks see null.
     */
    public static void reset(cn.elleRo.my.activity.UserAwardsActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ryAwards = null;
        target.swpAwards = null;
    }
}
