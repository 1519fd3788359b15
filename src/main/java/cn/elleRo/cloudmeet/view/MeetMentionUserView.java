/*
 * Callbacks deliver a MeetMentionUserResult, a String error, or the argument-less
 * onNoMeetMentionUser notification.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetMentionUserResult;

public interface MeetMentionUserView {
    void onSucMeetMentionUser(MeetMentionUserResult meetMentionUserResult);
    void onErrorMeetMentionUser(String error);
    void onNoMeetMentionUser();
}
