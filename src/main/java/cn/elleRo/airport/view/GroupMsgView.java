/*
 * Declares callbacks for a no-message case with no argument, a GroupMsgResult, or an error
 * message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupMsgResult;

public interface GroupMsgView {
    void noMsg();

    void onSucGmsg(GroupMsgResult groupMsgResult);

    void onErGmsg(String msg);
}
