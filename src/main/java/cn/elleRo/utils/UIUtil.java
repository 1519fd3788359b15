package cn.elleRo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.elleRo.BaseApplication;

/**
 * App facts the screens send to the server.
 */
public class UIUtil {

    /**
     * The installed version (versionName), e.g. "1.0"; "" when it can't be read.
     */
    public static String getVersionCode() {
        Context context = BaseApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
