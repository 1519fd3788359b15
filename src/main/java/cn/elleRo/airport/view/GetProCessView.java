/*
 * Implementers receive either a GetProCessResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetProCessResult;

public interface GetProCessView {
    void onSucGetProCess(GetProCessResult result);
    void onErGetProCess(String msg);
}
