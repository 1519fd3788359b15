package cn.elleRo.my.view;

import cn.elleRo.my.result.AssistantSettingResult;

/**
 * Reminder settings fetch: the result on success, a message on failure.
 */
public interface AssistantSettingView {
    void onGetRemindSettingInfo(AssistantSettingResult res);
    void onError(String error);
}
