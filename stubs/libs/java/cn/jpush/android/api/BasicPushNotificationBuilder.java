// Stand-in for the push SDK's notification style (the SDK is a host service not served by any
// reachable registry): icon, flags and defaults for push notifications. The stand-in receives no
// pushes, so it only keeps them.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
