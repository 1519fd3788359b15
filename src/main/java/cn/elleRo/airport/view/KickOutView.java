/*
 * Implementers receive either a KickOutResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.KickOutResult;

public interface KickOutView {
    void onSucKick(KickOutResult result);

    void onErKick(String msg);
}
