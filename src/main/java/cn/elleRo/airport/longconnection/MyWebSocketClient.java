/*
 * Keeps a WebSocket link open with the Java-WebSocket client and turns server messages into app
 * events. start builds the client only if none exists, then calls connect on a new thread. onOpen
 * starts a timer that sends an empty message every 15 seconds. onMessage reads the JSON "type":
 * "init" binds the given client_id through AirportModel, with the result logged by
 * onSuccess/onError; airport and chat notices are posted on EventBus; meeting notices are only
 * logged. onClose calls closeConnect, which nulls the client and cancels the timer, so a later
 * start builds a new client.
 */
package cn.elleRo.airport.longconnection;

import android.util.Log;

import cn.elleRo.airport.event.AirportNoticEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.chat.ChatEvent;
import cn.elleRo.net.Zhttp;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.LogUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 长连接   WebSocket
 */


public class MyWebSocketClient implements EmptyView {

    /**
     * Does nothing; the connection is made only by start.
     */
    public MyWebSocketClient() {

    }

    private WebSocketClient mWebSocketClient;
    /**
     * The address is computed once, when the object is built.
     */
    private String address = Zhttp.wsAddress("ws://203.0.113.10:8282");
    private AirportModel airportModel;

    /**
     * 长连接
     *
     * @throws URISyntaxException
     */
    private void initSocketClient() throws URISyntaxException {
        // An existing client is reused. closeConnect sets the field to null, so the next start
        // builds a new one.
        if (mWebSocketClient == null) {
            mWebSocketClient = new WebSocketClient(new URI(address)) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    LogUtils.log888("flag--onOpen(WebSocketClient.java:32)-->>" + "成功建立websocket连接");
                    heartbeat();
                }

                @Override
                public void onMessage(String message) {
                    Log.d("flag--", "onMessage(WebSocketClient.java:39)-->>" + "收到来自服务器的消息" + message);
                    //message 是服务器发过来那处理业务
                    JSONObject eventJs = JSON.parseObject(message);
                    // A message with no "type" gives null here, and switching on a null String
                    // throws NullPointerException. Unknown types match no case and are ignored.
                    String s = eventJs.getString("type");

                    switch (s) {
                        case "init":    //成功连接 绑定设备
                            JSONObject da = eventJs.getJSONObject("data");
                            String clientId = da.getString("client_id");
                            // A new AirportModel is made for each init message. The bind result
                            // returns through this object's onSuccess/onError as an EmptyView.
                            airportModel = new AirportModel();
                            airportModel.binduserid(clientId, MyWebSocketClient.this);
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
                            LogUtils.log888(num+" jkjlkjlkjfls");
                            break;
                    }


                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LogUtils.log888("flag--onClose(WebSocketClient.java:46)-->>" + "Connection closed by " + (remote ? "remote peer" : "us") + ", info=" + reason);
                    // Closing again from inside onClose goes through closeConnect, which catches
                    // any exception from close.
                    closeConnect();
                }

                @Override
                public void onError(Exception ex) {
                    LogUtils.log888("flag--onError(WebSocketClient.java:53)-->>" + ex);
                }

            };
        }

    }

    /**
     * 连接 websocket
     */
    private void connect() {
        new Thread() {
            @Override
            public void run() {
                mWebSocketClient.connect();
            }
        }.start();
    }

    /**
     * 断开连接
     */
    public void closeConnect() {
        // The finally block clears the client and stops the heartbeat timer even if close throws.
        try {
            mWebSocketClient.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWebSocketClient = null;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * 发送消息
     */
   private void sendMsg(String msg) {
        if (null != mWebSocketClient) {

            while (!mWebSocketClient.getReadyState().equals(ReadyState.OPEN)) {//判断长连接是否建立
                LogUtils.log888("长链接链接中，请稍后");
            }

            mWebSocketClient.send(msg);
        }
    }




    /**
     * 建立长连接  对外启用
     */
    public void start() {

        // If the address is not a valid URI, the error is printed and no client is made or
        // connected.
        try {
            initSocketClient();
            connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String data) {

        LogUtils.log888("成功绑定设备");
    }

    @Override
    public void onError(String msg) {
        LogUtils.log888("绑定设备失败");
        LogUtils.log888(msg + "dasdadasdasdad");
    }


    private Timer timer;
    /**
     * Runs from onOpen, so each opened connection gets its own Timer.
     */
    public void heartbeat(){
        timer= new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (mWebSocketClient != null   ) {
                    // The empty message is the heartbeat. It is sent only while the client field
                    // is set; after closeConnect the task does nothing until its timer is
                    // cancelled.
                    sendMsg("");
                    LogUtils.log888("123");
                }
            }
        };
        Date date = new Date();
        // Starting at the current date makes the first send happen at once, then every 15,000 ms.
        timer.schedule(task, date,15 * 1000);
    }



}
