/*
 * Binds the sixteen view fields of CloudMeetingFg to views found by id in a source object, and
 * clears those fields again. inject must run before the fragment reads any of these fields. reset
 * nulls exactly the fields that inject set, which is why several fragment callbacks check these
 * views for null before using them.
 */
package cn.elleRo.cloudmeet.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CloudMeetingFg$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws an exception naming the field
   * (the third argument) when the id is missing from the source. A layout without one of these ids
   * therefore stops binding at that line instead of leaving the field null. A view of the wrong
   * type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.fragment.CloudMeetingFg target, Object source) {
    target.imgOpt = (ImageView) finder.findRequiredView(source, R.id.img_opt, "field 'imgOpt'");
    target.ryMeet = (RecyclerView) finder.findRequiredView(source, R.id.ry_meet, "field 'ryMeet'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.cloudMeedVp = (ViewPager2) finder.findRequiredView(source, R.id.cloud_meed_vp, "field 'cloudMeedVp'");
    target.ryMeetUser = (RecyclerView) finder.findRequiredView(source, R.id.ry_meet_user, "field 'ryMeetUser'");
    target.tvAllLook = (TextView) finder.findRequiredView(source, R.id.tv_all_look, "field 'tvAllLook'");
    target.bannerView = (BannerViewPager) finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.fl = (ConstraintLayout) finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.huati = (TextView) finder.findRequiredView(source, R.id.huati, "field 'huati'");
    target.swp = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.applayout = (AppBarLayout) finder.findRequiredView(source, R.id.applayout, "field 'applayout'");
    target.tvAllMy = (TextView) finder.findRequiredView(source, R.id.tv_all_my, "field 'tvAllMy'");
    target.rlMyMeet = (RelativeLayout) finder.findRequiredView(source, R.id.rl_my_meet, "field 'rlMyMeet'");
    target.ryMeetMy = (RecyclerView) finder.findRequiredView(source, R.id.ry_meet_my, "field 'ryMeetMy'");
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.ts = (TextView) finder.findRequiredView(source, R.id.ts, "field 'ts'");
  }

  /**
   * Sets the same sixteen fields back to null. Any field added to inject has to be added here as
   * well, or it keeps a reference to its view after reset.
   */
  public static void reset(cn.elleRo.cloudmeet.fragment.CloudMeetingFg target) {
    target.imgOpt = null;
    target.ryMeet = null;
    target.magicIndicator = null;
    target.cloudMeedVp = null;
    target.ryMeetUser = null;
    target.tvAllLook = null;
    target.bannerView = null;
    target.fl = null;
    target.huati = null;
    target.swp = null;
    target.applayout = null;
    target.tvAllMy = null;
    target.rlMyMeet = null;
    target.ryMeetMy = null;
    target.ivSearch = null;
    target.ts = null;
  }
}
