package cn.elleRo.notify.view;

import cn.elleRo.notify.result.RedResult;

/**
 * Unread-count callbacks: the counts, or an error message.
 */
public interface RedNumView {
    void onRedSuccess(RedResult redResult);

    void onRedError(String erRed);
}
