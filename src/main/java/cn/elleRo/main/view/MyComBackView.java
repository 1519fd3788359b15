/*
 * Receives a MyComPicResult in onSuccess or an error string in onError.
 */
package cn.elleRo.main.view;

import cn.elleRo.main.result.MyComPicResult;

public interface MyComBackView {
    void onSuccess(MyComPicResult picResult);

    void onError(String err);
}
