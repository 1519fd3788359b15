/*
 * Binds the views of AllShareActivity's layout into that activity's package-private fields and
 * clears them again. inject looks up each view in source by its resource id through the
 * ButterKnife Finder, casts it to the field's declared widget type and stores it on target. reset
 * sets the same forty fields back to null. AllShareActivity reads these fields without null
 * checks, so inject has to have run before any of that code touches them.
 */
package cn.elleRo.airport.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

/**
 * Holds no state of its own: both methods are static and work only on the target passed in, so one
 * injector serves every AllShareActivity instance.
 */
public class AllShareActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error quoting the third argument when source has no view with
   * that id, so a layout missing any of these forty ids stops injection instead of leaving a null
   * field. A view whose class differs from the cast raises ClassCastException at that line.
   */
  public static void inject(ButterKnife.Finder finder, AllShareActivity target, Object source) {
    // imgCancel is cast to TextView despite its name; the activity gives it a compound drawable
    // and a click listener rather than an image.
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.airportImgOne = (ImageView) finder.findRequiredView(source, R.id.airport_img_one, "field 'airportImgOne'");
    target.imgPlay = (ImageView) finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.headImg = (ImageView) finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.perName = (TextView) finder.findRequiredView(source, R.id.per_name, "field 'perName'");
    target.tvDyNum = (TextView) finder.findRequiredView(source, R.id.tv_dy_num, "field 'tvDyNum'");
    target.tvFunsNum = (TextView) finder.findRequiredView(source, R.id.tv_funs_num, "field 'tvFunsNum'");
    target.tvAttentionNum = (TextView) finder.findRequiredView(source, R.id.tv_attention_num, "field 'tvAttentionNum'");
    target.tvHuoxNum = (TextView) finder.findRequiredView(source, R.id.tv_huox_num, "field 'tvHuoxNum'");
    target.tvSexXbDz = (TextView) finder.findRequiredView(source, R.id.tv_sex_xb_dz, "field 'tvSexXbDz'");
    // cardPer is a LinearLayout here; the activity only toggles its visibility, so any ViewGroup
    // with this id would work as long as the field type matches.
    target.cardPer = (LinearLayout) finder.findRequiredView(source, R.id.card_per, "field 'cardPer'");
    target.ivProject = (TextView) finder.findRequiredView(source, R.id.iv_project, "field 'ivProject'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.tvBonusMoney = (TextView) finder.findRequiredView(source, R.id.tv_bonus_money, "field 'tvBonusMoney'");
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.imgState = (ImageView) finder.findRequiredView(source, R.id.img_state, "field 'imgState'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.sTime = (TextView) finder.findRequiredView(source, R.id.s_time, "field 'sTime'");
    target.tvPeople = (TextView) finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.sPeople = (TextView) finder.findRequiredView(source, R.id.s_people, "field 'sPeople'");
    target.llAdd = (LinearLayout) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.rlAll = (RelativeLayout) finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    // cardAll must be an androidx CardView, because initView calls setCardBackgroundColor on it
    // for project posters.
    target.cardAll = (CardView) finder.findRequiredView(source, R.id.card_all, "field 'cardAll'");
    target.airportWorkClOne = (ConstraintLayout) finder.findRequiredView(source, R.id.airport_work_cl_one, "field 'airportWorkClOne'");
    target.imgHead = (ImageView) finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvDetail = (TextView) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tv = (TextView) finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tvCode = (TextView) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.btnCode = (ImageView) finder.findRequiredView(source, R.id.btnCode, "field 'btnCode'");
    // llAll is the view later drawn into the saved poster bitmap, so its id decides what ends up
    // in the image.
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    // ll is used only as the anchor whose window places the share popup.
    target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.tvT = (TextView) finder.findRequiredView(source, R.id.tv_t, "field 'tvT'");
    target.ivss = (ImageView) finder.findRequiredView(source, R.id.ivss, "field 'ivss'");
  }

  /**
   * Drops every reference set by inject, all forty of them, so the activity no longer holds the
   * views; any later use of these fields in the activity throws NullPointerException until inject
   * runs again.
   */
  public static void reset(AllShareActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.airportImgOne = null;
    target.imgPlay = null;
    target.headImg = null;
    target.perName = null;
    target.tvDyNum = null;
    target.tvFunsNum = null;
    target.tvAttentionNum = null;
    target.tvHuoxNum = null;
    target.tvSexXbDz = null;
    target.cardPer = null;
    target.ivProject = null;
    target.title = null;
    target.tvBonusMoney = null;
    target.tvMoney = null;
    target.imgState = null;
    target.tvTime = null;
    target.sTime = null;
    target.tvPeople = null;
    target.sPeople = null;
    target.llAdd = null;
    target.rlAll = null;
    target.cardAll = null;
    target.airportWorkClOne = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvDetail = null;
    target.tv = null;
    target.tvCode = null;
    target.btnCode = null;
    target.llAll = null;
    target.ll = null;
    target.tvT = null;
    target.ivss = null;
  }
}
