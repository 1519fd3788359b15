/*
 * Declares callbacks for a no-data case with no argument, an error message, or a
 * DesignTopicResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DesignTopicResult;

public interface DesignTopicView {
    void designNoData();
    void designError(String msg);
    void designSuccess(DesignTopicResult designTopicResult);
}
