/*
 * Binds the home-page drawer screen's views to HomePageMoreActivity's fields, and clears them
 * again. inject finds each view by its resource id in the given source through the ButterKnife
 * finder and casts it to the field's type. reset sets the same eleven fields back to null, so a
 * field added to or removed from one method must be changed in the other as well.
 */
package cn.elleRo.my.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.widget.MyScrollView;

public class HomePageMoreActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so a layout without one of these ids fails here, and the
     * description string, such as field 'perLlSet', names the field in that error. Each cast must
     * match the view type declared in the layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, HomePageMoreActivity target, Object source) {
        target.perLlSet = (LinearLayout) finder.findRequiredView(source, R.id.per_ll_set, "field 'perLlSet'");
        target.scroll = (MyScrollView) finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
        target.llMore = (LinearLayout) finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
        target.tvPerW = (TextView) finder.findRequiredView(source, R.id.tv_per_w, "field 'tvPerW'");
        target.perLlWallet = (LinearLayout) finder.findRequiredView(source, R.id.per_ll_wallet, "field 'perLlWallet'");
        target.tvPerMeet = (TextView) finder.findRequiredView(source, R.id.tv_per_meet, "field 'tvPerMeet'");
        target.perLlMeet = (LinearLayout) finder.findRequiredView(source, R.id.per_ll_meet, "field 'perLlMeet'");
        target.tvPerMeetCom = (TextView) finder.findRequiredView(source, R.id.tv_per_meet_com, "field 'tvPerMeetCom'");
        target.perLlMeetCom = (LinearLayout) finder.findRequiredView(source, R.id.per_ll_meet_com, "field 'perLlMeetCom'");
        target.tvPerWorkOrder = (TextView) finder.findRequiredView(source, R.id.tv_per_work_order, "field 'tvPerWorkOrder'");
        target.perLlWorkOrder = (LinearLayout) finder.findRequiredView(source, R.id.per_ll_work_order, "field 'perLlWorkOrder'");
    }

    /**
     * Only drops the activity's references; the views themselves are left untouched.
     */
    public static void reset(HomePageMoreActivity target) {
        target.perLlSet = null;
        target.scroll = null;
        target.llMore = null;
        target.tvPerW = null;
        target.perLlWallet = null;
        target.tvPerMeet = null;
        target.perLlMeet = null;
        target.tvPerMeetCom = null;
        target.perLlMeetCom = null;
        target.tvPerWorkOrder = null;
        target.perLlWorkOrder = null;
    }
}
