/*
 * Implementers receive either a GetProcessInfoResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetProcessInfoResult;

public interface GetProCessInfoView {
    void onSucProCessInfo(GetProcessInfoResult result);
    void onErProCeessInfo(String msg);
}
