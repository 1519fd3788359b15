/*
 * Personal center callbacks: a PersonalCenterBean on success, an error message, and onLogine,
 * which carries no data.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.PersonalCenterBean;

public interface PersonalCenterView {
    void onSelectedSuccess(PersonalCenterBean result);

    void onError(String errorMeg);

    void onLogine();
}
