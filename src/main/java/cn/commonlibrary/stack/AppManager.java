package cn.commonlibrary.stack;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities (BaseActivity adds and removes itself), so that leaving the
 * account can close every screen at once.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The open activities, oldest first.
     */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activityStack);
    }

    /**
     * Finishes every open activity. The process keeps running, so the caller can open the
     * sign-in screen next.
     */
    public void AppExit(Context context) {
        for (Activity activity : getActivities()) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        synchronized (this) {
            activityStack.clear();
        }
    }
}
