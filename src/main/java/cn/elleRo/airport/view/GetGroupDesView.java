/*
 * Implementers receive either a GroupDesResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GroupDesResult;

public interface GetGroupDesView {
    void onGroupDesSucc(GroupDesResult desResult);
    void onGroupDesErr(String msg);
}
