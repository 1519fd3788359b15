/*
 * Callbacks deliver a HeadMeetResult or a String error, while onLogin and onNo take no arguments.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.HeadMeetResult;

public interface HeedMeatView {
    void onSucHeadMeet(HeadMeetResult headMeetResult);
    void onErrorHeadMeet(String error);
    void onLogin();
    void onNo();
}
