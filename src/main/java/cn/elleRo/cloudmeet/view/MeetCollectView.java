/*
 * Callbacks take a MeetCollectResult or a String error, while onLogin and onNo take no arguments.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetCollectResult;

public interface MeetCollectView {
    void onLogin();
    void onNo();
    void onSucMeetCollect(MeetCollectResult meetCollectResult);
    void onErrorMeetCollect(String error);
}
