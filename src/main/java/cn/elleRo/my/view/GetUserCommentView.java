package cn.elleRo.my.view;

import cn.elleRo.my.result.GetUserEvaluateResult;

/**
 * Profile comment list; onNoComment is the empty ("204") case.
 */
public interface GetUserCommentView {
    void onSucComment(GetUserEvaluateResult getUserEvaluateResult);
    void onNoComment();
    void onErComment(String msg);
}
