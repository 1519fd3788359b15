/*
 * Implementers receive either a CoorDetailResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CoorDetailResult;

public interface CoorDetailView {
    void onCoorDetailSuc(CoorDetailResult result);
    void onCoorDetailError(String msg);
}
