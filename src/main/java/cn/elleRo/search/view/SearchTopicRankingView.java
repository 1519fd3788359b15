/*
 * SearchModel.searchTopicRanking reports here: onTopicRankSuc on 200, onTopicRanNo on 204,
 * onTopicRanError for other codes or failures.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.SearchTopicRankingResult;

public interface SearchTopicRankingView {
    void onTopicRankSuc(SearchTopicRankingResult result);
    void onTopicRanError(String erro);

    void onTopicRanNo();
}
