/*
 * Callbacks receiving a ViewCollectResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ViewCollectResult;

public interface ViewCollectView {
    void onViewCollectSuc(ViewCollectResult collectResult);
    void onViewCollectError(String error);
}
