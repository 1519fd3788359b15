/*
 * Callbacks receive GetMeetUserDesData on success or a String on error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.GetMeetUserDesData;

public interface GetMeetUserDesView {
    void sucMeetUser(GetMeetUserDesData getMeetUserDesData);
    void erMeetUser(String error);
}
