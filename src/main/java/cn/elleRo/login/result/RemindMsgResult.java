package cn.elleRo.login.result;

/**
 * Reminder-message result; its items are kept in BaseApplication.remindMsgInfos.
 */
public class RemindMsgResult {

    public static class RemindMsgInfo {
    }
}
