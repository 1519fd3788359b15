package cn.elleRo.notify.view;

import cn.elleRo.notify.result.BNoticResult;

/**
 * Company-side notice list callbacks: the list, a "not signed in" reply, or an error message.
 */
public interface BRView {
    void onBreind(boolean isMore, BNoticResult result);

    void onLogine();

    void onError(String msg);
}
