/*
 * onmdSubsuc receives a ModifySubPrice; onmdSubEr receives an error message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.ModifySubPrice;

public interface ModifySubView {
    void onmdSubsuc(ModifySubPrice subPrice);
    void onmdSubEr(String msg);
}
