/*
 * Sends the device's push registration id to the server through PushService and reports only
 * failures to the EmptyView; a "200" code produces no callback.
 */
package cn.elleRo.push;

import cn.elleRo.main.result.EmptyResult;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.notify.view.EmptyView;

public class PushModel {
    public void postPush(String registration_id, final EmptyView emptyView) {
        ZhttpClient.call(ServerFactory.create(PushService.class).postPush(registration_id), new ZhttpListener<EmptyResult>() {
            @Override
            public void next(EmptyResult emptyResult) {
                // The code is compared as a string. Any other code passes the server's message to
                // onError, and a transport failure passes the exception message.
                if(!emptyResult.getCode().equals("200")){
                    emptyView.onError(emptyResult.getMsg());
                }
            }

            @Override
            public void erro(Throwable e) {
                emptyView.onError(e.getMessage());
            }
        });
    }
}
