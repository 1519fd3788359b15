/*
 * Declares callbacks for an AddgroupMsgResult, an error message, or NoGroupMsg, which takes no
 * argument.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AddgroupMsgResult;

public interface AddGroupMsgView {

    void sucGroupMsg(AddgroupMsgResult addgroupMsgResult);
    void erGroupMsg(String msg);
    void NoGroupMsg();
}
