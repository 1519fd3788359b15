/*
 * Callbacks for deleting a comment: the parsed result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.DelUserEvaluateResult;

/**
 * Delete one profile comment.
 */
public interface DelUserEvaluateView {
    void onSucDelEvaluate(DelUserEvaluateResult delUserEvaluateResult);
    void onErrorDelEvaluate(String msg);
}
