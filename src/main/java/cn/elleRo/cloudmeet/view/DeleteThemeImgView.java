/*
 * Callbacks receive a DeleteThemeResult on success or a String on error.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.DeleteThemeResult;

public interface DeleteThemeImgView {
    void onSucDelSuc(DeleteThemeResult deleteThemeResult);
    void oneErrorDel(String error);
}
