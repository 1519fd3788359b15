/*
 * SearchModel.searchCenter reports here: sucSearchCenter on 200, noSearchCenter on 204,
 * errorSearchCenter with a message otherwise.
 */
package cn.elleRo.search.view;

import cn.elleRo.search.result.SearchCenterResult;

public interface SearchCenterView {
    void sucSearchCenter(SearchCenterResult searchCenterResult);
    void errorSearchCenter(String msg);

    void noSearchCenter();

}
