/*
 * Receives a ReumecardResult through onSuccessed or an error string through onError.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ReumecardResult;

public interface ReumeView {
    void onSuccessed(ReumecardResult result);

    void onError(String err);
}
