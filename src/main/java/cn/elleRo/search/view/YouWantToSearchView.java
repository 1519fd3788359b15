/*
 * SearchModel.youWantToSearch sends any non-200 code, or a failure, to onErrorYWTS.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.YouWantToSearchResult;

public interface YouWantToSearchView {
    void onSucYWTS(YouWantToSearchResult result);
    void onErrorYWTS(String error);
}
