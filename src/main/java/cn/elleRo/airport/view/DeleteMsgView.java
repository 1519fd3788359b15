/*
 * Implementers receive either an error message string or a DeleteGMsgResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DeleteGMsgResult;

public interface DeleteMsgView {
    void onDelEr(String msg);

    void onDelSuc(DeleteGMsgResult deleteGMsgResult);
}
