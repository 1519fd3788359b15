/*
 * Connects the activity's twelve view fields to its layout: inject finds each view by id through
 * the finder, casts it to the field's type and stores it, and reset puts the same twelve fields
 * back to null.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class HorizontalMeetActivity$$ViewInjector {
    /**
     * findRequiredView fails, using the quoted field description, when source has no view with
     * that id. So every id here must exist in the inflated layout, and each cast must match that
     * view's class.
     */
    public static void inject(ButterKnife.Finder finder, final HorizontalMeetActivity target, Object source) {
        target.head = (ImageView) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.ivIsExamine = (ImageView) finder.findRequiredView(source, R.id.iv_is_examine, "field 'ivIsExamine'");
        target.tvPepName = (TextView) finder.findRequiredView(source, R.id.tv_pep_name, "field 'tvPepName'");
        target.tvIdName = (TextView) finder.findRequiredView(source, R.id.tv_id_name, "field 'tvIdName'");
        target.tvPepDesc = (TextView) finder.findRequiredView(source, R.id.tv_pep_desc, "field 'tvPepDesc'");
        target.tvrz = (TextView) finder.findRequiredView(source, R.id.tvrz, "field 'tvrz'");
        target.imgQuite = (ImageView) finder.findRequiredView(source, R.id.img_quite, "field 'imgQuite'");
        target.tvJoin = (TextView) finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
        target.tvSt = (TextView) finder.findRequiredView(source, R.id.tv_st, "field 'tvSt'");
        target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ryHMeet = (RecyclerView) finder.findRequiredView(source, R.id.ry_h_meet, "field 'ryHMeet'");
    }

    /**
     * Must clear exactly the fields that inject sets, so a field added there needs a line here
     * too.
     */
    public static void reset(HorizontalMeetActivity target) {
        target.head = null;
        target.ivIsExamine = null;
        target.tvPepName = null;
        target.tvIdName = null;
        target.tvPepDesc = null;
        target.tvrz = null;
        target.imgQuite = null;
        target.tvJoin = null;
        target.tvSt = null;
        target.ivShare = null;
        target.ll = null;
        target.ryHMeet = null;
    }
}
