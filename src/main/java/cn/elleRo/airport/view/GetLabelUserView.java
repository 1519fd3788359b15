/*
 * Declares callbacks for a GetLabelUserResult, an empty case with no argument (noLabelUser), or an
 * error message.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.GetLabelUserResult;

public interface GetLabelUserView {
    void onSucLabelUser(GetLabelUserResult result);

    void noLabelUser();

    void onErLabelUser(String msg);
}
