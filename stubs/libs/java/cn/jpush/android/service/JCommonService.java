// Stand-in for the push SDK's JCommonService (a host service not served by any reachable
// registry): the service the app declares for the SDK; here it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
