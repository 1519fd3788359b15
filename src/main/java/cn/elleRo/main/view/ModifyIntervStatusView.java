/*
 * Receives a ModifyStatusIntervResult, or an error string in onModifyStatusError.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ModifyStatusIntervResult;

public interface ModifyIntervStatusView {
    void onModifyStatusSucc(ModifyStatusIntervResult suc);
    void onModifyStatusError(String err);
}
