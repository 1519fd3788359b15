/*
 * Callbacks deliver an UploadMeetResult on success, a String error, or the argument-less onNo.
 */
package cn.elleRo.cloudmeet.view;

import cn.elleRo.cloudmeet.result.UploadMeetResult;

public interface GetMeetThemeView {
    void onSucTheme(UploadMeetResult uploadMeetResult);
    void onErTheme(String error);
    void onNo();
}
