/*
 * Callbacks receiving a TerminateCoorResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.TerminateCoorResult;

public interface TerminateCoorView {
    void onSuccTerminate(TerminateCoorResult result);
    void onErrorTerminate(String terminateError);
}
