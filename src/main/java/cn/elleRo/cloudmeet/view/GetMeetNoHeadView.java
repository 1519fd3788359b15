/*
 * Success hands over GetMeetUserDesData together with an Android ImageView, and failure hands over
 * a String error.
 */
package cn.elleRo.cloudmeet.view;

import android.widget.ImageView;

import cn.elleRo.cloudmeet.result.GetMeetUserDesData;

public interface GetMeetNoHeadView {
    void sucMeetUsernohead(GetMeetUserDesData getMeetUserDesData, ImageView imageView);
    void erMeetUsernohead(String error);
}
