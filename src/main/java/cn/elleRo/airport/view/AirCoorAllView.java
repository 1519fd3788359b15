/*
 * Declares callbacks for an AirCoorAllResult, an empty outcome with no argument (onCoorNo), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirCoorAllResult;

public interface AirCoorAllView {
    void onSuccessAirCoor(AirCoorAllResult coorResult);

    void onCoorNo();

    void onErrorAirCoor(String msg);
}
