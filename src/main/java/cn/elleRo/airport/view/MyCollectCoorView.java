/*
 * Declares callbacks for an empty case with no argument (noCoor), a MyCollectCoorResult, or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MyCollectCoorResult;

public interface MyCollectCoorView {
    void noCoor();

    void succCollCoor(MyCollectCoorResult coorResult);

    void errorCoollCoor(String msg);
}
