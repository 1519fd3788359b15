/*
 * Callbacks for a SpecialDetailResult, an error string, or the argument-free onNoSpecial.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.SpecialDetailResult;

public interface SpecialDetailView {
    void onSuccessSpecilDe(SpecialDetailResult result);
    void onErrorSpecilDe(String error);

    void onNoSpecial();
}
