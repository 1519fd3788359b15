/*
 * Binds the views of a HomeCorActivity to its fields and clears them again. inject looks up each
 * layout id through the Finder against the given source, casts the result to the field's type and
 * stores it on the target. reset sets the same fields back to null. Between the two calls, the
 * activity's @InjectView fields hold the views of its current layout.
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
import cn.elleRo.utils.MoveImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class HomeCorActivity$$ViewInjector {
  /**
   * findRequiredView throws instead of returning null when the id is not in the source. The quoted
   * field name is used in that error, so a layout missing, say, R.id.tv_cancel stops injection
   * there and never leaves that field silently null. Each cast must match both the field's
   * declared type and the real class of the view in the layout, or a ClassCastException is raised.
   */
  public static void inject(ButterKnife.Finder finder, final HomeCorActivity target, Object source) {
    // Assignments take effect one at a time. If a later lookup fails, the fields set before it
    // keep their views and the rest stay as they were.
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvHomepageMore = (TextView) finder.findRequiredView(source, R.id.tv_homepage_more, "field 'tvHomepageMore'");
    target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.tvPlayCode = (TextView) finder.findRequiredView(source, R.id.tv_play_code, "field 'tvPlayCode'");
    target.tvCode = (TextView) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.rlTitle = (RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.head = (ImageView) finder.findRequiredView(source, R.id.head, "field 'head'");
    target.ivGrade = (ImageView) finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.rlHead = (RelativeLayout) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.tvLike = (TextView) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
    target.tvSub = (TextView) finder.findRequiredView(source, R.id.tv_sub, "field 'tvSub'");
    target.otherSet = (LinearLayout) finder.findRequiredView(source, R.id.other_set, "field 'otherSet'");
    target.nickName = (TextView) finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.homeEdit = (ImageView) finder.findRequiredView(source, R.id.home_edit, "field 'homeEdit'");
    target.originalPosition = (TextView) finder.findRequiredView(source, R.id.original_position, "field 'originalPosition'");
    target.funsNum = (TextView) finder.findRequiredView(source, R.id.funs_num, "field 'funsNum'");
    target.tvFun = (TextView) finder.findRequiredView(source, R.id.tv_fun, "field 'tvFun'");
    target.llFuns = (LinearLayout) finder.findRequiredView(source, R.id.ll_funs, "field 'llFuns'");
    target.attentionNum = (TextView) finder.findRequiredView(source, R.id.attention_num, "field 'attentionNum'");
    target.tvAttention = (TextView) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.llAt = (LinearLayout) finder.findRequiredView(source, R.id.ll_at, "field 'llAt'");
    target.getheartNum = (TextView) finder.findRequiredView(source, R.id.getheart_num, "field 'getheartNum'");
    target.tvHeart = (TextView) finder.findRequiredView(source, R.id.tv_heart, "field 'tvHeart'");
    target.llHert = (LinearLayout) finder.findRequiredView(source, R.id.ll_hert, "field 'llHert'");
    target.llDy = (LinearLayout) finder.findRequiredView(source, R.id.ll_dy, "field 'llDy'");
    target.imgSex = (ImageView) finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.tvXzYears = (TextView) finder.findRequiredView(source, R.id.tv_xz_years, "field 'tvXzYears'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.llBelow = (LinearLayout) finder.findRequiredView(source, R.id.ll_below, "field 'llBelow'");
    target.tt = (TextView) finder.findRequiredView(source, R.id.tt, "field 'tt'");
    target.ivAddLabel = (ImageView) finder.findRequiredView(source, R.id.iv_add_label, "field 'ivAddLabel'");
    target.recyLabel = (RecyclerView) finder.findRequiredView(source, R.id.recy_label, "field 'recyLabel'");
    target.llLabel = (RelativeLayout) finder.findRequiredView(source, R.id.ll_label, "field 'llLabel'");
    // The intro text view must be declared in the layout as the library's ExpandableTextView, not
    // a plain TextView, for this cast to pass.
    target.reTvIntroduceMyself = (ExpandableTextView) finder.findRequiredView(source, R.id.re_tv_introduce_myself, "field 'reTvIntroduceMyself'");
    target.tabAll = (TabLayout) finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
    target.mainAblAppBar = (AppBarLayout) finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
    target.viewPagerb = (ViewPager2) finder.findRequiredView(source, R.id.viewPagerb, "field 'viewPagerb'");
    // The floating release button must be a MoveImageView in the layout, since the field and cast
    // use that class.
    target.homeRelease = (MoveImageView) finder.findRequiredView(source, R.id.home_release, "field 'homeRelease'");
  }

  /**
   * Drops every view reference that inject sets, one null per field in the same order. It performs
   * no lookups, so it cannot fail even if inject never ran or stopped part-way. A field added to
   * inject needs a matching line here, or its view stays referenced.
   */
  public static void reset(HomeCorActivity target) {
    target.tvCancel = null;
    target.tvHomepageMore = null;
    target.ivShare = null;
    target.tvPlayCode = null;
    target.tvCode = null;
    target.rlTitle = null;
    target.head = null;
    target.ivGrade = null;
    target.rlHead = null;
    target.tvLike = null;
    target.tvSub = null;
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
    target.viewPagerb = null;
    target.homeRelease = null;
  }
}
