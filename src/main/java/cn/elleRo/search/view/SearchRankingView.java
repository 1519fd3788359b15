/*
 * SearchModel.searchRanking sends codes other than 200, and failures, to onErrorSearchRanking.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.SearchRankingResult;

public interface SearchRankingView {
    void onSucSearchRanking(SearchRankingResult result);
    void onErrorSearchRanking(String error);
}
