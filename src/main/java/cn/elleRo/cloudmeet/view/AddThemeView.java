/*
 * Implementers receive an AddThemeImgResult on success or a String on failure.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.AddThemeImgResult;

public interface AddThemeView {
    void sucAddTheme(AddThemeImgResult addThemeImgResult);
    void erAddTheme(String error);
}
