/*
 * Callbacks deliver an AddMeetResult or a String error, while onLogin and onNo take no arguments.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.AddMeetResult;

public interface AddMeetView {
     void onErrorAddMeet(String error);
     void onSucAddMeet(AddMeetResult addMeetResult);
     void onLogin();
     void onNo();
}
