/*
 * Callbacks take a CloudMeetDesResult or a String error, while onLogin and onNoMeetDes take
 * nothing.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.CloudMeetDesResult;

public interface MeetDesView {
    void onLogin();
    void onSucDesMeet(CloudMeetDesResult cloudMeetDesResult);
    void onErrorDesMeet(String error);
    void onNoMeetDes();
}
