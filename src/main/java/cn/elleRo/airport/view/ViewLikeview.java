/*
 * Callbacks receiving a ViewPointLikeResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ViewPointLikeResult;

public interface ViewLikeview {
    void onLikeSuccess(ViewPointLikeResult likeResult);
    void onLikeError(String likeError);
}
