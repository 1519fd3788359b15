/*
 * Binds the views of HomeReordFg's layout to the fragment's package-private fields and later
 * clears them again. inject looks up each view by resource id through the ButterKnife Finder,
 * casts it to the field's declared type and stores it on the fragment; reset writes null back into
 * each of those same fields. inject has to run on the inflated layout before the fragment's
 * initView, which uses ly1 to ly4 and the two RecyclerViews straight away. reset pairs with it
 * when the layout goes away, so the fragment stops holding its views.
 */
package cn.elleRo.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * Lives in the fragment's own package because the fields it fills have default access, so a class
 * in another package could not assign them.
 */
public class HomeReordFg$$ViewInjector {
    /**
     * The source is whatever the Finder searches, such as the fragment's root view. The third
     * argument to findRequiredView is the text ButterKnife puts in its error message when the id
     * is missing, so a layout lacking any of these ids stops injection with an exception naming
     * the field instead of leaving a null behind. The cast after each lookup throws
     * ClassCastException if the id belongs to a view of another type.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.fragment.HomeReordFg target, Object source) {
        // One local is reused for every lookup; each value is consumed by the cast on the
        // following line before the next lookup overwrites it.
        View view;
        // This first block fills the single-value TextViews that HomeReordFg.lyOne writes counts
        // into; lyOne sends some getters to two of them, for example getMeeting_num to both
        // tvMeetAll and tvMeetFbAll.
        view = finder.findRequiredView(source, R.id.tv_fans_all, "field 'tvFansAll'");
        target.tvFansAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_attention_all, "field 'tvAttentionAll'");
        target.tvAttentionAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hk_all, "field 'tvHkAll'");
        target.tvHkAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bf_all, "field 'tvBfAll'");
        target.tvBfAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_meet_all, "field 'tvMeetAll'");
        target.tvMeetAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_label_all, "field 'tvLabelAll'");
        target.tvLabelAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_all, "field 'tvWorkAll'");
        target.tvWorkAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_glpp_all, "field 'tvGlppAll'");
        target.tvGlppAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_dongtai_all, "field 'tvDongtaiAll'");
        target.tvDongtaiAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ry_all, "field 'tvRyAll'");
        target.tvRyAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_heart_all, "field 'tvHeartAll'");
        target.tvHeartAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_canyu_all, "field 'tvCanyuAll'");
        target.tvCanyuAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pl_all, "field 'tvPlAll'");
        target.tvPlAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_meet_hd_all, "field 'tvMeetHdAll'");
        target.tvMeetHdAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_share_all, "field 'tvShareAll'");
        target.tvShareAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_meetgz_all, "field 'tvMeetgzAll'");
        target.tvMeetgzAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_bei_tiji, "field 'tvBeiTiji'");
        target.tvBeiTiji = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_meet_fb_all, "field 'tvMeetFbAll'");
        target.tvMeetFbAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_monthpj_all, "field 'tvMonthpjAll'");
        target.tvMonthpjAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_lastTime_all, "field 'tvLastTimeAll'");
        target.tvLastTimeAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hdjb_all, "field 'tvHdjbAll'");
        target.tvHdjbAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_leijifz_all, "field 'tvLeijifzAll'");
        target.tvLeijifzAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_ljcanyu_all, "field 'tvLjcanyuAll'");
        target.tvLjcanyuAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_leijifx_all, "field 'tvLeijifxAll'");
        target.tvLeijifxAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_beisc_all, "field 'tvBeiscAll'");
        target.tvBeiscAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_leijipl_all, "field 'tvLeijiplAll'");
        target.tvLeijiplAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_workfb_all, "field 'tvWorkfbAll'");
        target.tvWorkfbAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_bsc, "field 'tvWorkBsc'");
        target.tvWorkBsc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_month_work_all, "field 'tvMonthWorkAll'");
        target.tvMonthWorkAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_ljpl_all, "field 'tvWorkLjplAll'");
        target.tvWorkLjplAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_last_time_all, "field 'tvWorkLastTimeAll'");
        target.tvWorkLastTimeAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_leijitiji_all, "field 'tvLeijitijiAll'");
        target.tvLeijitijiAll = (TextView) view;
        // From here the ids carry a _dt_ part and pair one to one with the block above; lyOne
        // fills these from the getDynamic_ getters and the earlier ones from the getWorks_
        // getters.
        view = finder.findRequiredView(source, R.id.tv_workfb_dt_all, "field 'tvWorkfbDtAll'");
        target.tvWorkfbDtAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_dt_bsc, "field 'tvWorkDtBsc'");
        target.tvWorkDtBsc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_month_work_dt_all, "field 'tvMonthWorkDtAll'");
        target.tvMonthWorkDtAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_ljpl_dt_all, "field 'tvWorkLjplDtAll'");
        target.tvWorkLjplDtAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_work_last_time_dt_all, "field 'tvWorkLastTimeDtAll'");
        target.tvWorkLastTimeDtAll = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_leijitiji_dt_all, "field 'tvLeijitijiDtAll'");
        target.tvLeijitijiDtAll = (TextView) view;
        // ly1 to ly4 are the four panels that initView first hides and then reveals one of, chosen
        // by the fgRecord argument, so each must exist in the layout even when it will stay
        // hidden.
        view = finder.findRequiredView(source, R.id.ly1, "field 'ly1'");
        target.ly1 = (LinearLayout) view;
        // The RecyclerView that HomeReordFg gives LyTwoAdapter: the paged list of latest meetings
        // filled by suclateMeet and extended by load-more.
        view = finder.findRequiredView(source, R.id.ry_meet_data_interaction, "field 'ryMeetDataInteraction'");
        target.ryMeetDataInteraction = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ly2, "field 'ly2'");
        target.ly2 = (LinearLayout) view;
        // The RecyclerView for the ranking list that lyThree fills in one go through
        // LyThreeAdapter, with no paging.
        view = finder.findRequiredView(source, R.id.ry_List_record, "field 'ryListRecord'");
        target.ryListRecord = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.ly3, "field 'ly3'");
        target.ly3 = (LinearLayout) view;
        // These seven score TextViews are what lyFore writes the *_val getters into.
        view = finder.findRequiredView(source, R.id.tv_Influence, "field 'tvInfluence'");
        target.tvInfluence = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contribution, "field 'tvContribution'");
        target.tvContribution = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_Recognized, "field 'tvRecognized'");
        target.tvRecognized = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_Relationship_index, "field 'tvRelationshipIndex'");
        target.tvRelationshipIndex = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_reliability, "field 'tvReliability'");
        target.tvReliability = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_Uniqueness, "field 'tvUniqueness'");
        target.tvUniqueness = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_Transmission_degree, "field 'tvTransmissionDegree'");
        target.tvTransmissionDegree = (TextView) view;
        view = finder.findRequiredView(source, R.id.ly4, "field 'ly4'");
        target.ly4 = (LinearLayout) view;
    }

    /**
     * Sets every field that inject assigned back to null, in the same order, so the fragment drops
     * its references to the old view tree. Anything in HomeReordFg that touches these views
     * afterwards, such as a presenter callback like sucRanking arriving after reset, would hit a
     * NullPointerException until inject runs again.
     */
    public static void reset(cn.elleRo.my.fragment.HomeReordFg target) {
        target.tvFansAll = null;
        target.tvAttentionAll = null;
        target.tvHkAll = null;
        target.tvBfAll = null;
        target.tvMeetAll = null;
        target.tvLabelAll = null;
        target.tvWorkAll = null;
        target.tvGlppAll = null;
        target.tvDongtaiAll = null;
        target.tvRyAll = null;
        target.tvHeartAll = null;
        target.tvCanyuAll = null;
        target.tvPlAll = null;
        target.tvMeetHdAll = null;
        target.tvShareAll = null;
        target.tvMeetgzAll = null;
        target.tvBeiTiji = null;
        target.tvMeetFbAll = null;
        target.tvMonthpjAll = null;
        target.tvLastTimeAll = null;
        target.tvHdjbAll = null;
        target.tvLeijifzAll = null;
        target.tvLjcanyuAll = null;
        target.tvLeijifxAll = null;
        target.tvBeiscAll = null;
        target.tvLeijiplAll = null;
        target.tvWorkfbAll = null;
        target.tvWorkBsc = null;
        target.tvMonthWorkAll = null;
        target.tvWorkLjplAll = null;
        target.tvWorkLastTimeAll = null;
        target.tvLeijitijiAll = null;
        target.tvWorkfbDtAll = null;
        target.tvWorkDtBsc = null;
        target.tvMonthWorkDtAll = null;
        target.tvWorkLjplDtAll = null;
        target.tvWorkLastTimeDtAll = null;
        target.tvLeijitijiDtAll = null;
        target.ly1 = null;
        target.ryMeetDataInteraction = null;
        target.ly2 = null;
        target.ryListRecord = null;
        target.ly3 = null;
        target.tvInfluence = null;
        target.tvContribution = null;
        target.tvRecognized = null;
        target.tvRelationshipIndex = null;
        target.tvReliability = null;
        target.tvUniqueness = null;
        target.tvTransmissionDegree = null;
        target.ly4 = null;
    }
}
