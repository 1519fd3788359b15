/*
 * Connects the views declared in the meeting-image screen's layout to that activity's
 * package-visible fields, and detaches them again. inject looks each view up by id through the
 * supplied finder and casts it to the field's type. reset nulls the same eleven fields so the
 * activity no longer holds the view tree. The two methods must stay in step with each other and
 * with the fields and ids they name.
 */
package cn.elleRo.cloudmeet.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;

public class UplodMeetImgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.elleRo.cloudmeet.activity.UplodMeetImgActivity target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source, and the
    // quoted text names the field in that failure. The cast that follows throws if the layout
    // gives the id a different view type.
    view = finder.findRequiredView(source, R.id.img_cancel, "field 'imgCancel'");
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
    view = finder.findRequiredView(source, R.id.ry, "field 'ry'");
    target.ry = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_up_img, "field 'tvUpImg'");
    target.tvUpImg = (TextView) view;
    view = finder.findRequiredView(source, R.id.rltt, "field 'rltt'");
    target.rltt = (RelativeLayout) view;
  }

  public static void reset(cn.elleRo.cloudmeet.activity.UplodMeetImgActivity target) {
    target.imgCancel = null;
    target.tvTitle = null;
    target.imgRightThree = null;
    target.imgRightOne = null;
    target.imgRightTwo = null;
    target.imgRightFore = null;
    target.vTitle = null;
    target.ry = null;
    target.swp = null;
    target.tvUpImg = null;
    target.rltt = null;
  }
}
