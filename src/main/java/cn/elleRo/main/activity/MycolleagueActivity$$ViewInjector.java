/*
 * Binds the view fields of MycolleagueActivity the same way, with thirteen fields. These are the
 * seven title-bar and grid views also bound for MyChangeActivity plus ll_line, my_newcoll_recy,
 * rl_line, rl_change, img_right_fore and application_adm. inject looks each one up by id in the
 * source and casts it, and reset nulls the same thirteen, so the two lists must stay identical.
 */
package cn.elleRo.main.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MycolleagueActivity$$ViewInjector {
  /**
   * A cast that does not match the layout's widget type throws ClassCastException, and a missing
   * id fails with the quoted field name in the error.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.activity.MycolleagueActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.myCollRecy = (RecyclerView) finder.findRequiredView(source, R.id.my_coll_recy, "field 'myCollRecy'");
    target.llLine = (LinearLayout) finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.myNewcollRecy = (RecyclerView) finder.findRequiredView(source, R.id.my_newcoll_recy, "field 'myNewcollRecy'");
    target.rlLine = (RelativeLayout) finder.findRequiredView(source, R.id.rl_line, "field 'rlLine'");
    target.rlChange = (RelativeLayout) finder.findRequiredView(source, R.id.rl_change, "field 'rlChange'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.applicationAdm = (RelativeLayout) finder.findRequiredView(source, R.id.application_adm, "field 'applicationAdm'");
  }

  /**
   * After this, any use of these fields before another inject throws NullPointerException.
   */
  public static void reset(cn.elleRo.main.activity.MycolleagueActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.vTitle = null;
    target.myCollRecy = null;
    target.llLine = null;
    target.myNewcollRecy = null;
    target.rlLine = null;
    target.rlChange = null;
    target.imgRightFore = null;
    target.applicationAdm = null;
  }
}
