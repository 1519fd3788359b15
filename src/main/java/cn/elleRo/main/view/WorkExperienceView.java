/*
 * Work experience callbacks: the loaded GetWorkDataResult, a delete confirmation message, or an
 * error message.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetWorkDataResult;

public interface WorkExperienceView {
    void onError(String errorMeg);
    void onGetWorkData(GetWorkDataResult result);
    void deleteSuccess(String msg);
}
