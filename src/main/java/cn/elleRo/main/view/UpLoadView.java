/*
 * Upload callbacks: an UpLoadResult on success, an error message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.UpLoadResult;

public interface UpLoadView {
    void onSuccess(UpLoadResult result);

    void onError(String errorMeg);
}
