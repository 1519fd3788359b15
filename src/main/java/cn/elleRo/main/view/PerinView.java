/*
 * Callbacks for loading a PerinResult and for errors; onEditSuccess hands back an Uploadcontant.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.PerinResult;
import cn.elleRo.main.result.Uploadcontant;

public interface PerinView {
    void onSuccess(PerinResult result);

    void onError(String errorMeg);

    void onEditSuccess(Uploadcontant uploadcontant);
}
