package cn.elleRo.my.presenter;

import cn.elleRo.my.model.MyService;
import cn.elleRo.my.result.CommentDetailResult;
import cn.elleRo.my.view.CommentDetailView;
import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;

/**
 * 评论详情
 */

public class CommentDetailPre {
    /**
     * Loads the detail of one comment, keyed by evaluate_id. Only code "200" counts as success. Every
     * other code, "204" included, goes to onCommentDetailError with the server's msg.
     */
    public void getCOmmentDetail(String  evaluate_id, final CommentDetailView commentDetailView) {
        ZhttpClient.call(ServerFactory.create(MyService.class).getEvalueDetail(evaluate_id), new ZhttpListener<CommentDetailResult>() {
            @Override
            public void erro(Throwable e) {
                // Transport failures and server-side failures share this one callback, so the view
                // cannot tell them apart.
                commentDetailView.onCommentDetailError(e.getMessage());
            }

            @Override
            public void next(CommentDetailResult commentDetailResult) {
                if (commentDetailResult.getCode().equals("200")){
                    commentDetailView.onCommentDetailSucc(commentDetailResult);
                }
                else {
                    commentDetailView.onCommentDetailError(commentDetailResult.getMsg());
                }
            }
        });
    }
}
