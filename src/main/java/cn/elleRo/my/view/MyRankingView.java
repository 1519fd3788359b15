/*
 * Ranking callbacks: the parsed result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.MyRankingResult;

/**
 * Activity ranking data.
 */
public interface MyRankingView {
    void sucRanking(MyRankingResult myRankingResult);
    void errorRanking(String msg);
}
