/*
 * Callbacks receiving a UserLabelLikeResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.UserLabelLikeResult;

public interface UserLikelabelView {
    void onLikeSuc(UserLabelLikeResult likeResult);
    void onLikeError(String error);
}
