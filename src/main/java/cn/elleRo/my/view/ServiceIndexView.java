/*
 * Service overview callbacks: the parsed result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.ServiceResult;

/**
 * Service centre overview.
 */
public interface ServiceIndexView {
    void onSucSer(ServiceResult serviceResult);
    void onErSer(String msg);
}
