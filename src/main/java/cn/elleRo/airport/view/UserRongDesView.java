/*
 * Callbacks receiving a UserRongDesResult on success or an error string.
 */
package cn.elleRo.airport.view;

import cn.elleRo.airport.result.UserRongDesResult;

public interface UserRongDesView {
    void onUserSucc(UserRongDesResult desResult);
    void onErrUserDes(String userError);
}
