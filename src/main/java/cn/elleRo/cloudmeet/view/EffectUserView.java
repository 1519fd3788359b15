/*
 * Callbacks pass an EffectUserResult, a String error, or nothing at all through onNo.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.EffectUserResult;

public interface EffectUserView {
    void onSucEffect(EffectUserResult effectUserResult);
    void onErEffect(String error);
    void onNo();
}
