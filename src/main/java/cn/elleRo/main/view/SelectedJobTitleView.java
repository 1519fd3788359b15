/*
 * Receives a GetJobTitlesResult through onGetJobTitles, or an error string.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetJobTitlesResult;

public interface SelectedJobTitleView {
    void onGetJobTitles(GetJobTitlesResult result);

    void onError(String err);
}
