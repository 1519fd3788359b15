/*
 * Callbacks receive an OpenMeetResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.OpenMeetResult;

public interface OpenMeetView {
    void openMeetSuc(OpenMeetResult openMeetResult);
    void openMeetEr(String error);
}
