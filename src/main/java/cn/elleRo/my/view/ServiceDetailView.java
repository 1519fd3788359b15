/*
 * Service detail callbacks: the parsed result on success, a message on failure.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.ServiceDelResult;

/**
 * One service's detail.
 */
public interface ServiceDetailView {
    void onSucDe(ServiceDelResult serviceDelResult);
    void onSerDe(String msg);
}
