/*
 * Callbacks for the to-be-admin request: ToBeAdminResult on success, a message on failure.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ToBeAdminResult;

public interface ToBeAdminView {
    void onSucTobeAdmin(ToBeAdminResult data);

    void onErrorTobeAdmin(String message);

}
