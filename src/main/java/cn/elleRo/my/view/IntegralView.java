/*
 * Callbacks for a wallet detail load: a result, an error, or a no-data message.
 */
package cn.elleRo.my.view;

import cn.elleRo.my.result.WalletDetailResult;

public interface IntegralView {
    void onSuccess(WalletDetailResult walletDetailResult);
    void onError(String msg);
    void onNoData(String msg);
}
