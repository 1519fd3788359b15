/*
 * Implementers receive either an OpenSubResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.OpenSubResult;

public interface OpenSubView {
    void onSucOpenSub(OpenSubResult result);
    void onErrorOpenSub(String msg);
}
