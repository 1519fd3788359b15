/*
 * Binds the views of MeetCreateChangeActivity in ButterKnife's inject/reset style, and
 * ButterKnife.inject(this) in the activity resolves to this class. inject looks up each layout id
 * in the source through the finder and stores it, cast, into the activity's package-visible field
 * of the same name. reset clears those same fields again, so the two methods must list the same
 * fields.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetCreateChangeActivity$$ViewInjector {
    /**
     * Each cast has to match the view type declared in the layout, or a ClassCastException
     * results. findRequiredView fails with the quoted field description when an id is not found in
     * the source.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.MeetCreateChangeActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ivOne = (ImageView) finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
        target.cardfUser = (CardView) finder.findRequiredView(source, R.id.cardf_user, "field 'cardfUser'");
        target.ivTwo = (ImageView) finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
        target.cardfCompany = (CardView) finder.findRequiredView(source, R.id.cardf_company, "field 'cardfCompany'");
        target.llformal = (LinearLayout) finder.findRequiredView(source, R.id.llformal, "field 'llformal'");
        target.tt = (TextView) finder.findRequiredView(source, R.id.tt, "field 'tt'");
        target.tvOpen = (TextView) finder.findRequiredView(source, R.id.tv_open, "field 'tvOpen'");
        target.tvMeetNum = (TextView) finder.findRequiredView(source, R.id.tv_meet_num, "field 'tvMeetNum'");
    }

    /**
     * All 15 fields set by inject are set back to null, so the activity no longer holds these
     * views.
     */
    public static void reset(cn.elleRo.cloudmeet.activity.MeetCreateChangeActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ivOne = null;
        target.cardfUser = null;
        target.ivTwo = null;
        target.cardfCompany = null;
        target.llformal = null;
        target.tt = null;
        target.tvOpen = null;
        target.tvMeetNum = null;
    }
}
