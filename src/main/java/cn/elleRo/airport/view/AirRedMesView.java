/*
 * Implementers receive an AirRedMesResult, a noData signal with no argument, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirRedMesResult;

public interface AirRedMesView {
    void onRedsucc(AirRedMesResult redMesResult);
    void noData();

    void onError(String msg);
}
