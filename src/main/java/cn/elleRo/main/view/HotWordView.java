/*
 * Receives a HotWordSearchResult, an error string, or an argument-free NoHotWord call.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.HotWordSearchResult;

public interface HotWordView {
    void sucHotword(HotWordSearchResult hotSearchResult);
    void errorHotWord(String err);
    void NoHotWord();
}
