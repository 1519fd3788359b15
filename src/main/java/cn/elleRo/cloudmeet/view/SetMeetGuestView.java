/*
 * Callbacks receive a SetMeetGuestResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.SetMeetGuestResult;

public interface SetMeetGuestView {
    void sucSetGuest(SetMeetGuestResult setMeetGuestResult);
    void erSetGuest(String error);
}
