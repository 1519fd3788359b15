/*
 * Receives a BAddMatchAutoResult, or an error string in onErrorBAddAuto.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.BAddMatchAutoResult;

public interface BAddMatchAutoView {
    void onSuccessBAddAuto(BAddMatchAutoResult bAddMatchAutoResult);

    void onErrorBAddAuto(String data);
}
