/*
 * Sets up process-wide services when the application starts: it records the screen size, builds
 * the Zhttp network client, configures DialogX dialogs, applies the saved locale and AutoSize
 * scaling, installs the crash screen, and routes the image selector's loading through Glide.
 * onCreate stores this instance in mInstance first, and the static buglyMessage later reads it, so
 * buglyMessage depends on onCreate having run. The locale is applied again on every configuration
 * change. setIdentity updates a static identity code and broadcasts a ChangeIdentityEvent on the
 * default EventBus.
 */
package cn.elleRo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.login.activity.WelcomeActivity;
import cn.elleRo.my.activity.MyErrorActivity;
import cn.elleRo.my.event.ChangeIdentityEvent;
import cn.elleRo.net.Zhttp;
import cn.elleRo.utils.LanguageUtil;
import cn.elleRo.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.style.MaterialStyle;
import com.tencent.bugly.Bugly;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;

public class SampleApplicationLike extends BaseApplication {

    /**
     * Defaults that apply only until initScreenSize overwrites them with the real pixel size in
     * onCreate.
     */
    public static int screenWidth = 720, screenHeight = 1280;
    /**
     * Holds the last code given to setIdentity; it is static, so it is shared by every reader in
     * the process.
     */
    private static int mIdentity = 1;
    /**
     * Stays null until onCreate runs; buglyMessage passes it straight to Bugly.init.
     */
    public static Application mInstance= null;


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that later steps and static callers can reach the
        // application.
        mInstance = this;
        initScreenSize();
        SPUtils.getInstance(this).putValue("test", "1");
        // The value read back here decides which base URL the Zhttp client is built with; both
        // builds turn request logging on.
        String test = SPUtils.getInstance(this).getValue("test", "");
        if(test.equals("1")) {
            Zhttp.builder("https://www.app-server.example/index.php/", this).log(true).build();
        }
        else{
            Zhttp.builder("https://test.app-server.example", this).log(true).build();
        }
        // DialogX is initialised before its global fields below are set.
        DialogX.init(mInstance);
        DialogX.implIMPLMode = DialogX.IMPL_MODE.VIEW; //声明使用 View 模式（不使用重量级 Activity）
        DialogX.useHaptic = false;
        // Pop tips in this Material style use the snackbar layout, sit at the bottom and use the
        // default enter and exit animations.
        DialogX.globalStyle = new MaterialStyle() {
            @Override
            public PopTipSettings popTipSettings() {
                return new PopTipSettings() {

                    @Override
                    public int layout(boolean partialShow) {
                        return R.layout.layout_dialogx_poptip_snackbar;
                    }

                    @Override
                    public ALIGN align() {
                        return ALIGN.BOTTOM;
                    }

                    @Override
                    public int enterAnimResId(boolean partialShow) {
                        return R.anim.anim_dialogx_default_enter;
                    }

                    @Override
                    public int exitAnimResId(boolean partialShow) {
                        return R.anim.anim_dialogx_default_exit;
                    }
                } ;
            }
        };
        DialogX.globalTheme = DialogX.THEME.LIGHT;
        DialogX.onlyOnePopTip = false;
        // Replaces the Material style assigned above, so the iOS style is the global style once
        // onCreate returns.
        DialogX.globalStyle = new IOSStyle();
        DialogX.DEBUGMODE = true;//设置调试模式
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();   //使用空的 VmPolicy，不检测 file:// Uri 暴露

        // Applies the chosen locale before the rest of the setup runs.
        languageWork();
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true)//是否应忽略系统字体大小对AndroidAutoSize的影响
                .setUseDeviceSize(true)   //是否使用设备的实际尺寸做适配
                .setBaseOnWidth(true);//是否以设计图的宽度为基准
        // The reflection changes run here, once per process; any failure is only printed.
        closeAndroidPDialog();
        //配置准备使用
        CaocConfig.Builder.create().backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .enabled(true) // 是否启用本库
                .showErrorDetails(false)  // 不显示错误详情按钮
                .showRestartButton(false)  // 不显示重新启动按钮
                .trackActivities(true) //追踪activity执行生命周期数据并在错误活动中显示
                .minTimeBetweenCrashesMs(2000) // 设置两次崩溃之间允许的最小时间间隔
                .errorDrawable(R.mipmap.ic_launcher) // 崩溃活动中显示的图片
                .restartActivity(WelcomeActivity.class) // 重启到哪一个Activity
                .errorActivity(MyErrorActivity.class) // 显示自定义错误活动
                .eventListener(new CustomEventListener()) // 处理重启或关闭事件的回调
                .apply();
        // Installs the crash handler after the configuration above has been applied.
        CustomActivityOnCrash.install(this);
        // The image selector loads each path through Glide into the view it passes in.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    public String getUserId_2(){
        // Returns the value stored under "sp_new_token", or an empty string when nothing is
        // stored.
        return SPUtils.getInstance(this).getValue("sp_new_token", "");
    }

    /**
     * Only type travels in the posted event; code is kept in the static mIdentity, so subscribers
     * receive the type but not the code.
     */
    public void setIdentity(int code,int type) {
        mIdentity = code;
        EventBus.getDefault().post(new ChangeIdentityEvent(type));
    }

    /**
     * 初始化屏幕尺寸
     */
    public void initScreenSize() {
        // The size is read once here and is not refreshed by onConfigurationChanged.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * 配置应用语言
     */
    private void languageWork() {
        // Gets the locale that LanguageUtil picks for this context and applies it through
        // updateLocale.
        Locale locale = LanguageUtil.getLocale(this);
        LanguageUtil.updateLocale(this, locale);
    }

    /***
     * 关闭 Android P 上调用非 SDK 接口时的警告弹窗
     */
    private void closeAndroidPDialog() {
        // The two lookups sit in separate try blocks so that a failure in the first does not stop
        // the second.
        try {
            // Loads the hidden nested Package class and makes its String constructor accessible.
            // The constructor is never called.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Gets the running ActivityThread through its static currentActivityThread method,
            // then sets its mHiddenApiWarningShown flag to true.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thin public wrapper over registerActivityLifecycleCallbacks.
     */
    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks activityLifecycleCallback) {
        this.registerActivityLifecycleCallbacks(activityLifecycleCallback);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the chosen locale again, because a configuration change can reset it.
        languageWork();
    }

    /**
     * Needs mInstance, so it only works after onCreate has run.
     */
    public static void buglyMessage(){
        Bugly.init(mInstance, "YOUR_BUGLY_APP_ID", true);
        LogUtils.log888(" 到我了吗");
    }

    /**
     * Crash-screen callbacks that only write debug log lines under the tag "CrashListener".
     */
    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        /**
         * 此 CustomActivityOnCrash 尝试启动错误活动时调用的回调
         */
        @Override
        public void onLaunchErrorActivity() {
            Log.d("CrashListener", "程序崩溃回调");
        }

        /**
         * 从错误活动重新启动应用程序时调用的回调
         */
        @Override
        public void onRestartAppFromErrorActivity() {
            Log.d("CrashListener", "重启程序时回调");
        }

        /**
         * 在崩溃提示页面关闭程序时回调
         */
        @Override
        public void onCloseAppFromErrorActivity() {
            Log.d("CrashListener", "在崩溃提示页面关闭程序时回调");
        }
    }




}
