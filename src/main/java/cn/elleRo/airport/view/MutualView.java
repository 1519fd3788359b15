/*
 * Declares callbacks for a MutualResult, an empty case with no argument, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MutualResult;

public interface MutualView {
    void onSuccessMutual(MutualResult mutualResult);
    void onNoMutual();

    void onErrorMutual(String ermsg);
}
