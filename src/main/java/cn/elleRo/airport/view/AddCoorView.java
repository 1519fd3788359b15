/*
 * Declares two callbacks: one takes an error message string, the other an AddCoorResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AddCoorResult;

public interface AddCoorView {
    void onCoorError(String errorMsg);

    void onCoorSuccess(AddCoorResult result);
}
