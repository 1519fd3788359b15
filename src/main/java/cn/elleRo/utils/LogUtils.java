package cn.elleRo.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Debug logging under the tag "log888", and a text check.
 */
public class LogUtils {

    private static final String TAG = "log888";

    public static void log888(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * True when the text has content (not null, not empty).
     */
    public static boolean strIsEmpty2(String str) {
        return !TextUtils.isEmpty(str);
    }
}
