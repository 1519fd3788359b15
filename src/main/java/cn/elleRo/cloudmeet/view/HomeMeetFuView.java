/*
 * Callbacks receive a HomeMeetResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.HomeMeetResult;

public interface HomeMeetFuView {
    void onSucHeadFuMeet(HomeMeetResult homeMeetResult);
    void onErrorHeadFuMeet(String error);
}
