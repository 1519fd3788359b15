/*
 * Callbacks receive a MeetShareResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetShareResult;

public interface MeetShareView {
    void shareSucMeet(MeetShareResult meetShareResult);
    void ShareErMeet(String error);
}
