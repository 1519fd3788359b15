/*
 * Fetches one page of collected matches filtered by type and reports to a MyCollectMatchView:
 * "200" goes to onSuccessmatch, "204" to onNoData with a fixed message, and every other code to
 * onError.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.MyCollectpostResult;
import cn.elleRo.my.view.MyCollectMatchView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * 我的比赛收藏
 */

public class MyCollectPostPre {
    public void getcollectMatch(int page , String type, final MyCollectMatchView matchView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).getcollect_match(page,type), new ZhttpListener<MyCollectpostResult>() {
            @Override
            public void erro(Throwable e) {
                // A transport failure passes e.getMessage(), which Throwable allows to be null, so
                // the view gets either a null or a real message on this path.
                matchView.onError(e.getMessage());
            }

            @Override
            public void next(MyCollectpostResult myCollectpostResult) {
                String code = myCollectpostResult.getCode();
                if (code.equals("200")){
                    matchView.onSuccessmatch(myCollectpostResult);
                }
                else if (code.equals("204")){
                    // The empty case sends a fixed local text instead of the server's msg.
                    matchView.onNoData("暂时没有收藏任何数据");
                }
                else {
                    matchView.onError(myCollectpostResult.getMsg());
                }
            }
        });
    }
}
