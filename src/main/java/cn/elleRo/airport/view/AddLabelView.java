/*
 * Declares two callbacks: one for an error message string and one for an AddLabelResult.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AddLabelResult;

public interface AddLabelView {
    void onAddLabelEr(String msg);

    void onAddLabelSuc(AddLabelResult result);
}
