/*
 * Both callbacks take only a String, so onSuc and onDeleteView are told apart by method name, not
 * by type.
 */
package cn.elleRo.airport.view;

public interface DeleteEvalueView {

    void onSuc(String msg);

    void onDeleteView(String msg);
}
