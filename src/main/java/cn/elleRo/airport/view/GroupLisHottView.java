/*
 * Declares callbacks for a GroupListResult, a no-data case with no argument, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupListResult;

public interface GroupLisHottView {
    void onSucHotGroup(GroupListResult result);
    void onNoData();

    void onErHotGroup(String msg);
}
