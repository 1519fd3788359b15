/*
 * Binds the activity's title bar, list and pull-to-refresh views by resource id onto the target's
 * package-visible fields, and clears them again on reset. inject must run before any code touches
 * those fields, and after reset they are null again.
 */
package cn.elleRo.my.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class UserCooperateActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout lacking one of these ids makes ButterKnife
     * fail, naming the quoted field, rather than leaving a field null. Each cast assumes the view
     * in the layout has the declared type.
     */
    public static void inject(ButterKnife.Finder finder, final UserCooperateActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ryCooperate = (RecyclerView) finder.findRequiredView(source, R.id.ry_cooperate, "field 'ryCooperate'");
        target.swpCooperate = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swp_cooperate, "field 'swpCooperate'");
    }

    /**
     * Drops every view reference that inject set, so the activity holds none after teardown; any
     * code that reads these fields afterwards gets null.
     */
    public static void reset(UserCooperateActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ryCooperate = null;
        target.swpCooperate = null;
    }
}
