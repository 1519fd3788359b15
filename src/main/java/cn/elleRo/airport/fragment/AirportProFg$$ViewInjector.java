/*
 * Binds ten views in the AirportProFg layout to the fragment's fields by resource id, and sets
 * them back to null when they are released.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AirportProFg$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, so the layout must contain every one of these
   * ids. The quoted field name is passed along so a failed lookup can say which field it was. A
   * mismatch between the view type and the cast fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.AirportProFg target, Object source) {
    target.imgOpt = (ImageView) finder.findRequiredView(source, R.id.img_opt, "field 'imgOpt'");
    target.ivS = (ImageView) finder.findRequiredView(source, R.id.iv_s, "field 'ivS'");
    target.searchTv = (TextView) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.filterTvAreaProvince = (TextView) finder.findRequiredView(source, R.id.filter_tv_area_province, "field 'filterTvAreaProvince'");
    target.rlFilterAreaProvince = (RelativeLayout) finder.findRequiredView(source, R.id.rl_filter_area_province, "field 'rlFilterAreaProvince'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.vp = (ViewPager2) finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.huati = (TextView) finder.findRequiredView(source, R.id.huati, "field 'huati'");
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
  }

  /**
   * Clears each field that inject set, so the fragment no longer refers to views from a layout
   * that has been torn down. Run it after inject, for the same target.
   */
  public static void reset(cn.elleRo.airport.fragment.AirportProFg target) {
    target.imgOpt = null;
    target.ivS = null;
    target.searchTv = null;
    target.rlSearch = null;
    target.filterTvAreaProvince = null;
    target.rlFilterAreaProvince = null;
    target.magicIndicator = null;
    target.vp = null;
    target.huati = null;
    target.ivSearch = null;
  }
}
