/*
 * Generated view binding for MeetAddTopicsActivity: inject assigns the title-bar views, the
 * content EditText and the # button from the source by resource id, and reset sets all nine of
 * those fields back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetAddTopicsActivity$$ViewInjector {
  /**
   * Each view is required, so a missing id makes the lookup fail with the quoted field name in the
   * error; the casts assume the ids refer to the declared view types.
   */
  public static void inject(ButterKnife.Finder finder, final MeetAddTopicsActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.edContent = (EditText) finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.tvHt = (TextView) finder.findRequiredView(source, R.id.tv_ht, "field 'tvHt'");
  }

  /**
   * Clears exactly the fields that inject filled, dropping the references to the bound views.
   */
  public static void reset(MeetAddTopicsActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.edContent = null;
    target.tvHt = null;
  }
}
