package cn.elleRo.search.view;

import cn.elleRo.search.result.SearchResult;

/**
 * Search-everything callbacks: the result sections, or an error message.
 */
public interface SearchAllTagView {
    void onSucSearch(SearchResult searchResult);

    void onErrorSearch(String msg);
}
