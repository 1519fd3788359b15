/*
 * Binds and unbinds the views of ProjectCloudFg. inject looks up each of the thirteen fields by
 * resource id in source and casts the view to the field's type. reset sets the same thirteen
 * fields back to null. It can assign the fields directly because they are package-private and this
 * class is in the same package.
 */
package cn.elleRo.airport.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.utils.AutoPollRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProjectCloudFg$$ViewInjector {
  /**
   * findRequiredView raises an error naming the given field when the id is absent from source, and
   * each cast fails if the view found has a different type than the field.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.ProjectCloudFg target, Object source) {
    target.imgOpt = (ImageView) finder.findRequiredView(source, R.id.img_opt, "field 'imgOpt'");
    target.ivS = (ImageView) finder.findRequiredView(source, R.id.iv_s, "field 'ivS'");
    target.searchTv = (TextView) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.filterTvAreaProvince = (TextView) finder.findRequiredView(source, R.id.filter_tv_area_province, "field 'filterTvAreaProvince'");
    target.rlFilterAreaProvince = (RelativeLayout) finder.findRequiredView(source, R.id.rl_filter_area_province, "field 'rlFilterAreaProvince'");
    target.rySubRecy = (AutoPollRecyclerView) finder.findRequiredView(source, R.id.ry_sub_recy, "field 'rySubRecy'");
    // This field is bound to the tv_pro_cloud id even though its name differs; when changing the
    // layout, go by the id.
    target.tvElleRo = (TextView) finder.findRequiredView(source, R.id.tv_pro_cloud, "field 'tvElleRo'");
    target.iconRy = (RecyclerView) finder.findRequiredView(source, R.id.icon_ry, "field 'iconRy'");
    target.ryTodayLabel = (RecyclerView) finder.findRequiredView(source, R.id.ry_today_label, "field 'ryTodayLabel'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.cloudMeedVp = (ViewPager) finder.findRequiredView(source, R.id.cloud_meed_vp, "field 'cloudMeedVp'");
    target.tvLabel = (TextView) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
  }

  /**
   * Releases every view reference that inject set, leaving the fields null until inject runs
   * again.
   */
  public static void reset(cn.elleRo.airport.fragment.ProjectCloudFg target) {
    target.imgOpt = null;
    target.ivS = null;
    target.searchTv = null;
    target.rlSearch = null;
    target.filterTvAreaProvince = null;
    target.rlFilterAreaProvince = null;
    target.rySubRecy = null;
    target.tvElleRo = null;
    target.iconRy = null;
    target.ryTodayLabel = null;
    target.magicIndicator = null;
    target.cloudMeedVp = null;
    target.tvLabel = null;
  }
}
