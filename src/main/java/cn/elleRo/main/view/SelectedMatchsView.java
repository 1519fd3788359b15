/*
 * Receives a list of GetMatchsResult.PMatchInfo entries through onGetMathcs, or an error string.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetMatchsResult;

import java.util.List;

public interface SelectedMatchsView {
    void onGetMathcs(List<GetMatchsResult.PMatchInfo> infos);

    void onError(String err);
}
