/*
 * Fetches the unread counters in one GET through ZhttpClient and reports them on the main thread.
 * Only the exact string code "200" counts as success and hands over the whole RedResult. Every
 * other code, like a network or parse failure, ends in onRedError.
 */
package cn.elleRo.notify.presenter;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.model.NotifyService;
import cn.elleRo.notify.result.RedResult;
import cn.elleRo.notify.view.RedNumView;

/**
 * 未读数: loads the unread counts of chats, labels, notices and follows.
 */
public class RedNumPredenter {
    public void getRed(final RedNumView redNumView) {
        ZhttpClient.call(ServerFactory.create(NotifyService.class).getRed(), new ZhttpListener<RedResult>() {
            @Override
            public void erro(Throwable e) {
                redNumView.onRedError(e.getMessage());
            }

            @Override
            public void next(RedResult redResult) {
                // A code of "204" is not treated specially here; it becomes an error carrying the
                // server msg.
                if (redResult.getCode().equals("200")) {
                    redNumView.onRedSuccess(redResult);
                } else {
                    redNumView.onRedError(redResult.getMsg());
                }
            }
        });
    }
}
