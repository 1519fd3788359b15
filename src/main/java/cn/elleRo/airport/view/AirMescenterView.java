/*
 * Declares four callbacks: an AirMesCenterResult, an error message, a separate message string for
 * onNoMes, and onNoLog, which takes no argument.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirMesCenterResult;

public interface AirMescenterView {
    void onMescenSuc(AirMesCenterResult mesCenterResult);
    void onMescenError(String msg);
    void onNoMes(String msg);
    void onNoLog();
}
