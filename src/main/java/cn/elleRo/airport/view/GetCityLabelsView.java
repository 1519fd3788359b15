/*
 * Declares callbacks for a GetCityResult, an empty case with no argument, or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetCityResult;

public interface GetCityLabelsView {
    void onSucCity(GetCityResult result);

    void onNo();

    void onErCity(String msg);
}
