/*
 * Receives a PopwindowResult, an error string in onEerror, or an argument-free onNopopData.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.PopwindowResult;

public interface PopwindowView {
    void onPopSuccess(PopwindowResult result);

    void onEerror(String err);
    void onNopopData();
}
