/*
 * Callbacks receiving a ShareContantResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ShareContantResult;

public interface ShareConView {
    void onSucShare(ShareContantResult result);
    void onErShare(String shareError);
}
