package cn.elleRo.my.view;

/**
 * Both callbacks receive a message string instead of a result object.
 */
public interface DeleteWorkView {
    void selectDelete(String msg);
    void onErrorDelete(String msg);
}
