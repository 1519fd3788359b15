/*
 * Implementers receive either an error message string or a CancelSubLabResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CancelSubLabResult;

public interface CancelSubLabView {
    void errorCancelSub(String msg);
    void sucCancelSub(CancelSubLabResult subLabResult);
}
