/*
 * Binds each view field of OtherNewUserActivity from its layout and later clears those fields
 * again. inject looks up each id through the ButterKnife Finder on the given source, casts the
 * result to the field's declared type and stores it on the target. reset sets the same fields back
 * to null. The activity reads these fields in its setup and callback code, so inject has to run
 * before those methods touch them, and nothing may use a field after reset.
 */
package cn.elleRo.airport.activity;

import android.view.View;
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
 * Holds no state of its own. Both methods are static and act only on the target passed in, so one
 * class serves every instance of the activity.
 */
public class OtherNewUserActivity$$ViewInjector {
  /**
   * Works through the ids in a fixed sequence, and each lookup is followed by an unchecked cast.
   * findRequiredView fails with the quoted description, for example "field 'imgCancel'", when the
   * id is absent under source. A layout missing any of these ids therefore stops binding at that
   * id, and every field after it stays unset.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.OtherNewUserActivity target, Object source) {
    // One local is reused for every lookup. Each assignment overwrites it before the next cast, so
    // it carries no meaning from one pair to the next.
    View view;
    // The img_* ids are cast to TextView, not ImageView. The layout must declare these elements as
    // TextView or a subclass, or the cast throws ClassCastException at bind time.
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.imgCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightThree = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.imgRightFore = (TextView) view;
    view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.vTitle = (RelativeLayout) view;
    // head and the other ImageView fields take the views as found, apart from the cast. No image
    // is loaded here; the activity loads images when the profile data arrives.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_online, "field 'ivOnline'");
    target.ivOnline = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.tvSub = (TextView) view;
    view = finder.findRequiredView(source, R.id.red_sub, "field 'redSub'");
    target.redSub = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_laqun, "field 'tvLaqun'");
    target.tvLaqun = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_open, "field 'userOpen'");
    target.userOpen = (ImageView) view;
    view = finder.findRequiredView(source, R.id.other_set, "field 'otherSet'");
    target.otherSet = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_sub_set, "field 'tvSubSet'");
    target.tvSubSet = (TextView) view;
    view = finder.findRequiredView(source, R.id.red_sub_set, "field 'redSubSet'");
    target.redSubSet = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_my_set, "field 'llMySet'");
    target.llMySet = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_headall, "field 'tvHeadall'");
    target.tvHeadall = (TextView) view;
    // Like the other RecyclerView fields, recyHead gets no layout manager or adapter here. The
    // activity attaches those afterwards in initView and onUserContant.
    view = finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
    target.recyHead = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.reco_head, "field 'recoHead'");
    target.recoHead = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.original_position, "field 'originalPosition'");
    target.originalPosition = (TextView) view;
    view = finder.findRequiredView(source, R.id.sub_num, "field 'subNum'");
    target.subNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.funs_num, "field 'funsNum'");
    target.funsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.attention_num, "field 'attentionNum'");
    target.attentionNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.getheart_num, "field 'getheartNum'");
    target.getheartNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_dy, "field 'llDy'");
    target.llDy = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.comment_fr, "field 'commentFr'");
    target.commentFr = (TextView) view;
    view = finder.findRequiredView(source, R.id.comment_funs, "field 'commentFuns'");
    target.commentFuns = (TextView) view;
    view = finder.findRequiredView(source, R.id.common, "field 'common'");
    target.common = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_xz_years, "field 'tvXzYears'");
    target.tvXzYears = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_below, "field 'llBelow'");
    target.llBelow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tt, "field 'tt'");
    target.tt = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_add_label, "field 'ivAddLabel'");
    target.ivAddLabel = (ImageView) view;
    view = finder.findRequiredView(source, R.id.recy_label, "field 'recyLabel'");
    target.recyLabel = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = (RelativeLayout) view;
    // ExpandableTextView comes from an external library, so the element with id
    // re_tv_introduce_myself must be that widget for this cast to hold.
    view = finder.findRequiredView(source, R.id.re_tv_introduce_myself, "field 'reTvIntroduceMyself'");
    target.reTvIntroduceMyself = (ExpandableTextView) view;
    view = finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
    target.tabAll = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.mainAblAppBar = (AppBarLayout) view;
    // viewPager must be a ViewPager2 widget. The activity later reaches into its first child as a
    // RecyclerView, which only works for this pager type.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager2) view;
    view = finder.findRequiredView(source, R.id.tv_id_name, "field 'tvIdName'");
    target.tvIdName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.ry_rongyu, "field 'ryRongyu'");
    target.ryRongyu = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_ry_or, "field 'tvRyOr'");
    target.tvRyOr = (TextView) view;
    view = finder.findRequiredView(source, R.id.ry_hz, "field 'ryHz'");
    target.ryHz = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_hz_or, "field 'tvHzOr'");
    target.tvHzOr = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_rongyu, "field 'llRongyu'");
    target.llRongyu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_hz, "field 'llHz'");
    target.llHz = (LinearLayout) view;
  }

  /**
   * Nulls the same 53 fields that inject set, in the same order, so the target no longer holds
   * references to those views. After this, any use of them through the activity throws
   * NullPointerException.
   */
  public static void reset(cn.elleRo.airport.activity.OtherNewUserActivity target) {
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
    target.tvAttention = null;
    target.tvSub = null;
    target.redSub = null;
    target.tvLaqun = null;
    target.userOpen = null;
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
    target.tvIdName = null;
    target.tvMessage = null;
    target.ryRongyu = null;
    target.tvRyOr = null;
    target.ryHz = null;
    target.tvHzOr = null;
    target.llRongyu = null;
    target.llHz = null;
  }
}
