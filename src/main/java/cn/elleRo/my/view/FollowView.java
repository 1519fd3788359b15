package cn.elleRo.my.view;

/**
 * Follow/unfollow a user: both outcomes carry the server text.
 */
public interface FollowView {
    void onFollowSucc(String msg);
    void onFollowError(String msg);
}
