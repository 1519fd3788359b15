/*
 * Declares callbacks for a no-data case with no argument, an error message, or a DesignViewResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DesignViewResult;

public interface DesignView {
    void designNoData();
    void designError(String msg);
    void designSuccess(DesignViewResult designViewResult);
}
