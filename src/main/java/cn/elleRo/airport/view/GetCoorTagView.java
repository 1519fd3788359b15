/*
 * Implementers receive either a GetCoorTagResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetCoorTagResult;

public interface GetCoorTagView {
    void onGetTagSucc(GetCoorTagResult result);
    void onTagError(String meg);
}
