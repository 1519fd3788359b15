/*
 * SearchModel.networksearch reports here: onNetSuccess on 200, No() on 204, onNetError for other
 * codes.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.NetWorkSearchResult;

public interface  NetWorkSearchView {
    void onNetSuccess(NetWorkSearchResult networkSearchResult);
    void onNetError(String erro);


    void No();
}
