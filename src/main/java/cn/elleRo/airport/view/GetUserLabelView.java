/*
 * Implementers receive either a GetMylabelResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetMylabelResult;

public interface GetUserLabelView {
    void onGetUserLableSuc(GetMylabelResult result);
    void onGetUserLabelEr(String msg);
}
