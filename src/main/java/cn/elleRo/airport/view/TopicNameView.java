/*
 * Callbacks for a TopiceNameResult, an error string, or the argument-free onNoData.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.TopiceNameResult;

public interface TopicNameView {
    void onSucName(TopiceNameResult result);
    void onErName(String error);
    void onNoData();
}
