/*
 * Callbacks receive a QiniuTokenResult on success or a String error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.QiniuTokenResult;

public interface QinuiView {
    void qiuniuSuc(QiniuTokenResult qiniuTokenResult);
    void qiniuError(String error);

}
