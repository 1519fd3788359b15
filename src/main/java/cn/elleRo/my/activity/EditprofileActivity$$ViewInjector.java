/*
 * Looks up each annotated view of EditprofileActivity by resource id and stores it directly in the
 * activity's fields, and can later clear all of those fields again. inject walks a fixed list of
 * 46 ids and casts each view it finds to the field's declared type. reset sets the same 46 fields
 * to null in the same order. Both methods write the fields directly, so the activity fields must
 * be non-private and this class must sit in the same package. The ids and casts must stay in step
 * with both the inflated layout and the @InjectView annotations in the activity.
 */
package cn.elleRo.my.activity;

import cn.elleRo.R;

/**
 * Holds only static methods and no state, so one class serves every activity instance.
 */
public class EditprofileActivity$$ViewInjector {
  /**
   * finder hides where views are searched, and source is the object passed along (for an activity,
   * the activity itself). findRequiredView throws instead of returning null when an id is absent,
   * and its error text names the quoted field. An id missing from the inflated layout therefore
   * stops injection at that line, leaving every later field unassigned. This must run after the
   * layout has been set.
   */
  public static void inject(butterknife.ButterKnife.Finder finder, final cn.elleRo.my.activity.EditprofileActivity target, Object source) {
    // Each line has the same shape: here the view with id tv_left is fetched and cast to TextView.
    // If the layout held another view type at that id, the cast would throw ClassCastException.
    target.tvLeft = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.iconEdit = (android.widget.ImageView) finder.findRequiredView(source, R.id.icon_edit, "field 'iconEdit'");
    target.editImgHead = (android.widget.ImageView) finder.findRequiredView(source, R.id.edit_img_head, "field 'editImgHead'");
    target.editClHead = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_head, "field 'editClHead'");
    target.editTvName = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_name, "field 'editTvName'");
    target.editClName = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_name, "field 'editClName'");
    target.editTvNickname = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_nickname, "field 'editTvNickname'");
    // The cast follows the field's declared type, ConstraintLayout, not the Ll in its name.
    // Changing either the layout element or the field type means changing this cast too.
    target.editLlNickname = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_ll_nickname, "field 'editLlNickname'");
    // These two ids are camelCase, unlike the snake_case ids around them, so the layout must use
    // exactly rbWoMan and rbMan.
    target.rbWoMan = (android.widget.RadioButton) finder.findRequiredView(source, R.id.rbWoMan, "field 'rbWoMan'");
    target.rbMan = (android.widget.RadioButton) finder.findRequiredView(source, R.id.rbMan, "field 'rbMan'");
    target.editClBir = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_bir, "field 'editClBir'");
    target.editTvAddress = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_address, "field 'editTvAddress'");
    target.editClAddress = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_address, "field 'editClAddress'");
    target.editTvEducation = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_education, "field 'editTvEducation'");
    target.editClEducation = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_education, "field 'editClEducation'");
    target.editTvWork = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_work, "field 'editTvWork'");
    target.editClWork = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_work, "field 'editClWork'");
    target.editTvState = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_state, "field 'editTvState'");
    target.editClState = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_state, "field 'editClState'");
    target.editTvHobby = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_hobby, "field 'editTvHobby'");
    target.editClHobby = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_hobby, "field 'editClHobby'");
    target.scrollView = (android.widget.ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.editLl = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.edit_ll, "field 'editLl'");
    target.editTvBir = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_bir, "field 'editTvBir'");
    target.editClBack = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_back, "field 'editClBack'");
    // iconEditBack is bound as a TextView, and tishi below as an AppCompatTextView. Each cast must
    // match what the layout declares at that id.
    target.iconEditBack = (android.widget.TextView) finder.findRequiredView(source, R.id.icon_edit_back, "field 'iconEditBack'");
    target.iconEdits = (android.widget.ImageView) finder.findRequiredView(source, R.id.icon_edits, "field 'iconEdits'");
    target.editImgBack = (android.widget.ImageView) finder.findRequiredView(source, R.id.edit_img_back, "field 'editImgBack'");
    target.tishi = (androidx.appcompat.widget.AppCompatTextView) finder.findRequiredView(source, R.id.tishi, "field 'tishi'");
    target.tishiHead = (android.widget.TextView) finder.findRequiredView(source, R.id.tishi_head, "field 'tishiHead'");
    target.tishiName = (android.widget.TextView) finder.findRequiredView(source, R.id.tishi_name, "field 'tishiName'");
    target.tvTishiNikename = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tishi_nikename, "field 'tvTishiNikename'");
    target.tvTishiSex = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tishi_sex, "field 'tvTishiSex'");
    target.tvTishiBir = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tishi_bir, "field 'tvTishiBir'");
    target.tishiAdv = (android.widget.TextView) finder.findRequiredView(source, R.id.tishi_adv, "field 'tishiAdv'");
    target.tishiEdu = (android.widget.TextView) finder.findRequiredView(source, R.id.tishi_edu, "field 'tishiEdu'");
    target.thisLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.this_label, "field 'thisLabel'");
    target.editTvLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_label, "field 'editTvLabel'");
    target.editClLabel = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_label, "field 'editClLabel'");
    target.editTvCompanyName = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_company_name, "field 'editTvCompanyName'");
    target.editClCompanyName = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_company_name, "field 'editClCompanyName'");
    target.editTvPositionName = (android.widget.TextView) finder.findRequiredView(source, R.id.edit_tv_position_name, "field 'editTvPositionName'");
    // Last binding. A new @InjectView field needs a line here and a matching null assignment in
    // reset.
    target.editClPositionName = (androidx.constraintlayout.widget.ConstraintLayout) finder.findRequiredView(source, R.id.edit_cl_position_name, "field 'editClPositionName'");
  }

  /**
   * Drops every view reference set by inject, so the activity no longer holds the view tree. After
   * this, any code that uses one of these fields gets null and throws NullPointerException.
   */
  public static void reset(cn.elleRo.my.activity.EditprofileActivity target) {
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.iconEdit = null;
    target.editImgHead = null;
    target.editClHead = null;
    target.editTvName = null;
    target.editClName = null;
    target.editTvNickname = null;
    target.editLlNickname = null;
    target.rbWoMan = null;
    target.rbMan = null;
    target.editClBir = null;
    target.editTvAddress = null;
    target.editClAddress = null;
    target.editTvEducation = null;
    target.editClEducation = null;
    target.editTvWork = null;
    target.editClWork = null;
    target.editTvState = null;
    target.editClState = null;
    target.editTvHobby = null;
    target.editClHobby = null;
    target.scrollView = null;
    target.editLl = null;
    target.editTvBir = null;
    target.editClBack = null;
    target.iconEditBack = null;
    target.iconEdits = null;
    target.editImgBack = null;
    target.tishi = null;
    target.tishiHead = null;
    target.tishiName = null;
    target.tvTishiNikename = null;
    target.tvTishiSex = null;
    target.tvTishiBir = null;
    target.tishiAdv = null;
    target.tishiEdu = null;
    target.thisLabel = null;
    target.editTvLabel = null;
    target.editClLabel = null;
    target.editTvCompanyName = null;
    target.editClCompanyName = null;
    target.editTvPositionName = null;
    target.editClPositionName = null;
  }
}
