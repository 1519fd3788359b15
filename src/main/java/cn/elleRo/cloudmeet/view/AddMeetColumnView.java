/*
 * Callback contract: success delivers an AddMeetColumnResult, and failure delivers a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.AddMeetColumnResult;

public interface AddMeetColumnView {
    void onSucAddMeetColumn(AddMeetColumnResult result);
    void onErrorAddMeetColumn(String error);
}
