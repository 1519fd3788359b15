/*
 * Declares callbacks for an AllViewEvaluResult, an error message, or an empty outcome with no
 * argument (onViewEvalueNot).
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AllViewEvaluResult;

public interface AllViewEvalueView {
    void onViewEvalueSuccess(AllViewEvaluResult allViewEvaluResult);
    void onViewEvalueError(String msg);

    void onViewEvalueNot();
}
