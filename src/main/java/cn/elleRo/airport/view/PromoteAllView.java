/*
 * The success callback takes a PromoteAllResult, and the error callback takes a string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.PromoteAllResult;

public interface PromoteAllView {
    void sucePro(PromoteAllResult result);
    void errorPro(String error);
}
