/*
 * Callbacks for one load: a MyCollectPointReuslt on success, an error message, or a no-data signal
 * without arguments.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.MyCollectPointReuslt;

public interface MyCollectPointView  {
    void onCollectPointSucc(MyCollectPointReuslt collectPointReuslt);
    void onCollectPointError(String msg);
    void onCollectPointNo();
}
