/*
 * Implementers receive either an AirCoorCollectResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirCoorCollectResult;

public interface AirCoorCollectView {
    void onSuccessCollect(AirCoorCollectResult collectResult);

    void onErrorCollect(String msg);
}
