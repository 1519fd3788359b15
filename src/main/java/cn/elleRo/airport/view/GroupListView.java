/*
 * Declares callbacks for a GroupListResult, a no-data case with no argument (onNoData), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupListResult;

public interface GroupListView {
    void onSuccessGroup(GroupListResult groupListResult);
    void onNoData();
    void  onErrroGroup(String msg);
}
