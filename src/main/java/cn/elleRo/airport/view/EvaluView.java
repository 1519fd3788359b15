/*
 * Declares callbacks for an EvaluResult, a no-data message string, or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.EvaluResult;

public interface EvaluView {
    void onComment(EvaluResult evaluResult);
    void onNoData(String msg);
    void onError(String msg);
}
