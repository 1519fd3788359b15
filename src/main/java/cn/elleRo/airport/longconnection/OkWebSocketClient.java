/*
 * Keeps a WebSocket link open through OkHttp and turns server messages into app events. init
 * builds a client with 60-second ping and timeouts and opens the socket with WsListener, whose
 * callbacks run on OkHttp threads. On open, heartbeat sends "android" every 15 seconds. Text
 * messages are sorted by their JSON "type" as in MyWebSocketClient, and meeting notices also
 * become a MeetLongEvent. A failure calls init again while the failure counter stays below 10.
 * disconnect stops the timer and closes the socket.
 */
package cn.elleRo.airport.longconnection;

import static android.content.ContentValues.TAG;

import android.util.Log;

import cn.elleRo.airport.event.AirportNoticEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.chat.ChatEvent;
import cn.elleRo.cloudmeet.MeetLongEvent;
import cn.elleRo.net.Zhttp;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class OkWebSocketClient implements EmptyView {
    private OkHttpClient client;
    private WebSocket webSocket;
    private String address = Zhttp.wsAddress("ws://203.0.113.10:8282");
    private Timer timer;

    public void init() {
        // OkHttp itself sends a ping frame every 60 seconds. Reads, writes and connects time out
        // after 60 seconds.
        client = new OkHttpClient.Builder()
                .pingInterval(60, TimeUnit.SECONDS)
                      .readTimeout(60,TimeUnit.SECONDS)//设置读取超时时间
                      .writeTimeout(60,TimeUnit.SECONDS)//设置写的超时时间
                      .connectTimeout(60,TimeUnit.SECONDS)//设置连接超时时间
                      .build();
        Request request = new Request.Builder()
                .url(address)
                .build();
        // newWebSocket connects in the background and returns at once. webSocket is replaced on
        // each init, including retries.
        webSocket = client.newWebSocket(request, new WsListener());
    }

    class WsListener extends WebSocketListener {


        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            LogUtils.log888("关闭"+reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            LogUtils.log888("长链接错误"+t.getMessage());
            // The counter starts at 1, so the first failure makes it 2. init runs while the new
            // value is below 10, which allows 8 retries. Nothing in the class lowers it, so it
            // limits retries over the object's whole life, not retries in a row.
            longInttime++;
            LogUtils.log888(longInttime+"长链接错误次数");
            if (longInttime<10){
                init();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e(TAG, "客户端收到消息:" + text);
            webSocket.send("我是客户端，你好啊");
            JSONObject eventJs = JSON.parseObject(text);
            // A missing "type" gives null, and the switch then throws NullPointerException.
            // Unknown types are ignored.
            String s = eventJs.getString("type");

            switch (s) {
                case "init":    //成功连接 绑定设备
                    JSONObject da = eventJs.getJSONObject("data");
                    String clientId = da.getString("client_id");
                    // The bind result returns through this object's onSuccess/onError.
                    airportModel = new AirportModel();
                    airportModel.binduserid(clientId, OkWebSocketClient.this);
                    break;
                case "airport_notice":    //通知
                    JSONObject airdata = eventJs.getJSONObject("data");
                    String head_img = airdata.getString("head_img");
                    String title = airdata.getString("title");
                    AirportNoticEvent airportNoticEvent = new AirportNoticEvent(head_img, title);
                    EventBus.getDefault().post(airportNoticEvent);
                    break;
                case "chat_notice":   //聊天消息
                    JSONObject data = eventJs.getJSONObject("data");

                    String chat_id = data.getString("chat_id");
                    String uid = data.getString("uid");
                    String user_type = data.getString("user_type");
                    String content = data.getString("content");
                    String create_time = data.getString("create_time");
                    String msg_id = data.getString("msg_id");
                    String nickname = data.getString("nickname");
                    String head_img1 = data.getString("head_img");
                    boolean is_myself = data.getBoolean("is_myself");
                    ChatEvent chatEvent = new ChatEvent(msg_id, uid, user_type, chat_id, content, create_time, nickname, head_img1, is_myself);
                    EventBus.getDefault().post(chatEvent);
                    break;
                case "meeting_notice":    //视频会议
                    JSONObject meetdata = eventJs.getJSONObject("data");
                    String meeting_id = meetdata.getString("meeting_id");
                    String num = meetdata.getString("num");
                    JSONArray userNames = meetdata.getJSONArray("userNames");

                    LogUtils.log888(num + " jkjlkjlkjfls");
                    LogUtils.log888(userNames.toJSONString() + " jkjlkjlkjfls");

                    // The userNames array becomes a list of strings. For example, num "3" and
                    // ["a","b"] post MeetLongEvent(meeting_id, 3, [a, b]). An empty array makes
                    // users.get(0) throw, and a non-numeric num makes Integer.valueOf throw
                    // NumberFormatException.
                    List<String> users = JSONObject.parseArray(userNames.toString(), String.class);

                    LogUtils.log888(users.get(0) + "   数据数据数据");

                    MeetLongEvent meetLongEvent = new MeetLongEvent(meeting_id, Integer.valueOf(num), users);
                    EventBus.getDefault().post(meetLongEvent);

                    break;
            }

        }

        /**
         * Binary frames get only the base class handling.
         */
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            LogUtils.log888("连接成功！");
            // heartbeat runs again on every open, including after a retry, and cancels the old
            // timer first so timers do not pile up.
            heartbeat();

        }
    }

    /**
     * Failure counter read by onFailure; it starts at 1, not 0.
     */
    private int longInttime=1;

    @Override
    public void onSuccess(String data) {

        LogUtils.log888("成功绑定设备");
    }

    @Override
    public void onError(String msg) {
        LogUtils.log888("绑定设备失败");
        LogUtils.log888(msg + "dasdadasdasdad");
    }

    /**
     * Text is dropped without notice if init has not yet made a socket.
     */
    public void send(String text) {
        if (null != webSocket) {
            webSocket.send(text);
        }
    }

    public void send(ByteString byteString) {
        if (null != webSocket) {
            webSocket.send(byteString);
        }
    }

    /**
     * The timer is cancelled but kept; heartbeat replaces it on the next open. The socket is asked
     * to close with the given code, for example 1000 from WebSocketService.
     */
    public void disconnect(int code, String reason) {
        if (timer != null) {
            timer.cancel();
        }
        if (null != webSocket) {
            webSocket.close(code, reason);
        }
    }


    public void heartbeat() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The check is on client, which init sets, so sends go on through a closed socket
                // until the timer is cancelled.
                if (client != null) {
                    send("android");
                }
            }
        };
        Date date = new Date();
        // The first "android" is sent at once, then every 15,000 ms.
        timer.schedule(task, date, 15 * 1000);
    }

    private AirportModel airportModel;
}
