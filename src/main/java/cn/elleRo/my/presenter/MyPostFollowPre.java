/*
 * Posts a follow request for a user id and follow type and reports the outcome to a FollowView as
 * text only.
 */
package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.FollowResult;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * 我的关注
 */

public class MyPostFollowPre {
    public void postFollow(String follow_uid, String follow_type, FollowView followView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).postFollow(follow_uid, follow_type), new ZhttpListener<FollowResult>() {
            @Override
            public void erro(Throwable throwable) {
                followView.onFollowError(throwable.getMessage());
            }

            @Override
            public void next(FollowResult followResult) {
                if (followResult.getCode().equals("200")) {
                    // Success passes only the server's msg string, not the FollowResult object, so
                    // the view gets no other data from the response.
                    followView.onFollowSucc(followResult.getMsg());
                } else {
                    followView.onFollowError(followResult.getMsg());
                }
            }
        });
    }
}
