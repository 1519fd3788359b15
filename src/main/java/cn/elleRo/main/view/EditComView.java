/*
 * Callbacks for company editing: the loaded EditCompanyResult, an edit success with no data, or an
 * error message.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.EditCompanyResult;

public interface EditComView {

    void onSuccess(EditCompanyResult result);

    void onEditSuccess();

    void onError(String errorMeg);
}
