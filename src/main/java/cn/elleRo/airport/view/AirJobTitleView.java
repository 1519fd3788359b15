/*
 * Implementers receive either an error message string or an AirGetJobResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirGetJobResult;

public interface AirJobTitleView {
    void onError(String msg);
    void onAirJobsucc(AirGetJobResult result);
}
