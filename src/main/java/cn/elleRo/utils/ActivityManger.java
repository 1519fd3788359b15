package cn.elleRo.utils;

import android.app.Activity;

import cn.commonlibrary.stack.AppManager;

/**
 * Acts on the open screens kept by AppManager.
 */
public class ActivityManger {

    private static final ActivityManger instance = new ActivityManger();

    public static ActivityManger getInstance() {
        return instance;
    }

    /**
     * Recreates every open screen except the given one, so they take a new language.
     */
    public void recreateAllOtherActivity(Activity activity) {
        for (Activity open : AppManager.getAppManager().getActivities()) {
            if (open != activity && !open.isFinishing()) {
                open.recreate();
            }
        }
    }
}
