/*
 * Binds the views of CloudDesActivity's layout to its package-visible fields, and later drops
 * those references again. inject looks up each id through the ButterKnife Finder against the given
 * source, casts the result to the field's type and stores it on the target. reset nulls exactly
 * the same fields. CloudDesActivity calls inject from onCreate right after super.onCreate, so the
 * layout must already be in place on the source at that point. The field lists in inject and reset
 * have to be kept in step whenever a bound view is added or removed.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class CloudDesActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, which fails instead of returning null when an id is
     * missing. All 29 ids must therefore exist in the inflated layout, and the third argument
     * names the field in that failure message. A view whose actual type differs from the cast
     * target throws ClassCastException when it is assigned.
     */
    public static void inject(ButterKnife.Finder finder, final CloudDesActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.tvLabel = (TextView) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvNameTit = (TextView) finder.findRequiredView(source, R.id.tv_name_tit, "field 'tvNameTit'");
        target.ryTopic = (RecyclerView) finder.findRequiredView(source, R.id.ry_topic, "field 'ryTopic'");
        target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.oneImgCus = (ImageView) finder.findRequiredView(source, R.id.one_img_cus, "field 'oneImgCus'");
        target.con = (ConstraintLayout) finder.findRequiredView(source, R.id.con, "field 'con'");
        target.head = (ImageView) finder.findRequiredView(source, R.id.head, "field 'head'");
        target.tvPepName = (TextView) finder.findRequiredView(source, R.id.tv_pep_name, "field 'tvPepName'");
        target.tvPepDesc = (TextView) finder.findRequiredView(source, R.id.tv_pep_desc, "field 'tvPepDesc'");
        target.tvCloudDes = (TextView) finder.findRequiredView(source, R.id.tv_cloud_des, "field 'tvCloudDes'");
        target.tvJoin = (TextView) finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin'");
        target.ivShare = (ImageView) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.tvrz = (TextView) finder.findRequiredView(source, R.id.tvrz, "field 'tvrz'");
        target.tvSt = (TextView) finder.findRequiredView(source, R.id.tv_st, "field 'tvSt'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.tvState = (TextView) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.imgQuite = (ImageView) finder.findRequiredView(source, R.id.img_quite, "field 'imgQuite'");
        target.tvTj = (TextView) finder.findRequiredView(source, R.id.tv_tj, "field 'tvTj'");
        target.tvIdName = (TextView) finder.findRequiredView(source, R.id.tv_id_name, "field 'tvIdName'");
        target.ivIsExamine = (ImageView) finder.findRequiredView(source, R.id.iv_is_examine, "field 'ivIsExamine'");
        target.ryMention = (RecyclerView) finder.findRequiredView(source, R.id.ry_mention, "field 'ryMention'");
        target.llMention = (LinearLayout) finder.findRequiredView(source, R.id.ll_mention, "field 'llMention'");
    }

    /**
     * Sets to null the same 29 fields that inject assigns, releasing the activity's references to
     * its views. No other state of the target is touched.
     */
    public static void reset(CloudDesActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.tvLabel = null;
        target.tvNameTit = null;
        target.ryTopic = null;
        target.tvTime = null;
        target.oneImgCus = null;
        target.con = null;
        target.head = null;
        target.tvPepName = null;
        target.tvPepDesc = null;
        target.tvCloudDes = null;
        target.tvJoin = null;
        target.ivShare = null;
        target.tvrz = null;
        target.tvSt = null;
        target.ll = null;
        target.tvState = null;
        target.imgQuite = null;
        target.tvTj = null;
        target.tvIdName = null;
        target.ivIsExamine = null;
        target.ryMention = null;
        target.llMention = null;
    }
}
