/*
 * Callbacks receive a MeetColumnResult, a String error, or the argument-less onNoMeetColumn.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetColumnResult;

public interface MeetColumnView {
    void onSucMeetColumn(MeetColumnResult meetColumnResult);
    void onErrorMeetColumn(String error);
    void onNoMeetColumn();
}
