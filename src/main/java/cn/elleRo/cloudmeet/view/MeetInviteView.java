/*
 * Callbacks receive a MeetInviteResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetInviteResult;

public interface MeetInviteView {
    void meetInviteSuc(MeetInviteResult meetInviteResult);
    void meetInviteEr(String error);
}
