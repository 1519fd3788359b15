/*
 * Callbacks receive a FastBoardResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.FastBoardResult;

public interface getWriteBoard {
    void  onSucWriteBoard(FastBoardResult fastBoardResult);
    void onErrorWriteBoard(String error);

}
