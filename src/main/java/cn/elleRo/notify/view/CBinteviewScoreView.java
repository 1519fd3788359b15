package cn.elleRo.notify.view;

import cn.elleRo.notify.result.CBinteResult;

/**
 * Interview score callbacks: the reply, or an error message.
 */
public interface CBinteviewScoreView {
    void onSuccessCBinte(CBinteResult result);

    void onErrorCBinte(String msg);
}
