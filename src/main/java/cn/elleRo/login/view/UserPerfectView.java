/*
 * Delivers a UserPerfect result or an error message, plus an onLogine signal.
 */
package cn.elleRo.login.view;

import cn.elleRo.login.result.UserPerfect;

public interface UserPerfectView {
    void onLogine();

    void succUp(UserPerfect userPerfect);

    void errorUp(String msg);
}
