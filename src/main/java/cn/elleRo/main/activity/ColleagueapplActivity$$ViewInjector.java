/*
 * Copies the views of ColleagueapplActivity's layout into its fields and clears them again. inject
 * finds each of the sixteen views by resource id in source and casts it to the field's declared
 * type. reset nulls the same sixteen fields so the activity no longer keeps them.
 */
package cn.elleRo.main.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class ColleagueapplActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ColleagueapplActivity target, Object source) {
        // Each lookup fails when its id is missing from source, and the quoted field name appears
        // in that failure. A view of another class throws ClassCastException at the cast.
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.tvPlace = (TextView) finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
        target.reImgHead = (ImageView) finder.findRequiredView(source, R.id.re_img_head, "field 'reImgHead'");
        target.rlHead = (RelativeLayout) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        // The re_ views hold the profile that ColleagueapplActivity.onUserContant fills in;
        // confirm and refuse further down are its action buttons.
        target.reTvName = (AppCompatTextView) finder.findRequiredView(source, R.id.re_tv_name, "field 'reTvName'");
        target.reTvTimeEdu = (AppCompatTextView) finder.findRequiredView(source, R.id.re_tv_time_edu, "field 'reTvTimeEdu'");
        target.reTvAddress = (AppCompatTextView) finder.findRequiredView(source, R.id.re_tv_address, "field 'reTvAddress'");
        target.reTvIntroduceMyself = (AppCompatTextView) finder.findRequiredView(source, R.id.re_tv_introduce_myself, "field 'reTvIntroduceMyself'");
        target.confirm = (TextView) finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
        target.refuse = (TextView) finder.findRequiredView(source, R.id.refuse, "field 'refuse'");
    }

    /**
     * Once this runs, the activity's view fields read null until inject is called again.
     */
    public static void reset(ColleagueapplActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.tvPlace = null;
        target.reImgHead = null;
        target.rlHead = null;
        target.reTvName = null;
        target.reTvTimeEdu = null;
        target.reTvAddress = null;
        target.reTvIntroduceMyself = null;
        target.confirm = null;
        target.refuse = null;
    }
}
