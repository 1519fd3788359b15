/*
 * Declares callbacks for a DesdetailResult, an error message, or an empty outcome with no argument
 * (onDesDetialNo).
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DesdetailResult;

public interface DesDetialView {
    void onDesDetialSuccess(DesdetailResult result);
    void onDesDetialError(String msg);

    void onDesDetialNo();
}
