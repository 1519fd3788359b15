/*
 * Implementers receive either an AirAddIntegerResult through airIntegerSucc or an error message
 * string through onAddError.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AirAddIntegerResult;

public interface AirAddintegralView {
    void  airIntegerSucc(AirAddIntegerResult result);
    void   onAddError(String msg);
}
