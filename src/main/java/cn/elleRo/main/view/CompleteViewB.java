/*
 * Mirrors CompleteView except that success arrives as onBSuccess, so one class can implement both.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.CompleteResult;

public interface CompleteViewB {
    void onBSuccess(CompleteResult result);
    void onError(String errorMeg);

    void onLogine();
}
