/*
 * Callbacks for a WorkTopicIndexResult, an error string, or the argument-free OnNo.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.WorkTopicIndexResult;

public interface WorkTopicsIndexView {
    void onSucWorkTopicIndex(WorkTopicIndexResult indexResult);
    void onErWorkTopicIndex(String error);
    void OnNo();
}
