/*
 * Declares callbacks for an AllattrUserResult, an empty case with no argument (onNo), or an error
 * message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AllattrUserResult;

public interface GetAllAttrUserView {
    void onSucAllAttrUser(AllattrUserResult result);

    void onNo();

    void onErrorAllAttrUser(String msg);
}
