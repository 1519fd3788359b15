/*
 * Binds the views of AddFrActivity to its fields and unbinds them. inject looks up each view by
 * resource id in the given source and assigns it to the field of the same purpose. reset later
 * clears those same fields so the activity stops holding the views.
 */
package cn.elleRo.cloudmeet.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AddFrActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so any one id missing from the layout stops the
     * binding with an error that names the field. The casts must match the view types in the
     * layout, or a ClassCastException follows. If the layout changes, this mapping must change
     * with it.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.AddFrActivity target, Object source) {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.ivHead = (ImageView) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.tvName = (TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvDes = (TextView) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.fl = (ConstraintLayout) finder.findRequiredView(source, R.id.fl, "field 'fl'");
        target.llPic = (LinearLayout) finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
        target.btShare = (TextView) finder.findRequiredView(source, R.id.bt_share, "field 'btShare'");
        target.ll = (LinearLayout) finder.findRequiredView(source, R.id.ll, "field 'll'");
    }

    /**
     * Sets every field assigned by inject back to null. Any code that uses these views after reset
     * will hit a null reference.
     */
    public static void reset(cn.elleRo.cloudmeet.activity.AddFrActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvDes = null;
        target.fl = null;
        target.llPic = null;
        target.btShare = null;
        target.ll = null;
    }
}
