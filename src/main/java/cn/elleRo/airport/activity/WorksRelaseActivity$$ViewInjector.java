/*
 * Binds the publish screen's views to the activity's package-private fields and releases them
 * again. inject looks up each layout id in the source through the ButterKnife finder and casts the
 * result to the field's declared type. reset sets the same twenty-two fields back to null. inject
 * must run after the layout has been inflated, and the fields assigned here must match the fields
 * declared on WorksRelaseActivity.
 */
package cn.elleRo.airport.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.view.MyRecyclerView;
import cn.elleRo.R;

public class WorksRelaseActivity$$ViewInjector {

    /**
     * Reached through ButterKnife.inject in the activity's onCreate, where the activity itself is
     * the source that the finder searches. A single View local is reused for every lookup before
     * it is cast into the typed field.
     */
    public static void inject(ButterKnife.Finder finder, final cn.elleRo.airport.activity.WorksRelaseActivity target, Object source) {

        View view;

        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout, so a renamed or removed id shows up here rather than as a null field
        // later.
        view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");

        // The cast throws ClassCastException if the layout declares a different widget class under
        // this id, so the layout and the field type must change together.
        target.imgCancel = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");

        target.tvTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.img_right_three, "field 'imgRightThree'");

        target.imgRightThree = (TextView) view;

        view = finder.findRequiredView(source, R.id.img_right_one, "field 'imgRightOne'");

        target.imgRightOne = (TextView) view;

        view = finder.findRequiredView(source, R.id.img_right_two, "field 'imgRightTwo'");

        target.imgRightTwo = (TextView) view;

        view = finder.findRequiredView(source, R.id.v_title, "field 'vTitle'");

        target.vTitle = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");

        target.llTop = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tv_jin, "field 'tvJin'");

        target.tvJin = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_topic, "field 'etTopic'");

        target.etTopic = (EditText) view;

        view = finder.findRequiredView(source, R.id.topic_cancel, "field 'topicCancel'");

        target.topicCancel = (TextView) view;

        view = finder.findRequiredView(source, R.id.rl_topic, "field 'rlTopic'");

        target.rlTopic = (RelativeLayout) view;

        view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");

        target.etInput = (EditText) view;

        view = finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'");

        // rv_photo must be the library's MyRecyclerView in the layout, since the activity uses it
        // as its three-column photo grid.
        target.rvPhoto = (MyRecyclerView) view;

        view = finder.findRequiredView(source, R.id.work_switch_original, "field 'workSwitchOriginal'");

        target.workSwitchOriginal = (ImageView) view;

        view = finder.findRequiredView(source, R.id.ll_original, "field 'llOriginal'");

        target.llOriginal = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.work_switch_img, "field 'workSwitchImg'");

        target.workSwitchImg = (ImageView) view;

        view = finder.findRequiredView(source, R.id.ll_work, "field 'llWork'");

        target.llWork = (LinearLayout) view;

        // recy_topic and ry_mention are plain RecyclerViews here; the activity gives each its own
        // layout manager and adapter in initView.
        view = finder.findRequiredView(source, R.id.recy_topic, "field 'recyTopic'");

        target.recyTopic = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.ll_topic, "field 'llTopic'");

        target.llTopic = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.delete_cancel, "field 'deleteCancel'");

        target.deleteCancel = (TextView) view;

        view = finder.findRequiredView(source, R.id.ry_mention, "field 'ryMention'");

        target.ryMention = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo'");

        target.tvGo = (TextView) view;


    }

    /**
     * Clears every reference that inject wrote, in the same order, so the views can be released.
     * Any field read after this call is null.
     */
    public static void reset(cn.elleRo.airport.activity.WorksRelaseActivity target) {

        target.imgCancel = null;

        target.tvTitle = null;

        target.imgRightThree = null;

        target.imgRightOne = null;

        target.imgRightTwo = null;

        target.vTitle = null;

        target.llTop = null;

        target.tvJin = null;

        target.etTopic = null;

        target.topicCancel = null;

        target.rlTopic = null;

        target.etInput = null;

        target.rvPhoto = null;

        target.workSwitchOriginal = null;

        target.llOriginal = null;

        target.workSwitchImg = null;

        target.llWork = null;

        target.recyTopic = null;

        target.llTopic = null;

        target.deleteCancel = null;

        target.ryMention = null;

        target.tvGo = null;



    }

}
