/*
 * Callbacks for a ProjectResult, an error string, or the argument-free onPerNo.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ProjectResult;

public interface ProView {
    void onProSuc(ProjectResult projectResult);
    void onProError(String error);
    void onPerNo();
}
