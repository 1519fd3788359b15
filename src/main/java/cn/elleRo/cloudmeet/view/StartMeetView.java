/*
 * Callbacks receive a StartMeetResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.StartMeetResult;

public interface StartMeetView {
    void SucStartMeet(StartMeetResult startMeetResult);
    void ErStartMeet(String error);
}
