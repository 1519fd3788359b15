/*
 * Implementers receive either an error message string or a GetCoorPerResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetCoorPerResult;

public interface GetCoorPerView {
    void onErrorCoorPer(String msg);
    void onSuccessCoorPer(GetCoorPerResult per);
}
