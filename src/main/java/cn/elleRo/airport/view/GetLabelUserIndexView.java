/*
 * Declares callbacks for a GetLabelUserIndexResult, an empty case with no argument (onNo), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetLabelUserIndexResult;

public interface GetLabelUserIndexView {
    void OnSucIndex(GetLabelUserIndexResult result);

    void onNo();

    void OnErIndex(String msg);
}
