/*
 * Callbacks that deliver a CompleteResult or an error message, plus onLogine, which carries no
 * data.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.CompleteResult;

public interface CompleteView {
        void onSuccess(CompleteResult result);
        void onError(String errorMeg);

        void onLogine();
}
