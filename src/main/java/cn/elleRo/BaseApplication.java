package cn.elleRo;

import android.app.Application;
import android.content.Context;

import cn.elleRo.login.result.RemindMsgResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's Application (SampleApplicationLike): keeps the running instance so code
 * without a Context of its own can reach the application Context.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * Reminder messages kept for the whole process.
     */
    public static List<RemindMsgResult.RemindMsgInfo> remindMsgInfos = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The application Context; null until the Application's onCreate has run.
     */
    public static Context getInstance() {
        return instance;
    }
}
