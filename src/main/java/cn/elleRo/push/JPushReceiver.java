/*
 * Handles JPush broadcasts. It saves any registration id that comes with an intent, then, by
 * action, logs, posts a refresh event, routes an opened notification, or sets the default
 * notification style. Routing reads msg_type and user_type from the push extras JSON. When
 * user_type differs from the stored "type" preference, the receiver switches identity: it calls
 * MainPresenter, saves the new type, posts EventBus events and shows a toast, and the navigation
 * helpers then open MainProActivity. spUtils is assigned at the start of onReceive, and every
 * helper below reads it.
 */
package cn.elleRo.push;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.event.HasNewNotifyEvent;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.main.event.RedIotGoneEvent;
import cn.elleRo.main.event.VerbHeadEvent;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.PersonalCenterBean;
import cn.elleRo.main.view.PersonalCenterView;
import cn.elleRo.notify.event.ModifyNoticeEvent;
import cn.elleRo.notify.event.RefershRemindEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PersonalCenterView so that it can be handed to MainPresenter.setIdentify as the
 * callback for an identity switch.
 */
public class JPushReceiver extends BroadcastReceiver implements PersonalCenterView {
    private static final String TAG = "JPushReceiver";
    /**
     * Preference helper, assigned in onReceive. The "type", "registration_id", "voice" and "shake"
     * keys are read or written through it.
     */
    SPUtils spUtils;
    /**
     * These four profile fields are set from PersonalCenterBean data in onSelectedSuccess.
     */
    private String r_token;
    private String head_img;
    private String logo;
    private String name;
    /**
     * Dispatches on the intent action. Any exception thrown by the handlers, such as a
     * NullPointerException from a null bundle, is caught and dropped by the surrounding try, so a
     * bad push cannot crash the receiver. A connection-change broadcast reapplies the notification
     * style through processCustomMessage.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            spUtils = SPUtils.getInstance(context);
            String regId = null;
            // Any intent that carries a registration id overwrites the stored "registration_id",
            // whatever its action; a null bundle or a missing id leaves the stored value as it
            // was.
            if (bundle != null) {
                regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            }
            if (regId != null) {
                spUtils.putValue("registration_id", regId);
            }
            // Registration needs nothing beyond the save above, so this branch only logs.
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                Log.d(TAG, "JPush用户注册成功");

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "接受到推送下来的自定义消息");
                // A custom message goes to setNewNotifyStatus. That call may switch identity and
                // posts HasNewNotifyEvent whenever msg_type is present.
                setNewNotifyStatus(context,bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.i(TAG, "接收到了通知");
                // A displayed notification only asks subscribers to refresh their reminders.
                EventBus.getDefault().post(new RefershRemindEvent());
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Opening a notification routes the user by msg_type through showBundleData.
                Log.d(TAG, "用户点击打开了通知");
                //此处进行通知栏点击后跳转
                showBundleData(context,bundle);

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {

                //自定义推送栏的显示，添加声音和震动的功能
                processCustomMessage(context, bundle);
            }
        } catch (Exception e) {
        }


    }

    /**
     * 根据推送的msg_type处理发件箱/收件箱消息，并发出有新消息的事件
     * @param bundle
     */
    private void setNewNotifyStatus(Context context,Bundle bundle) {
        // A null bundle makes this call throw NullPointerException; that is not a JSONException,
        // so it is caught in onReceive instead of below.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject jsonObject=new JSONObject(extras);
            // A push without msg_type is ignored entirely, and no HasNewNotifyEvent is posted for
            // it.
            if (jsonObject.has("msg_type")) {
                String noticeType = jsonObject.getString("msg_type");
                // user_type must be present whenever msg_type is. Otherwise getString throws a
                // JSONException, and the method prints it and posts nothing.
                String identify = jsonObject.getString("user_type");

                // Maps msg_type to an index, with -1 for unknown types. Only index 1 (outbox) and
                // index 2 (inbox) are acted on below; every other index passes straight to the
                // event.
                int i=-1;
                switch (noticeType) {
                    //通知栏
                    case "j_index"://首页
                        i=0;
                        break;
                    case "j_notice_send"://发件箱
                        i=1;
                        break;
                    case "j_notice_receive"://收件箱
                        i=2;
                        break;
                    case "j_cmatch_list"://现场赛事
                        i=3;
                        break;
                    case "j_bmatch_list"://展会赛事
                        i=4;
                        break;
                    case "j_airport_work"://机场列表
                        i=5;
                        break;
                    case "j_airport_person":
                        i=6;
                        break;
                    case "j_airport_works":
                        i=7;
                        break;
                    case "j_airport_works_detail":
                        i=8;
                        break;
                    case "j_airport_works_detail_evalu":
                        i=9;
                        break;
                    case "j_group_info":
                        i=10;
                        break;
                    case "j_my_invite":
                        i=11;
                        break;
                    case "j_my_viewpoint":
                        i=12;
                        break;
                    case "j_my_activity":
                        i=13;
                        break;
                    case "j_my_service":
                        i=14;
                        break;
                    case "j_team_work_detail":
                        i=15;
                        break;
                    case "j_viewpoint_detail":
                        i=16;
                        break;
                    case "j_course":
                        i=17;
                        break;
                    case "j_my_course":
                        i=18;
                        break;
                    case "j_user_update":
                        i=19;
                        break;
                    case "j_my_task":
                       i=20;
                        break;
                }
                // Example: msg_type "j_notice_receive" gives i = 2, so startNoticenointent runs
                // with type 2. "j_course" gives 17, and only HasNewNotifyEvent is posted.
                switch (i) {
                    case 1:
                        startNoticenointent(context, identify, 1);
                        break;
                    case 2:
                        startNoticenointent(context, identify, 2);
                        break;
                }
                // Posted for every message that has msg_type, known or not, and only after any
                // identity switch above has finished.
                EventBus.getDefault().post(new HasNewNotifyEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //通知栏点击后根据消息类型进行跳转
    private void showBundleData(Context context, Bundle bundle) {

        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

        try {
            // Malformed extras throw a JSONException here, which is caught below, so no routing
            // happens and no event is posted.
            JSONObject jsonObject=new JSONObject(extras);
            if (jsonObject.has("msg_type")) {
                String noticeType = jsonObject.getString("msg_type");
                String identify = jsonObject.getString("user_type");
                // A missing msg_id throws a JSONException, which ends the method before any
                // routing or event.
                jsonObject.getString("msg_id");
                // The index and most single types open MainProActivity through
                // startToNotifyActivity. Inbox and outbox go through startNotice, and
                // "j_airport_work" through startToAirportpos. "j_cmatch_list", the grouped types
                // and any unknown type only reach the event below.
                switch (noticeType) {
                    //通知栏
                    case "j_index"://首页
                        startToNotifyActivity(context, identify);
                        break;
                    case "j_notice_send"://发件箱
                        startNotice(context, identify, 1);
                        break;
                    case "j_notice_receive"://收件箱
                        startNotice(context, identify, 2);
                        break;
                    case "j_cmatch_list"://现场赛事
                        break;
                    case "j_bmatch_list"://展会赛事
                        startToNotifyActivity(context, identify);
                        break;
                    case "j_airport_work"://机场列表
                        startToAirportpos(context, identify);
                        break;
                    case "j_airport_person":
                        startToNotifyActivity(context, identify);
                        break;
                    case "j_airport_works":
                        startToNotifyActivity(context, identify);
                        break;
                    case "j_airport_works_detail":
                        startToNotifyActivity(context, identify);
                        break;

                    case "j_airport_works_detail_evalu":
                        startToNotifyActivity(context, identify);
                        break;
                    case "j_group_info":
                    case "j_my_invite":
                    case "j_my_viewpoint":
                    case "j_my_activity":
                    case "j_viewpoint_detail":
                    case "j_course":
                    case "j_airport_viewpoint":
                    case "j_my_course":
                    case "j_airport_group":
                    case "j_my_colleague":
                    case "j_user_update":
                    case "j_media_order_detail":
                    case "j_media":
                    default:
                        break;
                }
                // Posted after routing for every opened notification that has msg_type.
                EventBus.getDefault().post(new HasNewNotifyEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens MainProActivity. If user_type differs from the stored "type", it first switches
     * identity: presenter call, RedIotGoneEvent, save of the new type, VerbHeadEvent, then a toast
     * and a ModifyNoticeEvent for the new mode.
     */
    private void startToNotifyActivity(Context context, String identify) {

        // An empty or missing stored type never matches a non-empty user_type, so such a push
        // takes the switch branch.
        if (spUtils.getValue("type","").equals(identify)) {
            Intent intent2 = new Intent(context, MainProActivity.class);
            // The context comes from a receiver, not an activity, so the activity must be started
            // in a new task.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else {
            // Passes this receiver as the PersonalCenterView, so the presenter reports back
            // through the callbacks at the end of this class.
            new MainPresenter().setIdentify(identify, this);
            EventBus.getDefault().post(new RedIotGoneEvent());
            // The new identity is saved after RedIotGoneEvent is posted but before VerbHeadEvent
            // and ModifyNoticeEvent.
            spUtils.putValue("type", identify);
            EventBus.getDefault().post(new VerbHeadEvent("head"));
            // Only "1" (personal, "ctypes") and "2" (enterprise, "btypes") get a toast and a
            // ModifyNoticeEvent. Any other user_type is still saved, and MainProActivity still
            // opens.
            if (identify.equals("1")) {
                ToastUtils.showToast(context, "已为您切换成个人端");
                EventBus.getDefault().post(new ModifyNoticeEvent("ctypes"));
            } else if (identify.equals("2")) {
                ToastUtils.showToast(context, "已为您切换成企业端");
                EventBus.getDefault().post(new ModifyNoticeEvent("btypes"));
            }
            Intent intent = new Intent(context, MainProActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * Runs the same steps as startToNotifyActivity. A change to the switch logic has to be copied
     * into this method, into startNotice and into startNoticenointent.
     */
    private void startToAirportpos(Context context, String identify) {
        if (spUtils.getValue("type","").equals(identify)) {
            Intent intent2 = new Intent(context, MainProActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else {
            new MainPresenter().setIdentify(identify, this);
            EventBus.getDefault().post(new RedIotGoneEvent());
            spUtils.putValue("type", identify);
            EventBus.getDefault().post(new VerbHeadEvent("head"));
            if (identify.equals("1")) {
                ToastUtils.showToast(context, "已为您切换成个人端");
                EventBus.getDefault().post(new ModifyNoticeEvent("ctypes"));
            } else if (identify.equals("2")) {
                ToastUtils.showToast(context, "已为您切换成企业端");
                EventBus.getDefault().post(new ModifyNoticeEvent("btypes"));
            }
            Intent intent = new Intent(context, MainProActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * Opens MainProActivity and switches identity first when user_type differs from the stored
     * "type", using the same steps as startToNotifyActivity.
     */
    private void startNotice(Context context, String identify, int type) {
        String old = spUtils.getValue("type","");
        if (old.equals(identify)) {
            Intent intent2 = new Intent(context, MainProActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
            if (old.equals("1")) {

            } else {

            }
        } else {
            new MainPresenter().setIdentify(identify, this);
            EventBus.getDefault().post(new RedIotGoneEvent());
            spUtils.putValue("type", identify);
            EventBus.getDefault().post(new VerbHeadEvent("head"));
            if (identify.equals("1")) {
                ToastUtils.showToast(context, "已为您切换成个人端");
                EventBus.getDefault().post(new ModifyNoticeEvent("ctypes"));
            } else if (identify.equals("2")) {
                ToastUtils.showToast(context, "已为您切换成企业端");
                EventBus.getDefault().post(new ModifyNoticeEvent("btypes"));
            }
            Intent intent = new Intent(context, MainProActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
  /**
   * Chooses a "chooseTab" value for the notice screen and writes it into a local Bundle; it starts
   * no activity. When user_type differs from the stored type, it switches identity first, with the
   * same steps as the other helpers.
   */
  private void startNoticenointent(Context context, String identify, int type) {
      String old = spUtils.getValue("type","");
      Bundle bundle = new Bundle();
      // The tab order depends on the mode. In personal mode "1", type 1 (outbox) is tab 0 and any
      // other type is tab 1; in every other stored mode the two are swapped. Example: stored "2"
      // with type 2 gives chooseTab 0.
      if (old.equals(identify)) {
          if (old.equals("1")) {//已经是个人端
              if (type == 1) {
                  bundle.putInt("chooseTab", 0);
              } else {
                  bundle.putInt("chooseTab", 1);
              }
          } else {//已经是企业端
              if (type == 1) {
                  bundle.putInt("chooseTab", 1);
              } else {
                  bundle.putInt("chooseTab", 0);

              }
          }
      } else {//身份改变了
          // After a switch, the same tab mapping applies to the new identity, but only for "1" and
          // "2"; any other user_type leaves the Bundle without a "chooseTab".
          new MainPresenter().setIdentify(identify, this);
          EventBus.getDefault().post(new RedIotGoneEvent());
          spUtils.putValue("type", identify);
          EventBus.getDefault().post(new VerbHeadEvent("head"));
          if (identify.equals("1")) {
              ToastUtils.showToast(context, "已为您切换成个人端");
              EventBus.getDefault().post(new ModifyNoticeEvent("ctypes"));
              if (type == 1) {
                  bundle.putInt("chooseTab", 0);
              } else {
                  bundle.putInt("chooseTab", 1);
              }

          } else if (identify.equals("2")) {
              ToastUtils.showToast(context, "已为您切换成企业端");
              EventBus.getDefault().post(new ModifyNoticeEvent("btypes"));
              if (type == 1) {
                  bundle.putInt("chooseTab", 1);
              } else {
                  bundle.putInt("chooseTab", 0);
              }

          }
      }
    }

    /**
     * 按声音和震动设置自定义默认推送通知样式
     *
     * @param context
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // Builds the default style for JPush notifications from the "voice" and "shake"
        // preferences, both of which default to false.
        BasicPushNotificationBuilder basicPushNotificationBuilder = new BasicPushNotificationBuilder(context);
        basicPushNotificationBuilder.statusBarDrawable = R.mipmap.ic_launcher;
        // Lights are always requested, and tapping a notification dismisses it.
        basicPushNotificationBuilder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        // Both on gives DEFAULT_ALL, shake alone gives DEFAULT_VIBRATE, voice alone gives
        // DEFAULT_SOUND, and neither gives DEFAULT_LIGHTS. Example: voice true and shake false
        // fail the first two tests and get DEFAULT_SOUND.
        if (spUtils.getValue("voice",false) && spUtils.getValue("shake",false)) {
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_ALL;
        } else if (spUtils.getValue("shake",false)) {
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_VIBRATE;
        } else if (spUtils.getValue("voice",false)) {
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_SOUND;
        } else {
            basicPushNotificationBuilder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        // Replaces JPush's default builder, so the style applies to notifications shown after this
        // call.
        JPushInterface.setDefaultPushNotificationBuilder(basicPushNotificationBuilder);
    }





    /**
     * Shows the presenter's error as a toast through the application instance, because the
     * receiver keeps no Context of its own.
     */
    @Override
    public void onError(String reason) {
        ToastUtils.showToast(SampleApplicationLike.mInstance,reason);
    }

    /**
     * Copies the profile fields out of the response. getData must be non-null here, or this method
     * throws.
     */
    @Override
    public void onSelectedSuccess(PersonalCenterBean personalCenterBean) {
        r_token=personalCenterBean.getData().getR_token();
        head_img=personalCenterBean.getData().getHead_img();//头像资源
        logo=personalCenterBean.getData().getLogo();//企业标识
        name=personalCenterBean.getData().getName();//名称
    }


    @Override
    public void onLogine() {
    }
}
