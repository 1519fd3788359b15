/*
 * Binds the title bar views and the ranking RecyclerView of the ContributionJoinActivity layout to
 * its fields through ButterKnife's Finder. reset nulls the same eight fields again.
 */
package cn.elleRo.airport.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class ContributionJoinActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails when the id is missing from source. The quoted text names the
   * field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.ContributionJoinActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.recyRank = (RecyclerView) finder.findRequiredView(source, R.id.recy_rank, "field 'recyRank'");
  }

  /**
   * Nulls exactly the fields that inject set. After this, the activity must not touch those views.
   */
  public static void reset(cn.elleRo.airport.activity.ContributionJoinActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.recyRank = null;
  }
}
