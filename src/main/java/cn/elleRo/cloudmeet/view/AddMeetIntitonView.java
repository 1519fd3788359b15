/*
 * Callbacks receive either an AddMeetIntionResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.AddMeetIntionResult;

public interface AddMeetIntitonView {
    void onErAddMeetIntion(String error);
    void onSucAddMeetIntion(AddMeetIntionResult result);

}
