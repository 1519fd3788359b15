/*
 * Callbacks that carry an Uploadcontant result on success or an error message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.Uploadcontant;

public interface EduEmptyView {
    void onSuccess(Uploadcontant result);

    void onError(String errorMeg);
}
