/*
 * Binds the fragment's seven view fields to views found by id in a given source, and clears them
 * again. inject is called with the inflated root from SuitabilityFragment.onCreateView, so the
 * fields are set before onViewCreated attaches listeners to them. reset sets every field back to
 * null.
 */
package cn.elleRo.main.fragment;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class SuitabilityFragment$$ViewInjector {
  /**
   * Each lookup is required: if an id is absent from the layout, findRequiredView fails and
   * reports the quoted field name rather than leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.fragment.SuitabilityFragment target, Object source) {
    target.cancel = (TextView) finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.determine = (TextView) finder.findRequiredView(source, R.id.determine, "field 'determine'");
    target.subNum = (TextView) finder.findRequiredView(source, R.id.sub_num, "field 'subNum'");
    target.seekbar = (SeekBar) finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.imgAuto = (ImageView) finder.findRequiredView(source, R.id.img_auto, "field 'imgAuto'");
    target.imgAutoReview = (ImageView) finder.findRequiredView(source, R.id.img_auto_review, "field 'imgAutoReview'");
    target.imgAutoAll = (ImageView) finder.findRequiredView(source, R.id.img_auto_all, "field 'imgAutoAll'");
  }

  public static void reset(cn.elleRo.main.fragment.SuitabilityFragment target) {
    target.cancel = null;
    target.determine = null;
    target.subNum = null;
    target.seekbar = null;
    target.imgAuto = null;
    target.imgAutoReview = null;
    target.imgAutoAll = null;
  }
}
