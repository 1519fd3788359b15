/*
 * Declares callbacks for an empty case with no argument (onNoIn), an InviteGroupResult, or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.InviteGroupResult;

public interface InviteGroupView {

    void onNoIn();

    void onInG(InviteGroupResult result);

    void onErInG(String msg);
}
