/*
 * Receives an InputResult in onSuccess or an error string in onError.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.InputResult;

public interface InputView {
    void onSuccess(InputResult result);

    void onError(String err);
}
