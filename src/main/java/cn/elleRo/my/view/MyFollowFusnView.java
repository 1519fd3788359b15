package cn.elleRo.my.view;

import cn.elleRo.my.result.MyFollowFunsResult;

/**
 * Follows/fans list; noFF is the empty ("204") case with the server text.
 */
public interface MyFollowFusnView {
    void onSuccessFF(MyFollowFunsResult myFollowFunsResult);
    void noFF(String msg);
    void onErrorFF(String msg);
}
