/*
 * Implementers receive either a CreateCoorGroupResult through onSuccessCoorGroup or an error
 * message string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.CreateCoorGroupResult;

public interface CreateCoorGroupView {
    void onSuccessCoorGroup(CreateCoorGroupResult coorGroupResult);
    void  onErrorCoorGroup(String msg);
}
