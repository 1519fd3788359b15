/*
 * Declares callbacks for a GroupHotResult, an error message, or an empty case with no argument
 * (onNoGroupDeshot).
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupHotResult;

public interface GroupHotDesView {

    void onGroupHotDesSuc(GroupHotResult result);
    void onGroupHotDesEr(String msg);
    void onNoGroupDeshot();
}
