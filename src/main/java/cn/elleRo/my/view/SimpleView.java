package cn.elleRo.my.view;

/**
 * Feedback callbacks: success passes null to onSuccessed.
 */
public interface SimpleView {
    void onSuccessed(Object object);
    void onError(String error);
}
