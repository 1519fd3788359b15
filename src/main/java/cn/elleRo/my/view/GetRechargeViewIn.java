/*
 * Callbacks for recharge info: a loaded result, an error message, or a parameterless no-data
 * signal.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.GetRechargeInResult;

public  interface GetRechargeViewIn {
    //充值信息
    void onRechargerInSuc(GetRechargeInResult getRechargeInResult);
    void onRechargeInEr(String msg);
    void onNoRechar();
}
