package cn.elleRo.cloudmeet.model;

import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import okhttp3.HttpUrl;

/**
 * The image cloud's upload host for the uploads: the SDK's own, or, when the "app.server"
 * setting is set, that server.
 */
public final class UpZone {

    private UpZone() {
    }

    public static Configuration.Builder of(Configuration.Builder builder) {
        String server = System.getProperty("app.server");
        if (TextUtils.isEmpty(server)) {
            return builder;
        }
        HttpUrl url = HttpUrl.get(server);
        return builder.zone(new FixedZone(new String[]{url.host() + ":" + url.port()})).useHttps(false);
    }
}
