package cn.elleRo.notify.view;

import cn.elleRo.notify.result.ModifyStatusResult;

/**
 * Application status change callbacks: the reply, or an error message.
 */
public interface ModifyStatView {
    void modifysucc(ModifyStatusResult result);

    void modifyerror(String msg);
}
