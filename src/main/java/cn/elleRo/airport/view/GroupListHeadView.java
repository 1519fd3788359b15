/*
 * Declares callbacks for a GroupListHeadResult, an empty case with no argument (NoHead), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupListHeadResult;

public interface GroupListHeadView {
    void onSuccessHead(GroupListHeadResult result);
    void NoHead();
    void onErrorHead(String msg);
}
