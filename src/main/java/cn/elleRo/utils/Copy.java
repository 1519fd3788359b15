/*
 * Wraps the system clipboard, reached through the application instance in
 * SampleApplicationLike.mInstance. copy writes non-empty text and shows a confirmation toast.
 * getClipContent reads the first clip item back as a string. clearClipboard writes the current
 * clip back and then sets null text.
 */
package cn.elleRo.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.SampleApplicationLike;

public class Copy {

    @SuppressWarnings("deprecation")
    public static void copy(String s) {
        // Null or empty input is ignored, so nothing is written and no toast appears.
        if (!TextUtils.isEmpty(s)) {
            ClipboardManager cbm = (ClipboardManager) SampleApplicationLike.mInstance.getSystemService(Context.CLIPBOARD_SERVICE);
            cbm.setText(s.trim());
            cbm.setPrimaryClip(ClipData.newPlainText(null, s));
            ToastUtils.showToast(SampleApplicationLike.mInstance,"复制成功");
        }
    }

    @SuppressWarnings("deprecation")
    public static String getClipContent() {
        String content = "";
        ClipboardManager clip = (ClipboardManager) SampleApplicationLike.mInstance.getSystemService(
                Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read. A missing service, no clip, a clip with
        // no items or empty text all give an empty string.
        if (clip != null && clip.hasPrimaryClip() && clip.getPrimaryClip().getItemCount() > 0) {
            content = String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(content)) {
                return content;
            }
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static void clearClipboard(){
        ClipboardManager cbm = (ClipboardManager) SampleApplicationLike.mInstance.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm != null) {
            try {
                ClipData current = cbm.getPrimaryClip();
                if (current != null) {
                    cbm.setPrimaryClip(current);
                }
                cbm.setText(null);
            }catch (Exception e){
                ToastUtils.showToast(SampleApplicationLike.mInstance, e.getMessage());
            }
        }
    }
}
