/*
 * Fills MentionAllActivity's seven view fields from the inflated layout and clears them again.
 * inject looks up each id through ButterKnife's Finder and casts the view to the field's type. If
 * a required view is absent, the quoted field name appears in the failure. initView uses several
 * of these fields directly, so inject has to run before it. reset sets every field back to null.
 */
package cn.elleRo.mention;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.utils.MoveImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MentionAllActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.mention.MentionAllActivity target, Object source) {
    target.ivS = (ImageView) finder.findRequiredView(source, R.id.iv_s, "field 'ivS'");
    target.searchTv = (TextView) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
    target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.mentionVp = (ViewPager2) finder.findRequiredView(source, R.id.mention_vp, "field 'mentionVp'");
    target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
    target.homeRelease = (MoveImageView) finder.findRequiredView(source, R.id.home_release, "field 'homeRelease'");
  }

  public static void reset(cn.elleRo.mention.MentionAllActivity target) {
    target.ivS = null;
    target.searchTv = null;
    target.rlSearch = null;
    target.magicIndicator = null;
    target.mentionVp = null;
    target.imgCancel = null;
    target.homeRelease = null;
  }
}
