/*
 * Binds the collection screen's nine views to MyAllCollectActivity's fields: the tab bar, the
 * pager, and the title bar's texts and container. reset nulls each of them, so the activity holds
 * no view references after teardown.
 */
package cn.elleRo.my.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import cn.elleRo.R;

import com.google.android.material.tabs.TabLayout;

public class MyAllCollectActivity$$ViewInjector {

    /**
     * Each view is found by id in source and then cast. All five img-prefixed fields are cast to
     * TextView, so the layout must declare them as TextView or a subclass of it, otherwise
     * injection throws a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, MyAllCollectActivity target, Object source) {
        target.tabAll = (TabLayout) finder.findRequiredView(source, R.id.tab_all, "field 'tabAll'");
        target.allViewpager = (ViewPager2) finder.findRequiredView(source, R.id.all_viewpager, "field 'allViewpager'");
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
    }

    /**
     * Must clear the same nine fields that inject sets.
     */
    public static void reset(MyAllCollectActivity target) {
        target.tabAll = null;
        target.allViewpager = null;
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
    }

}
