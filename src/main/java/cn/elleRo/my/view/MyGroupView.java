/*
 * Callbacks carrying a MyGroupResult, an error message, or a parameterless empty signal.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.MyGroupResult;

public interface MyGroupView {
    void onSucMyGroup(MyGroupResult groupResult);

    void onErMyGroup(String msg);
    void onNoGroup();

}
