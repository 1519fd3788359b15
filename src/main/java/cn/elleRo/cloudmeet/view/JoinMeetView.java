/*
 * Callbacks receive a JoinMeetResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.JoinMeetResult;

public interface JoinMeetView {
    void sucJoin(JoinMeetResult joinMeetResult);
    void erJoin(String error);
}
