/*
 * Binds the fourteen view fields of MeetTopicHNActivity to views in its layout by resource id, and
 * clears them again. inject casts each view it finds to the field's type and stores it on target;
 * reset sets the same fields to null. MeetTopicHNActivity calls ButterKnife.inject(this) in
 * onCreate, which runs inject with the activity as source.
 */
package cn.elleRo.cloudmeet.activity;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class MeetTopicHNActivity$$ViewInjector {
    /**
     * Every id must exist in the layout, or findRequiredView throws with the quoted field name in
     * its message. The casts must match the layout's elements, in particular the Material
     * TabLayout and AppBarLayout and ViewPager2.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.MeetTopicHNActivity target, Object source) {
        // imgCancel and the four imgRight fields are cast to TextView; MeetTopicHNActivity draws
        // an image onto imgCancel through DrawableUtil.
        target.imgCancel = (android.widget.TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (android.widget.TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.tvTopic = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_topic, "field 'tvTopic'");
        target.tvCircleActive = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_circle_active, "field 'tvCircleActive'");
        target.tvFrAt = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_fr_at, "field 'tvFrAt'");
        target.tvDynamic = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_dynamic, "field 'tvDynamic'");
        target.airbTab = (com.google.android.material.tabs.TabLayout) finder.findRequiredView(source, R.id.airb_tab, "field 'airbTab'");
        target.mainAblAppBar = (com.google.android.material.appbar.AppBarLayout) finder.findRequiredView(source, R.id.main_abl_app_bar, "field 'mainAblAppBar'");
        target.viewPager = (androidx.viewpager2.widget.ViewPager2) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Clears all fourteen fields that inject set. The listeners that MeetTopicHNActivity registers
     * read tvTitle, airbTab and viewPager through the activity, so they would see null if they
     * fired after this runs.
     */
    public static void reset(cn.elleRo.cloudmeet.activity.MeetTopicHNActivity target) {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.tvTopic = null;
        target.tvCircleActive = null;
        target.tvFrAt = null;
        target.tvDynamic = null;
        target.airbTab = null;
        target.mainAblAppBar = null;
        target.viewPager = null;
    }
}
