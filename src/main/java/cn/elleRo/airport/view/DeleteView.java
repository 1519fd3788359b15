/*
 * Both outcomes take only a String: onSuccessDel for success and onError for failure.
 */
package cn.elleRo.airport.view;

public interface DeleteView {
    void onSuccessDel(String msg);
    void onError(String msg);
}
