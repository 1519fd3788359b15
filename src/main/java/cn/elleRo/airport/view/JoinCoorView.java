/*
 * Implementers receive either a JoinCoorResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.JoinCoorResult;

public interface JoinCoorView {
    void onJoinCoorSuc(JoinCoorResult result);
    void onJoinCoorError(String msg);
}
