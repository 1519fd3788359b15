/*
 * Signals completion with no data through onSuccessed, or an error string.
 */
package cn.elleRo.main.view;

public interface SimpleView {
    void onSuccessed();

    void onError(String err);
}
