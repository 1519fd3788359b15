/*
 * Callbacks hand over a FastBoardUpFileResult on success, or a String describing the error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.FastBoardUpFileResult;

public interface FastBoardUpFileView {
    void sucfastboradfileup(FastBoardUpFileResult fastBoardUpFileResult);
    void errorfastboardfileup(String error);
}
