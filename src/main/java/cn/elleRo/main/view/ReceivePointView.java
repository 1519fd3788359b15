/*
 * Receives a ReceivePointResult, or an error string in ErrorReceive.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.ReceivePointResult;

public interface ReceivePointView {
    void onSuccessRceive(ReceivePointResult result);
    void ErrorReceive(String data);
}
