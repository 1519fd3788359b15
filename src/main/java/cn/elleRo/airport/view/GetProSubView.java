/*
 * Declares callbacks for an error message, a GetProSubResult, or an empty case with no argument.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetProSubResult;

public interface GetProSubView {
    void proSubError(String msg);

    void proSubSuc(GetProSubResult result);

    void proSubNo();
}
