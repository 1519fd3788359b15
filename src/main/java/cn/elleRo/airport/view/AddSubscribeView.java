/*
 * Implementers receive either an AddSubscribeResult through onSubSuc or an error message string
 * through onSubEr.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.AddSubscribeResult;

public interface AddSubscribeView {


    void onSubSuc(AddSubscribeResult result);
    void onSubEr(String msg);
}
