/*
 * Colleague list callbacks: ColleagueResult on success, an error message, and onNoData with a
 * string.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ColleagueResult;

public interface MyColleagueView {
    void onCollSuccess(ColleagueResult result);

    void onCollError(String errorMeg);

    void onNoData(String s);
}
