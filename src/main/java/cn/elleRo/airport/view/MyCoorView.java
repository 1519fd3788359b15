/*
 * Declares callbacks for a MyCoorResult, an empty case with no argument, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MyCoorResult;

public interface MyCoorView {
    void onSuccessMyCoor(MyCoorResult coorResult);
    void onNoMyCoor();
    void onErrorMyCoor(String msg);
}
