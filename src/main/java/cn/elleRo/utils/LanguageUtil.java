package cn.elleRo.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import cn.commonlibrary.utils.SPUtils;

/**
 * The app language: the user's choice is stored (SP "language") and applied to the resources of
 * the application and of the screen that changes it.
 */
public class LanguageUtil {

    public static final Locale LOCALE_CHINESE = Locale.CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    private static final String KEY = "language";

    /**
     * The stored choice, or the system language when none is stored.
     */
    public static Locale getLocale(Context context) {
        String tag = SPUtils.getInstance(context).getValue(KEY, "");
        return TextUtils.isEmpty(tag) ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /**
     * The language the resources of context use now.
     */
    public static Locale getCurrentLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Stores locale and applies it to context and the application. Returns true when the
     * language changed, false when it was already in use.
     */
    public static boolean updateLocale(Context context, Locale locale) {
        if (locale.equals(getCurrentLocale(context))) {
            return false;
        }
        SPUtils.getInstance(context).putValue(KEY, locale.toLanguageTag());
        apply(context, locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            apply(app, locale);
        }
        Locale.setDefault(locale);
        return true;
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
