/*
 * Receives a wallet load's outcome: no data, an error reason, or the MyWalletResult.
 */
package cn.elleRo.pay.view;

import cn.elleRo.pay.result.MyWalletResult;

public interface MyWalletView {
    void onNoPayData();
    void onMyWalletError(String reason);
    void onMyWalletSuccess(MyWalletResult myWalletResult);
}
