/*
 * Callbacks for removing a partner: the server result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.DelUserCooperateResult;

/**
 * Remove a cooperation partner.
 */
public interface DelUserCooperateView {
    void delSucCooperate(DelUserCooperateResult result);
    void delErrorCooperate(String msg);
}
