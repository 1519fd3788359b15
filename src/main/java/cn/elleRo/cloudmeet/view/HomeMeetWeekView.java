/*
 * Callbacks receive a HomeMeetResult when successful, and otherwise a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.HomeMeetResult;

public interface HomeMeetWeekView {
    void onSucHeadWeekMeet(HomeMeetResult homeMeetResult);
    void onErrorHeadWeekMeet(String error);
}
