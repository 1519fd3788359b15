package cn.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (session token, user identity, flags), kept in one
 * SharedPreferences file.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_config";
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sp = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The framework caches the SharedPreferences file, so every instance shares the same values.
     */
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void putValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
