/*
 * Binds the views of the ContributionActivity layout, including the header card views and the
 * ranking RecyclerView, to that activity's package-private fields, and clears them again. inject
 * resolves each view by resource id through the ButterKnife Finder and casts it to the field's
 * declared type. reset sets the same fourteen fields back to null, so the activity no longer
 * refers to those views.
 */
package cn.elleRo.airport.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class ContributionActivity$$ViewInjector {
  /**
   * Every lookup is required. ButterKnife's findRequiredView fails when the id is missing from
   * source, and the quoted text names the field in that failure. Each cast, such as CardView for
   * title_card, must match the view class declared in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.ContributionActivity target, Object source) {
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
    target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
    target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
    target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
    target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    target.meHead = (ImageView) finder.findRequiredView(source, R.id.me_head, "field 'meHead'");
    target.tvMeName = (TextView) finder.findRequiredView(source, R.id.tv_me_name, "field 'tvMeName'");
    target.tvMeRanking = (TextView) finder.findRequiredView(source, R.id.tv_me_ranking, "field 'tvMeRanking'");
    target.meDynamic = (TextView) finder.findRequiredView(source, R.id.me_dynamic, "field 'meDynamic'");
    target.titleCard = (CardView) finder.findRequiredView(source, R.id.title_card, "field 'titleCard'");
    target.brecyCard = (CardView) finder.findRequiredView(source, R.id.brecy_card, "field 'brecyCard'");
    target.recyRank = (RecyclerView) finder.findRequiredView(source, R.id.recy_rank, "field 'recyRank'");
  }

  /**
   * Nulls exactly the fields that inject filled. Any later use of them in the activity throws a
   * NullPointerException.
   */
  public static void reset(cn.elleRo.airport.activity.ContributionActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.meHead = null;
    target.tvMeName = null;
    target.tvMeRanking = null;
    target.meDynamic = null;
    target.titleCard = null;
    target.brecyCard = null;
    target.recyRank = null;
  }
}
