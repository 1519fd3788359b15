/*
 * Receives a MyShieldNumResult, an error string, or an argument-free onNo call.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.MyShieldNumResult;

public interface MyShieldNumView {
    void onSucShield(MyShieldNumResult shieldNumResult);
    void onErrorShield(String err);
    void onNo();
}
