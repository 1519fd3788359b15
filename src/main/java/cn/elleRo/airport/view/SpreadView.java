/*
 * Callbacks receiving a SpreadResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.SpreadResult;

public interface SpreadView {
    void onSuccessSpre(SpreadResult result);
    void onErrorSpre(String error);
}
