/*
 * Binds the views of HomePageActivity's layout to its package-private fields and clears them
 * again. inject looks up each view by resource id through ButterKnife's Finder, casts it to the
 * field's declared type and stores it on the target. reset sets each of those same fields back to
 * null, in the same order. inject must have run before the activity touches any of these fields,
 * because the activity reads them directly.
 */
package cn.elleRo.my.activity;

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
import cn.elleRo.utils.MoveImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds no state. Both methods write straight into the target's fields, so those fields must stay
 * visible to this package and keep the types used in the casts below.
 */
public class HomePageActivity$$ViewInjector {
  /**
   * Each lookup overwrites the local view before it is cast, so the order of the pairs does not
   * matter. A cast fails with ClassCastException if the layout's widget type differs from the
   * field's type. For example, it fails if ll_label were changed to a LinearLayout while llLabel
   * stays a RelativeLayout.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.my.activity.HomePageActivity target, Object source) {
    View view;
    // The third argument only names the field in the error that findRequiredView reports when the
    // id is missing from source, so a missing id fails here and not later in the activity.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_homepage_more, "field 'tvHomepageMore'");
    target.tvHomepageMore = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_play_code, "field 'tvPlayCode'");
    target.tvPlayCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    // Resource ids and field names do not follow one naming rule (head, tt, nick_name), so use the
    // quoted field string to see which field each id fills.
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.per_img_switch, "field 'perImgSwitch'");
    target.perImgSwitch = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_hh, "field 'tvHh'");
    target.tvHh = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvLike = (TextView) view;
    view = finder.findRequiredView(source, R.id.other_set, "field 'otherSet'");
    target.otherSet = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_edit, "field 'homeEdit'");
    target.homeEdit = (ImageView) view;
    view = finder.findRequiredView(source, R.id.original_position, "field 'originalPosition'");
    target.originalPosition = (TextView) view;
    view = finder.findRequiredView(source, R.id.funs_num, "field 'funsNum'");
    target.funsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fun, "field 'tvFun'");
    target.tvFun = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_funs, "field 'llFuns'");
    target.llFuns = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.attention_num, "field 'attentionNum'");
    target.attentionNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_at, "field 'llAt'");
    target.llAt = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.getheart_num, "field 'getheartNum'");
    target.getheartNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.tvHeart = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_hert, "field 'llHert'");
    target.llHert = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_dy, "field 'llDy'");
    target.llDy = (LinearLayout) view;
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
    // The cast follows the layout's widget type and not the field's prefix: ll_label is bound as a
    // RelativeLayout.
    view = finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    target.llLabel = (RelativeLayout) view;
    // The activity sets this view's text in onUserContant after stripping line breaks, so the view
    // must be this expandable type.
    view = finder.findRequiredView(source, R.id.re_tv_introduce_myself, "field 'reTvIntroduceMyself'");
    target.reTvIntroduceMyself = (ExpandableTextView) view;
    view = finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
    target.tabAll = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.mainAblAppBar = (AppBarLayout) view;
    // The activity casts this pager's first child to RecyclerView to tune its caching, which only
    // holds while this is a ViewPager2.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager2) view;
    // The activity anchors the publish popup to this view, so it must be the project's
    // MoveImageView type.
    view = finder.findRequiredView(source, R.id.home_release, "field 'homeRelease'");
    target.homeRelease = (MoveImageView) view;
    view = finder.findRequiredView(source, R.id.tv_id_name, "field 'tvIdName'");
    target.tvIdName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_favourable, "field 'tvFavourable'");
    target.tvFavourable = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord'");
    target.tvRecord = (TextView) view;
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
    // Last binding. When adding a view, add its pair here and a matching null assignment in reset,
    // or the field stays filled after reset.
    view = finder.findRequiredView(source, R.id.ll_hz, "field 'llHz'");
    target.llHz = (LinearLayout) view;
  }
  /**
   * After this runs, any access to these fields in the activity throws NullPointerException, so
   * call it only once the views are no longer used.
   */
  public static void reset(cn.elleRo.my.activity.HomePageActivity target) {
    target.tvCancel = null;
    target.tvHomepageMore = null;
    target.ivShare = null;
    target.tvPlayCode = null;
    target.tvCode = null;
    target.rlTitle = null;
    target.head = null;
    target.ivGrade = null;
    target.rlHead = null;
    target.perImgSwitch = null;
    target.tvHh = null;
    target.tvLike = null;
    target.otherSet = null;
    target.nickName = null;
    target.homeEdit = null;
    target.originalPosition = null;
    target.funsNum = null;
    target.tvFun = null;
    target.llFuns = null;
    target.attentionNum = null;
    target.tvAttention = null;
    target.llAt = null;
    target.getheartNum = null;
    target.tvHeart = null;
    target.llHert = null;
    target.llDy = null;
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
    target.homeRelease = null;
    target.tvIdName = null;
    target.tvFavourable = null;
    target.tvRecord = null;
    target.ryRongyu = null;
    target.tvRyOr = null;
    target.ryHz = null;
    target.tvHzOr = null;
    target.llRongyu = null;
    target.llHz = null;
  }
}
