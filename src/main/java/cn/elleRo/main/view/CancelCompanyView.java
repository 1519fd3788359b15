/*
 * Callbacks for cancelling a company: CancelComapnyResult on success, an error message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.CancelComapnyResult;

public interface CancelCompanyView {
    void cancelCompanySuccess(CancelComapnyResult result);

    void cancelCompanyError(String errorMeg);
}
