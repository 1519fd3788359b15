/*
 * Callbacks for a RankingResult, an error string, or the argument-free noRank.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.RankingResult;

public interface RankingView {
    void onsucRank(RankingResult rankingResult);
    void onerRank(String rankError);
    void noRank();
}
