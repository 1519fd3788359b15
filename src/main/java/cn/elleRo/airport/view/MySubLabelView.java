/*
 * Declares callbacks for a MySubLabelResult, an error message, or an empty case with no argument
 * (onNoMySubLabel).
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.MySubLabelResult;

public interface MySubLabelView {
    void onSucMySubLabel(MySubLabelResult result);
    void onErrorMySubLabel(String msg);
    void onNoMySubLabel();
}
