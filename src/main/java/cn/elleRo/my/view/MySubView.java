package cn.elleRo.my.view;

import cn.elleRo.my.result.MySubResult;

/**
 * My subscriptions; onNo is the empty ("204") case.
 */
public interface MySubView {
    void onSucMySub(MySubResult mySubResult);
    void onNo();
    void onErMySub(String msg);
}
