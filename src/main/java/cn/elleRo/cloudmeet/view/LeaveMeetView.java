/*
 * Callbacks receive a LeaveMeetResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.LeaveMeetResult;

public interface LeaveMeetView {
    void sucLeaveMeet(LeaveMeetResult leaveMeetResult);
    void erLeaveMeet(String error);
}
