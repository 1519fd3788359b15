/*
 * Callbacks for a SpecialIndexResult, an error string, or the argument-free onNoDataSpecial.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.SpecialIndexResult;

public interface SpecialIndexView {
    void onSpecialSuccess(SpecialIndexResult result);
    void onSpecialError(String error);

    void onNoDataSpecial();
}
