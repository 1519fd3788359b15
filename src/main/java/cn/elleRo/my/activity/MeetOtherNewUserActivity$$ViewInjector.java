/*
 * Binds the view fields of MeetOtherNewUserActivity to views in its layout and later clears them.
 * inject looks up each field by resource id through a ButterKnife Finder searching the given
 * source object. It casts the view it finds to the field's declared type and stores it on the
 * target. reset sets the same fields back to null. ButterKnife.inject(activity) and
 * ButterKnife.reset(activity) reach these two static methods, so both bodies must list the same
 * fields, and every id must exist in the layout being searched.
 */
package cn.elleRo.my.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import cn.elleRo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife finds this class from the target's class name plus the $$ViewInjector suffix, so
 * renaming either class breaks that lookup.
 */
public class MeetOtherNewUserActivity$$ViewInjector {
    /**
     * Every lookup here is required: findRequiredView throws when an id is absent from source, and
     * uses the quoted text, such as field 'imgCancel', in its message. So one missing view stops
     * every assignment after it. When the activity calls ButterKnife.inject(this), the activity
     * itself is the source that the finder searches.
     */
    public static void inject(final ButterKnife.Finder finder, final MeetOtherNewUserActivity target, Object source) {
        // imgCancel and the other img-prefixed title bar fields are declared as TextView, so the
        // layout must put TextViews at these ids or this cast fails with a ClassCastException.
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        // head, ivGrade, ivOnline and the other ImageView fields need ImageView, or a subclass of
        // it, at their ids for the cast to succeed.
        target.head = (ImageView) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.ivGrade = (ImageView) finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
        target.rlHead = (RelativeLayout) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.ivOnline = (ImageView) finder.findRequiredView(source, R.id.iv_online, "field 'ivOnline'");
        target.tvSub = (TextView) finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
        target.otherSet = (LinearLayout) finder.findRequiredView(source, R.id.other_set, "field 'otherSet'");
        target.tvSubSet = (TextView) finder.findRequiredView(source, R.id.tv_sub_set, "field 'tvSubSet'");
        target.redSubSet = (ImageView) finder.findRequiredView(source, R.id.red_sub_set, "field 'redSubSet'");
        target.llMySet = (LinearLayout) finder.findRequiredView(source, R.id.ll_my_set, "field 'llMySet'");
        target.tvHeadall = (TextView) finder.findRequiredView(source, R.id.tv_headall, "field 'tvHeadall'");
        // RecyclerView fields receive only the view here; the activity attaches layout managers,
        // decorations and adapters to them afterwards.
        target.recyHead = (RecyclerView) finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
        target.recoHead = (LinearLayout) finder.findRequiredView(source, R.id.reco_head, "field 'recoHead'");
        target.nickName = (TextView) finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
        target.originalPosition = (TextView) finder.findRequiredView(source, R.id.original_position, "field 'originalPosition'");
        target.subNum = (TextView) finder.findRequiredView(source, R.id.sub_num, "field 'subNum'");
        target.funsNum = (TextView) finder.findRequiredView(source, R.id.funs_num, "field 'funsNum'");
        target.attentionNum = (TextView) finder.findRequiredView(source, R.id.attention_num, "field 'attentionNum'");
        target.getheartNum = (TextView) finder.findRequiredView(source, R.id.getheart_num, "field 'getheartNum'");
        target.llDy = (LinearLayout) finder.findRequiredView(source, R.id.ll_dy, "field 'llDy'");
        target.commentFr = (TextView) finder.findRequiredView(source, R.id.comment_fr, "field 'commentFr'");
        target.commentFuns = (TextView) finder.findRequiredView(source, R.id.comment_funs, "field 'commentFuns'");
        target.common = (LinearLayout) finder.findRequiredView(source, R.id.common, "field 'common'");
        target.imgSex = (ImageView) finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
        target.tvXzYears = (TextView) finder.findRequiredView(source, R.id.tv_xz_years, "field 'tvXzYears'");
        target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.llBelow = (LinearLayout) finder.findRequiredView(source, R.id.ll_below, "field 'llBelow'");
        target.tt = (TextView) finder.findRequiredView(source, R.id.tt, "field 'tt'");
        target.ivAddLabel = (ImageView) finder.findRequiredView(source, R.id.iv_add_label, "field 'ivAddLabel'");
        target.recyLabel = (RecyclerView) finder.findRequiredView(source, R.id.recy_label, "field 'recyLabel'");
        target.llLabel = (RelativeLayout) finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
        // ExpandableTextView comes from an external library, so the layout has to declare that
        // exact class, or a subclass, at this id.
        target.reTvIntroduceMyself = (ExpandableTextView) finder.findRequiredView(source, R.id.re_tv_introduce_myself, "field 'reTvIntroduceMyself'");
        // The TabLayout, AppBarLayout and ViewPager2 bound in the next lines are wired together by
        // the activity after injection: tab and page selection follow each other, and the app bar
        // offset drives the title text.
        target.tabAll = (TabLayout) finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
        target.mainAblAppBar = (AppBarLayout) finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
        target.viewPager = (ViewPager2) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.tvRecord = (TextView) finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
        target.tvIdName = (TextView) finder.findRequiredView(source, R.id.tv_id_name, "field 'tvIdName'");
        // The award and cooperation lists bound from here to the end of the method are filled only
        // after the profile request returns, so they stay empty until then.
        target.ryRongyu = (RecyclerView) finder.findRequiredView(source, R.id.ry_rongyu, "field 'ryRongyu'");
        target.tvRyOr = (TextView) finder.findRequiredView(source, R.id.tv_ry_or, "field 'tvRyOr'");
        target.llRongyu = (LinearLayout) finder.findRequiredView(source, R.id.ll_rongyu, "field 'llRongyu'");
        target.ryHz = (RecyclerView) finder.findRequiredView(source, R.id.ry_hz, "field 'ryHz'");
        target.tvHzOr = (TextView) finder.findRequiredView(source, R.id.tv_hz_or, "field 'tvHzOr'");
        target.llHz = (LinearLayout) finder.findRequiredView(source, R.id.ll_hz, "field 'llHz'");
    }

    /**
     * Drops every reference that inject set, so the views no longer stay reachable through the
     * activity's fields. After this call each field is null, and any code that still touches one
     * throws a NullPointerException. A field added to inject without a matching line here keeps
     * its view referenced.
     */
    public static void reset(MeetOtherNewUserActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.head = null;
        target.ivGrade = null;
        target.rlHead = null;
        target.ivOnline = null;
        target.tvSub = null;
        target.otherSet = null;
        target.tvSubSet = null;
        target.redSubSet = null;
        target.llMySet = null;
        target.tvHeadall = null;
        target.recyHead = null;
        target.recoHead = null;
        target.nickName = null;
        target.originalPosition = null;
        target.subNum = null;
        target.funsNum = null;
        target.attentionNum = null;
        target.getheartNum = null;
        target.llDy = null;
        target.commentFr = null;
        target.commentFuns = null;
        target.common = null;
        target.imgSex = null;
        target.tvXzYears = null;
        target.tvAddress = null;
        target.llBelow = null;
        target.tt = null;
        target.ivAddLabel = null;
        target.recyLabel = null;
        target.llLabel = null;
        target.reTvIntroduceMyself = null;
        target.tabAll = null;
        target.mainAblAppBar = null;
        target.viewPager = null;
        target.tvRecord = null;
        target.tvIdName = null;
        target.ryRongyu = null;
        target.tvRyOr = null;
        target.llRongyu = null;
        target.ryHz = null;
        target.tvHzOr = null;
        target.llHz = null;
    }
}
