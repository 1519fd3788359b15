/*
 * Callbacks receive a MeetPlResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetPlResult;

public interface MeetPlView {
    void onSucPlMeet(MeetPlResult meetPlResult);
    void onErPlMeet(String error);
}
