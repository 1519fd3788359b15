/*
 * Both callbacks take only a String: joinSucc for success and joinError for an error.
 */
package cn.elleRo.airport.view;

public interface JoinGroupView {
    void joinSucc(String msg);
    void joinError(String errorMsg);
}
