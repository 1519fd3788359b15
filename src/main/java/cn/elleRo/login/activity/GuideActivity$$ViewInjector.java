/*
 * Looks up the profile-setup screen's views by resource id and assigns them to GuideActivity's
 * fields; reset clears the same eleven fields to null. Every lookup is required, so the layout
 * must contain all eleven ids and the casts must match its view classes.
 */
package cn.elleRo.login.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class GuideActivity$$ViewInjector
{
    /**
     * The quoted field names appear in the failure message when an id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final GuideActivity target, Object source)
    {
        target.imgCancel = (TextView) finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.imgRightThree = (TextView) finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightOne = (TextView) finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightTwo = (TextView) finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightFore = (TextView) finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.vTitle = (RelativeLayout) finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.addHead = (ImageView) finder.findRequiredView(source, R.id.add_head, "field 'addHead'");
        target.nikeName = (TextView) finder.findRequiredView(source, R.id.nike_name, "field 'nikeName'");
        target.edtNikname = (EditText) finder.findRequiredView(source, R.id.edt_nikname, "field 'edtNikname'");
        target.edtLabel = (EditText) finder.findRequiredView(source, R.id.edt_label, "field 'edtLabel'");
    }

    /**
     * Only drops the references; listeners already set on the views are not removed here.
     */
    public static void reset(GuideActivity target)
    {
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
        target.addHead = null;
        target.nikeName = null;
        target.edtNikname = null;
        target.edtLabel = null;
    }
}
