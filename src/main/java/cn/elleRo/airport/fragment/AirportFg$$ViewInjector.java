/*
 * Binds the four views in an AirportFg layout to the fragment's fields by resource id, and clears
 * those fields again.
 */
package cn.elleRo.airport.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AirportFg$$ViewInjector {
  /**
   * Each field is found through ButterKnife's findRequiredView, so a layout without one of these
   * ids fails here. The quoted field name is passed so that failure can name the field.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.fragment.AirportFg target, Object source) {
    target.ryHotWork = (RecyclerView) finder.findRequiredView(source, R.id.ry_hot_work, "field 'ryHotWork'");
    target.ryLabel = (RecyclerView) finder.findRequiredView(source, R.id.ry_label, "field 'ryLabel'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.airP = (ViewPager2) finder.findRequiredView(source, R.id.air_p, "field 'airP'");
  }

  /**
   * Sets the same four fields to null, so the fragment keeps no hold on the old view tree.
   */
  public static void reset(cn.elleRo.airport.fragment.AirportFg target) {
    target.ryHotWork = null;
    target.ryLabel = null;
    target.magicIndicator = null;
    target.airP = null;
  }
}
