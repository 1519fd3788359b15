/*
 * Declares callbacks for an empty case with no argument, an InterestListResult, or an error
 * message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.InterestListResult;

public interface InsterestListView {

    void onNo();

    void onSucInList(InterestListResult result);

    void onErInList(String msg);
}
