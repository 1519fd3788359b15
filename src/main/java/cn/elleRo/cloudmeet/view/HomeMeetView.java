/*
 * Callbacks take a HomeMeetResult or a String error, while onLogin and onNoHome carry no data.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.HomeMeetResult;

public interface HomeMeetView {
    void onLogin();
    void onSucHomeMeet(HomeMeetResult homeMeetResult);
    void onErrorHomeMeet(String error);
    void onNoHome();
}
