/*
 * Service-opening callbacks: the parsed result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.ServiceOpenResult;

/**
 * Open a service.
 */
public interface OpenServiceView {
    void onSucOp(ServiceOpenResult serviceOpenResult);
    void onErOp(String msg);
}
