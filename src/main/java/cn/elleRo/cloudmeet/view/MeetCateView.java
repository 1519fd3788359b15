/*
 * Callbacks take a MeetCate result or a String error, while onNo and onLogin take nothing.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetCate;

public interface MeetCateView {
    void onSucMeetCate(MeetCate meetCateResult);
    void onErrorMeetCate(String error);
    void onNo();
    void onLogin();
}
