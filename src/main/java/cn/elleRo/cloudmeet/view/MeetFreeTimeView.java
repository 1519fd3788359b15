/*
 * Callbacks take a MeetFreeTimeResult or a String error, while onLogin and onNo carry no data.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.MeetFreeTimeResult;

public interface MeetFreeTimeView {
    void onLogin();
    void onNo();
    void sucMeetFreeT(MeetFreeTimeResult meetFreeTimeResult);
    void erMeetFreeT(String error);


}
