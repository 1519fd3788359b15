/*
 * Callbacks delivering a ProCollectResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ProCollectResult;

public interface ProjectCollectView {
    void sucProCollect(ProCollectResult result);
    void errorProCollect(String error);
}
