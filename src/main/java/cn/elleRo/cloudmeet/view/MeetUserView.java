/*
 * Callbacks take a MeetUserResult or a String error, while onLogin and onNo take no arguments.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetUserResult;

public interface MeetUserView {
    void onLogin();
    void onNo();
    void onSucMeetUser(MeetUserResult meetUserResult);
    void onErrorMeetUser(String error);
}
