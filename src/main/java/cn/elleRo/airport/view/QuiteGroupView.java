/*
 * Both callbacks carry only strings: a message on success, otherwise an error.
 */
package cn.elleRo.airport.view;

public interface QuiteGroupView {
    void quiteSucc(String msg);
    void quiteError(String error);
}
