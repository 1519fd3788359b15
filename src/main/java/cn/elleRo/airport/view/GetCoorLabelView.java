/*
 * Declares callbacks for a GetCoorLabelResult, an empty case with no argument, or an error
 * message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetCoorLabelResult;

public interface GetCoorLabelView {
    void onSucCoorLabel(GetCoorLabelResult result);

    void onNoCoorLabel();


    void onErCoorLabel(String msg);
}
