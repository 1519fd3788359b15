/*
 * Binds the five view fields of HotSearchActivity to views found by resource id through a
 * ButterKnife Finder, and clears them again; inject has to run before the activity touches those
 * fields.
 */
package cn.elleRo.search.activity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HotSearchActivity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, cn.elleRo.search.activity.HotSearchActivity target, Object source) {

		// findRequiredView fails instead of returning null when the id is missing from source, and
		// the quoted text names the field in that failure.
		target.tvCancel = (TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
		target.editHotSh = (EditText) finder.findRequiredView(source, R.id.edit_hot_sh, "field 'editHotSh'");
		target.ryHot = (RecyclerView) finder.findRequiredView(source, R.id.ry_hot, "field 'ryHot'");
		target.magicIndicator = (MagicIndicator) finder.findRequiredView(source, R.id.magic_indicator, "field " +
				"'magicIndicator'");
		target.vpHot = (ViewPager2) finder.findRequiredView(source, R.id.vp_hot, "field 'vpHot'");

	}

	/**
	 * Setting every field to null stops the activity from holding the views.
	 */
	public static void reset(cn.elleRo.search.activity.HotSearchActivity target) {
		target.tvCancel = null;
		target.editHotSh = null;
		target.ryHot = null;
		target.magicIndicator = null;
		target.vpHot = null;

	}
}
