/*
 * Binds AllReleaseActivity's @InjectView fields to views and clears them again. inject looks up
 * each id with findRequiredView on the given source and casts the view to the field's declared
 * type. reset sets the same thirteen fields back to null. This list must stay in step with the
 * annotated fields in AllReleaseActivity. Those fields must not be private, because this class
 * assigns them directly from the same package.
 */
package cn.elleRo.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class AllReleaseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.main.activity.AllReleaseActivity target, Object source) {
        View view;
        // ButterKnife uses the description string in the error it raises when the id is missing. A
        // view of a different class gets past the lookup but fails at the cast on the next line.
        view = finder.findRequiredView(source, R.id.iv_ones, "field 'ivOnes'");
        target.ivOnes = (ImageView) view;
        view = finder.findRequiredView(source, R.id.card_user, "field 'cardUser'");
        target.cardUser = (CardView) view;
        view = finder.findRequiredView(source, R.id.iv_twos, "field 'ivTwos'");
        target.ivTwos = (ImageView) view;
        view = finder.findRequiredView(source, R.id.card_company, "field 'cardCompany'");
        target.cardCompany = (CardView) view;
        view = finder.findRequiredView(source, R.id.lltrial, "field 'lltrial'");
        target.lltrial = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
        target.tvTypeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
        // img_cancel and the img_right ids are cast to TextView to match their field types, so the
        // layout must declare TextViews or subclasses for them.
        target.imgCancel = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");
        target.imgRightThree = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");
        target.imgRightOne = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");
        target.imgRightTwo = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_right_fore, "field 'imgRightFore'");
        target.imgRightFore = (TextView) view;
        view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.vTitle = (RelativeLayout) view;
    }

    /**
     * Nulls every bound field so the activity no longer holds its views. The fields are unusable
     * until inject runs again.
     */
    public static void reset(cn.elleRo.main.activity.AllReleaseActivity target) {
        target.ivOnes = null;
        target.cardUser = null;
        target.ivTwos = null;
        target.cardCompany = null;
        target.lltrial = null;
        target.tvTypeName = null;
        target.imgCancel = null;
        target.tvTitle = null;
        target.imgRightThree = null;
        target.imgRightOne = null;
        target.imgRightTwo = null;
        target.imgRightFore = null;
        target.vTitle = null;
    }

}
