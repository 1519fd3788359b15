/*
 * SearchModel.hotSearchWord sends any non-200 code or failure to howordError.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.SearchHotWord;

public interface HotSearchWordView {
    void howordSuc(SearchHotWord searchHotWord);
    void howordError(String error);

}
