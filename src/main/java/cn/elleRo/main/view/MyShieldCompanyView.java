/*
 * Receives a MyShieldCPResult, an error string, or an argument-free onMyShieldNo call.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.MyShieldCPResult;

public interface MyShieldCompanyView {
    void onMyShieldSuccess(MyShieldCPResult shieldCPResult);
    void onMyShieldError(String err);
    void onMyShieldNo();
}
