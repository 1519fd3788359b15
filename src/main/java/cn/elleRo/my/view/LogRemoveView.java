package cn.elleRo.my.view;

/**
 * Company sign-out callbacks; onRemovein is the "201" (not signed in) case.
 */
public interface LogRemoveView {
    void onRemoveSus(String msg);
    void onRemovein();
    void onError(String msg);
}
