/*
 * Hosts the OkHttp WebSocket client in an Android service. On Android 8.0 and later, onCreate
 * makes a low-importance notification channel and runs the service in the foreground with
 * notification id 1. Each onStartCommand closes any previous client and opens a new one. onDestroy
 * turns off reconnect before releasing, so teardown does not open a fresh socket. The binder
 * returns the service itself to bound callers.
 */
package cn.elleRo.airport.longconnection;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import cn.elleRo.R;
import cn.elleRo.utils.LogUtils;

/**
 * 负责后台长连接服务，当前不维护心跳包功能
 */

public class WebSocketService extends Service {

    private SocketBinder sockerBinder=new SocketBinder();
    private MyWebSocketClient mWebSocket;
    private OkWebSocketClient okWebSocketClient;
    private Thread connectThread;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return sockerBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtils.log888("  成功创建服务");


        if (android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService( NOTIFICATION_SERVICE );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                nm.createNotificationChannel(channel);
                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
                // Notification id 1 holds the foreground state for the life of the service.
                startForeground(1, notification);
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtils.log888("初始化   onStartCommand ");
        initSocket();
        return super.onStartCommand(intent, flags, startId);
    }

    private boolean isReConnect = true;//是否需要断线重连

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The old client is closed with code 1000 and its timer stopped before it is replaced, so
     * repeated start commands leave only one live socket.
     */
    private void initSocket() {

        LogUtils.log888("初始化   client ");
        if (null != okWebSocketClient) {
            okWebSocketClient.disconnect(1000, null);
        }
        okWebSocketClient = new OkWebSocketClient();
        okWebSocketClient.init();
    }


    private void releaseSocket() {

        if (null != connectThread){
            connectThread = null;
        }

        if (null != mWebSocket){

            mWebSocket.closeConnect();
        }

        if (null != okWebSocketClient) {
            okWebSocketClient.disconnect(1000, null);
        }

        // Reconnects only while isReConnect is true; onDestroy clears it first, so destroying the
        // service only closes.
        if (isReConnect) {
            initSocket();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isReConnect = false;
        releaseSocket();
    }


    public class SocketBinder extends Binder{

        public WebSocketService getService(){
            return WebSocketService.this;
        }
    }

    /**
     * Channel id used for both the channel and the foreground notification.
     */
    public static final String CHANNEL_ID_STRING = "service_chatroom";

}
