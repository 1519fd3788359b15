/*
 * Declares callbacks for a GroupListHeadResult, an empty case with no argument (NoHeadAll), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupListHeadResult;

public interface GroupListHeadAllView {
    void onSuccessHeadAll(GroupListHeadResult result);
    void NoHeadAll();
    void onErrorHeadAll(String msg);
}
