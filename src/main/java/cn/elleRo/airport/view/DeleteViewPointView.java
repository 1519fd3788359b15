/*
 * Implementers receive either a DeleteViewPointResult through onDeleteSucc or an error message
 * string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DeleteViewPointResult;

public interface DeleteViewPointView {
    void onDeleteSucc(DeleteViewPointResult deleteViewPointResult);
    void onDeleteError(String msg);
}
