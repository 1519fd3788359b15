/*
 * Declares two success callbacks with different result types, AirQucikCResult and AirQuickBResult,
 * and one error callback that takes a message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirQucikCResult;
import cn.elleRo.airport.result.AirQuickBResult;

public interface AirQuickView {

    void onQuick(AirQucikCResult cResult);
    void onError(String meg);
    void onQucikB(AirQuickBResult bResult);
}
