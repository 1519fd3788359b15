/*
 * Callbacks receiving a ViewEvaluDeleteResult on success, or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ViewEvaluDeleteResult;

public interface ViewEvaluDeleteView {
    void onDeleteEvaluSuccess(ViewEvaluDeleteResult deleteResult);
    void onDeleteEvaluError(String error);
}
