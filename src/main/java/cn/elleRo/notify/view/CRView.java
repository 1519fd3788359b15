package cn.elleRo.notify.view;

import cn.elleRo.notify.result.CNoticResult;

/**
 * Personal-side notice list callbacks: the list, an empty list ("204"), a "not signed in" reply,
 * or an error message.
 */
public interface CRView {
    void onCreind(boolean isMore, CNoticResult result);

    void onNoData(String msg);

    void onLogine();

    void onError(String msg);
}
