/*
 * Implementers receive either a DeleteLabelResult or an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.DeleteLabelResult;

public interface DeleteLabelView {
    void onDeletetLabSuc(DeleteLabelResult result);
    void onDeleteLabEr(String msg);
}
