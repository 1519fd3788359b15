/*
 * Declares callbacks for a GetTopicUserResult, an empty case with no argument, or an error
 * message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetTopicUserResult;

public interface GetTopicUserView {
    void onSucTpU(GetTopicUserResult result);

    void onNo();

    void onErTpU(String msg);
}
