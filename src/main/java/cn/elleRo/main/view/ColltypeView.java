/*
 * Receives a CollaResult through colltypeSucc or an error string through onErrWorkType.
 */
package cn.elleRo.main.view;

import cn.elleRo.search.result.CollaResult;

public interface ColltypeView {
    void onErrWorkType(String err);
    void colltypeSucc(CollaResult collaResult);
}
