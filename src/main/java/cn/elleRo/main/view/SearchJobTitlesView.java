/*
 * Receives a list of SearchJobTitlesResult.SearchJobTitleInfo entries, or an error string.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.SearchJobTitlesResult;

import java.util.List;

public interface SearchJobTitlesView {
    void onSuccessed(List<SearchJobTitlesResult.SearchJobTitleInfo> infos);
    void onError(String err);
}
