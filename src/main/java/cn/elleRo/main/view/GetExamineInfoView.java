/*
 * Callbacks for examine info: GetExamineInfoResult on success, a message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetExamineInfoResult;

public interface GetExamineInfoView {
    void sucExamineInfo(GetExamineInfoResult data);

    void errorExamineInfo(String message);

}
