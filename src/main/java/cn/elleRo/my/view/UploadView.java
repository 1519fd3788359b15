/*
 * Upload outcome callbacks; both carry only a string, with no result object.
 */
package cn.elleRo.my.view;

public interface UploadView {
    void onUpSuccess(String msg);//成功

    void onUpError(String string);//失败
}
