package cn.elleRo.my.view;

import cn.elleRo.my.result.MyCollectWorkResult;

/**
 * Liked works list; onNoData is the empty ("204") case with the server text.
 */
public interface MyCollectworkView {
    void ongetWorkList(MyCollectWorkResult myCollectWorkResult);
    void onNoData(String msg);
    void onError(String msg);
}
