/*
 * Receives a PositionResult through onPosSucc or an error string through onErrWorkType.
 */
package cn.elleRo.main.view;

import cn.elleRo.search.result.PositionResult;

public interface PositiontypeView {
    void onErrWorkType(String err);
    void onPosSucc(PositionResult positionResult);
}
