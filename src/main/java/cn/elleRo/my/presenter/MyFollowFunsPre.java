/*
 * Loads one page of follow or fan entries filtered by type and keyword and reports to a
 * MyFollowFusnView. A "200" code gives the full result and "204" goes to noFF with the msg.
 * Anything else, including a failed call, goes to onErrorFF.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.MyFollowFunsResult;
import cn.elleRo.my.view.MyFollowFusnView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

public class MyFollowFunsPre {
    public void getMyFollowFuns(String type, int page, String keyword, MyFollowFusnView followFusnView) {
        // The argument order is type, page, keyword, matching the getMyfollowfuns request, and a
        // fresh proxy is made per call.
        ZhttpClient.call(ServerFactory.create(MyService.class).getMyfollowfuns(type, page,keyword), new ZhttpListener<MyFollowFunsResult>() {
            @Override
            public void erro(Throwable throwable) {
                followFusnView.onErrorFF(throwable.getMessage());
            }

            @Override
            public void next(MyFollowFunsResult myFollowFunsResult) {
                if(myFollowFunsResult.getCode().equals("200")){
                    followFusnView.onSuccessFF(myFollowFunsResult);
                }
                else if(myFollowFunsResult.getCode().equals("204")){
                    followFusnView.noFF(myFollowFunsResult.getMsg());
                }
                else {
                    followFusnView.onErrorFF(myFollowFunsResult.getMsg());
                }
            }
        });
    }
}
