/*
 * Implementers receive either an error message string or a PointSyncResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.PointSyncResult;

public interface PointSyncWebView {
    void onErrorPointSyncWeb(String msg);
    void onSucPointSyncWeb(PointSyncResult pointSyncResult);
}
