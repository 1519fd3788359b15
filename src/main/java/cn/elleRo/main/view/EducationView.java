/*
 * Callbacks for education records: the loaded result, update and delete confirmations (delete with
 * a message), and errors.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.GetEducationResult;

public interface EducationView {
    void onError(String errorMeg);
    void onUpdateSuccess();
    void onDeleteSuccess(String msg);
    void onLoadEducationSuccess(GetEducationResult result);
}
