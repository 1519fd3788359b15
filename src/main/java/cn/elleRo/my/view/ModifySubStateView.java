/*
 * Callbacks receiving a ModifySubResult on success or an error message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.ModifySubResult;

public interface ModifySubStateView {
    void onSucModifySub(ModifySubResult modifySubResult);
    void onErModifySub(String msg);
}
