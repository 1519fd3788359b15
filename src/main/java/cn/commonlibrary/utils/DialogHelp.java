package cn.commonlibrary.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

/**
 * Ready-made dialogs; the caller decides when to show them.
 */
public class DialogHelp {

    /**
     * An indeterminate progress dialog with the given message, not yet shown.
     */
    public static ProgressDialog getWaitDialog(Activity activity, String message) {
        ProgressDialog waitDialog = new ProgressDialog(activity);
        if (!TextUtils.isEmpty(message)) {
            waitDialog.setMessage(message);
        }
        return waitDialog;
    }
}
