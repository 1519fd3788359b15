/*
 * Callback contract for receiving a loaded comment detail result or an error message.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.CommentDetailResult;

public interface CommentDetailView {
    void onCommentDetailSucc(CommentDetailResult commentDetailResult);
    void onCommentDetailError(String msg);
}
