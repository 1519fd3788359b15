/*
 * Callbacks take a HomeMeetResult on success and a String on error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.HomeMeetResult;

public interface HomeMeetTdView {
    void onSucHeadTdMeet(HomeMeetResult homeMeetResult);
    void onErrorHeadTdMeet(String error);
}
