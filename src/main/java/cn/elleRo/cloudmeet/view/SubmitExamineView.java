/*
 * Callbacks take a SubmitExaminrResult or a String error, while onLogin and onNo take no
 * arguments.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.SubmitExaminrResult;

public interface SubmitExamineView {
    void onSubmitSuc(SubmitExaminrResult submitExaminrResult);
    void onSubmitEr(String error);
    void onLogin();
    void onNo();
}
