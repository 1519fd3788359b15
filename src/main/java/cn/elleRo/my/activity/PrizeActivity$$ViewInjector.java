/*
 * Binds PrizeActivity's five view fields to their layout views by id, casting each to the field's
 * type, and reset nulls all five. inject must finish before initView uses these fields, and a
 * missing id stops it at findRequiredView with an error naming the field.
 */
package cn.elleRo.my.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class PrizeActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final PrizeActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.ivS = (ImageView) finder.findRequiredView(source, R.id.iv_s, "field 'ivS'");
        target.searchTv = (TextView) finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
        target.rlSearch = (RelativeLayout) finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.ryPrize = (RecyclerView) finder.findRequiredView(source, R.id.ry_prize, "field 'ryPrize'");
    }

    public static void reset(PrizeActivity target) {
        target.imgCancel = null;
        target.ivS = null;
        target.searchTv = null;
        target.rlSearch = null;
        target.ryPrize = null;
    }
}
