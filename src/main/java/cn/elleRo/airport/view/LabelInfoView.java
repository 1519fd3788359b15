/*
 * Declares callbacks for a CoorLabelDeatailResult, an empty case with no argument (onNoLabelInfo),
 * or an error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CoorLabelDeatailResult;

public interface LabelInfoView {
    void onSucLabelInfo(CoorLabelDeatailResult result);
    void onNoLabelInfo();
    void onErrorLabelInfo(String msg);
}
