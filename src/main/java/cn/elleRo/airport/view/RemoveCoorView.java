/*
 * Callbacks receiving a RemoveCoorPerResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.RemoveCoorPerResult;

public interface RemoveCoorView {
    void onRemoveSuccess(RemoveCoorPerResult result);
    void onErrorRemove(String removeError);
}
