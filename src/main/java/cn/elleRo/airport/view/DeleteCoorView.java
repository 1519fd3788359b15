/*
 * Implementers receive either a DeleteCoorResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DeleteCoorResult;

public interface DeleteCoorView {
    void deleteCoorSuc(DeleteCoorResult deleteCoorResult);
    void deleteCoorEr(String msg);
}
