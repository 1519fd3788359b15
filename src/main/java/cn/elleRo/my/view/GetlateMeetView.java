package cn.elleRo.my.view;

import cn.elleRo.my.result.GetlateMeetResult;

/**
 * Recent meetings; nolateMeet is the empty ("204") case.
 */
public interface GetlateMeetView {
    void suclateMeet(GetlateMeetResult getlateMeetResult);
    void nolateMeet();
    void errorlateMeet(String msg);
}
