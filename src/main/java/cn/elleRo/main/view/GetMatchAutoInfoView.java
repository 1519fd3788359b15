/*
 * Receives a GetMatchAutoResult, or an error string in onErrorAutoInfo.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetMatchAutoResult;

public interface GetMatchAutoInfoView {
    void onSuccAutoInfo(GetMatchAutoResult getMatchAutoResult);
    void onErrorAutoInfo(String err);
}
