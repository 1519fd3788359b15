// Stand-in for the push SDK's WakedResultReceiver (a host service not served by any reachable
// registry): the SDK tells it when the app was woken by another app; the stand-in wakes nothing,
// so it ignores what it gets.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
