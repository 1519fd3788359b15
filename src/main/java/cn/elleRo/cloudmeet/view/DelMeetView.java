/*
 * Callbacks deliver a DelMeetResult on success or a String error message.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.DelMeetResult;

public interface DelMeetView {
    void onSucDelMeet(DelMeetResult delMeetResult);
    void onErDelMeet(String error);
}
