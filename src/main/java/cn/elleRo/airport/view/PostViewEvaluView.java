/*
 * Callbacks receiving a ViewReplyEvaluResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ViewReplyEvaluResult;

public interface PostViewEvaluView {
    void onPostEvaluSuccess(ViewReplyEvaluResult result);
    void onPostEvaluError(String replyError);
}
