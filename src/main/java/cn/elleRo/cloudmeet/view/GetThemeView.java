/*
 * Callbacks receive a GetThemeImgResult, a String error, or the argument-less No().
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.GetThemeImgResult;

public interface GetThemeView {
    void sucThemeImg(GetThemeImgResult getThemeImgResult);
    void erThemeImg(String error);
    void No();
}
