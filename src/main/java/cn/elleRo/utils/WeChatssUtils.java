/*
 * One shared instance is created on the first getInstance call and registers APP_ID with the SDK
 * once. sharePic and shareUrl build a WXMediaMessage with a JPEG thumbnail from thumb. send then
 * wraps the message in a request with a per-call transaction, maps the scene number, hands it to
 * the SDK and logs whether it was accepted.
 */
package cn.elleRo.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture or a web link to WeChat through the WeChat SDK. scene 0 is a chat
 * (WXSceneSession), 1 the Moments feed (WXSceneTimeline). Without WeChat on the device the SDK
 * refuses the request; that is only logged.
 */
public class WeChatssUtils {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;
    private static WeChatssUtils instance;
    private final IWXAPI api;

    private WeChatssUtils(Context context) {
        // Uses the application context so that the singleton does not keep alive the Activity
        // passed to getInstance.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so concurrent first calls still create only one instance. The context passed on
     * any later call is ignored.
     */
    public static synchronized WeChatssUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatssUtils(context);
        }
        return instance;
    }

    public void sharePic(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap);
        send("img", msg, scene);
    }

    public void shareUrl(String url, String title, Bitmap bitmap, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // With no bitmap, the link is shared without thumbData.
        if (bitmap != null) {
            msg.thumbData = thumb(bitmap);
        }
        send("webpage", msg, scene);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current milliseconds gives each request its own transaction id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only scene 1 goes to Moments. Any other value, 0 included, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        LogUtils.log888("WeChat share " + type + " sent: " + sent);
    }

    private static byte[] thumb(Bitmap bitmap) {
        // Scaled to 150x150 whatever the source's aspect ratio. JPEG at quality 80 keeps the
        // thumbnail's byte array small.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
