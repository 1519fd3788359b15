/*
 * Declares callbacks for a GroupListResult, a no-data case with no argument (onNoDataRong), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupListResult;

public interface GroupListRongView {
    void onSuccessGroupRong(GroupListResult listResult);

    void onNoDataRong();

    void onErrroGroupRong(String meg);
}
