/*
 * Share callbacks: a ShareResult through onShaeSuccess, or an error message.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ShareResult;

public interface ShareView {
    void onError(String message);

    void onShaeSuccess(ShareResult result);
}
