/*
 * Both callbacks take only a String: dissgroupSucc for success and dissgroupError for an error.
 */
package cn.elleRo.airport.view;

public interface DissGroupView {
    void dissgroupSucc(String msg);
    void dissgroupError(String errorMsg);
}
