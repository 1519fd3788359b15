/*
 * Copies the activity's four views out of the inflated layout into its fields by resource id, and
 * reset sets those fields back to null so the activity stops holding the views.
 */
package cn.elleRo.search.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllSearchActivity target, Object source) {
    // Each lookup fails if the id is missing from source, and the quoted text names the field in
    // that failure.
    target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.editHotSh = (EditText) finder.findRequiredView(source, R.id.edit_hot_sh, "field 'editHotSh'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.vp = (ViewPager2) finder.findRequiredView(source, R.id.vp, "field 'vp'");
  }

  public static void reset(AllSearchActivity target) {
    target.tvCancel = null;
    target.editHotSh = null;
    target.magicIndicator = null;
    target.vp = null;
  }
}
