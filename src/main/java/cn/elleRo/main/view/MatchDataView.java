/*
 * Receives a GetMatchJobDataResult or a GetMatchManDataResult through separate methods, plus an
 * error string in onError.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetMatchJobDataResult;
import cn.elleRo.main.result.GetMatchManDataResult;

public interface MatchDataView {
    void onGetMatchData(GetMatchJobDataResult result);

    void onError(String err);

    void onGetMatchBData(GetMatchManDataResult result);
}
