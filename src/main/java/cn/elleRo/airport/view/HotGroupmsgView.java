/*
 * Declares callbacks for an error message, an empty case with no argument, or a GroupHotMsgResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupHotMsgResult;

public interface HotGroupmsgView {
    void onErHot(String msg);

    void onNo();

    void onHotsuc(GroupHotMsgResult resultt);
}
