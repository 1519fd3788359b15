/*
 * Binds the seven view fields of ChainFragement to views found in a given source, and later clears
 * them. inject looks up each view by its resource id through the ButterKnife finder and casts it
 * to the type of its field. reset sets the same fields back to null, so the fragment stops holding
 * those views once it is torn down.
 */
package cn.elleRo.chain;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChainFragement$$ViewInjector {
  /**
   * Each view is required, and the text argument names the field that the lookup is for, so a
   * missing id can be traced to its binding.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.chain.ChainFragement target, Object source) {
    target.imgOpt = (ImageView) finder.findRequiredView(source, R.id.img_opt, "field 'imgOpt'");
    target.ivS = (ImageView) finder.findRequiredView(source, R.id.iv_s, "field 'ivS'");
    target.searchTv = (TextView) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.cloudMeedVp = (ViewPager2) finder.findRequiredView(source, R.id.cloud_meed_vp, "field 'cloudMeedVp'");
    target.ivSearch = (ImageView) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
  }

  public static void reset(cn.elleRo.chain.ChainFragement target) {
    target.imgOpt = null;
    target.ivS = null;
    target.searchTv = null;
    target.rlSearch = null;
    target.magicIndicator = null;
    target.cloudMeedVp = null;
    target.ivSearch = null;
  }
}
