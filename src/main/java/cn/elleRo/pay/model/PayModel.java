/*
 * Issues the wallet, withdrawal, invoice and payment requests declared in PayService and reports
 * each outcome to a caller-supplied view interface. Every method builds its Observable from the
 * shared payService and passes it to ZhttpClient.call with an anonymous ZhttpListener. erro
 * forwards the Throwable's message to the view's error callback. In next, results are sorted by
 * their string code: the wallet, withdrawal and invoice methods split "200", "204" and anything
 * else three ways, while the payment methods split only "200" from the rest. No results are
 * cached, and calls are independent of each other.
 */
package cn.elleRo.pay.model;

import cn.elleRo.net.ServerFactory;
import cn.elleRo.net.ZhttpClient;
import cn.elleRo.net.ZhttpListener;
import cn.elleRo.pay.result.AliPayResult;
import cn.elleRo.pay.result.BalanceResult;
import cn.elleRo.pay.result.InvolicedLogResult;
import cn.elleRo.pay.result.MyWalletResult;
import cn.elleRo.pay.result.PushInvoiceResult;
import cn.elleRo.pay.result.WithdrawalsLogResult;
import cn.elleRo.pay.result.WithdrawalsResult;
import cn.elleRo.pay.result.WxPayResult;
import cn.elleRo.pay.view.AliPayView;
import cn.elleRo.pay.view.BalancePayView;
import cn.elleRo.pay.view.GetInvolicedLogView;
import cn.elleRo.pay.view.InvoiceListView;
import cn.elleRo.pay.view.MyWalletView;
import cn.elleRo.pay.view.PushInvoiceView;
import cn.elleRo.pay.view.WithdrawalsLogView;
import cn.elleRo.pay.view.WithdrawalsView;
import cn.elleRo.pay.view.WxPayView;

import rx.Observable;

public class PayModel {
    /**
     * Created once per PayModel through ServerFactory and shared by every request method.
     */
    PayService payService = ServerFactory.create(PayService.class);

    //    我的钱包
    public void GetMyWallet(final MyWalletView myWalletView) {
        Observable<MyWalletResult> call = payService.MyWallet();
        // myWalletView is final so the anonymous listener can capture it; each listener callback
        // calls exactly one of its methods.
        ZhttpClient.call(call, new ZhttpListener<MyWalletResult>() {
            @Override
            public void erro(Throwable e) {
                // Throwable.getMessage() can return null, so onMyWalletError may receive null.
                myWalletView.onMyWalletError(e.getMessage());
            }

            @Override
            public void next(MyWalletResult o) {
                String code = o.getCode();

                // For example, code "204" goes to onNoPayData with no payload, while "500" passes
                // o.getMsg() to onMyWalletError.
                if (code.equals("200")) {
                    myWalletView.onMyWalletSuccess(o);
                } else if (code.equals("204")) {
                    myWalletView.onNoPayData();
                } else {
                    myWalletView.onMyWalletError(o.getMsg());
                }
            }
        });
    }

    //    账户提现
    public void Withdrawals(int withdraw_money, String ali_account, String payModel, String user_name, final WithdrawalsView withdrawalsView) {
        // withdraw_money is sent under the query key "money" and payModel under "type";
        // ali_account and user_name keep their own names.
        Observable<WithdrawalsResult> call = payService.Withdrawals(withdraw_money, ali_account, payModel, user_name);
        ZhttpClient.call(call, new ZhttpListener<WithdrawalsResult>() {
            @Override
            public void erro(Throwable e) {
                withdrawalsView.onWithdrawalsError(e.getMessage());
            }

            @Override
            public void next(WithdrawalsResult o) {
                String code = o.getCode();
                if (code.equals("200")) {
                    // The whole WithdrawalsResult is passed on, and reading its fields is left to
                    // the view.
                    withdrawalsView.onWithdrawalsSuccess(o);
                } else if (code.equals("204")) {
                    withdrawalsView.onNoPayData();
                } else {
                    withdrawalsView.onWithdrawalsError(o.getMsg());
                }
            }
        });
    }

    //    账户提现记录
    public void WithdrawalsLog(int page, final WithdrawalsLogView withdrawalsLogView) {
        // page is forwarded unchanged as the "page" query value; the caller keeps track of which
        // page comes next.
        Observable<WithdrawalsLogResult> call = payService.WithdrawalsLog(page);
        ZhttpClient.call(call, new ZhttpListener<WithdrawalsLogResult>() {
            @Override
            public void erro(Throwable e) {
                withdrawalsLogView.onWithdrawalsLogError(e.getMessage());
            }

            @Override
            public void next(WithdrawalsLogResult o) {
                String code = o.getCode();

                if (code.equals("200")) {
                    withdrawalsLogView.onWithdrawalsLogSuccess(o);
                } else if (code.equals("204")) {
                    withdrawalsLogView.onNoPayData();
                } else {
                    withdrawalsLogView.onWithdrawalsLogError(o.getMsg());
                }
            }
        });
    }

    //    待开发票列表
    public void InvoiceList(int page, final InvoiceListView invoiceListView) {
        // Uses the same InvolicedLogResult type as GetInvolicedLog but a different endpoint,
        // get_invoice_list.
        Observable<InvolicedLogResult> call = payService.InvoiceList(page);
        ZhttpClient.call(call, new ZhttpListener<InvolicedLogResult>() {
            @Override
            public void erro(Throwable e) {
                invoiceListView.onInvoiceListError(e.getMessage());
            }

            @Override
            public void next(InvolicedLogResult o) {
                String code = o.getCode();

                if (code.equals("200")) {
                    invoiceListView.onInvoiceListSuccess(o);
                } else if (code.equals("204")) {
                    // "204" reaches onNoPayData rather than onInvoiceListError, so an empty load
                    // and a failed load stay distinguishable to the view.
                    invoiceListView.onNoPayData();
                } else {
                    invoiceListView.onInvoiceListError(o.getMsg());
                }
            }
        });
    }

    //    所开发票信息
    public void PushInvoice(String payId, String invoice_type, String billing_header,
                            String tax_number, String email, String remarks, String
                                    address, String bank_account, final PushInvoiceView pushInvoiceView) {

        // Arguments are positional and the query keys differ from the parameter names.
        // invoice_type goes as "type", billing_header as "taitou", tax_number as "tax_number",
        // address as "address_phone" and bank_account as "bnak". Reordering them silently sends
        // values under the wrong keys.
        Observable<PushInvoiceResult> call = payService.PushInvoice(payId, invoice_type, billing_header, tax_number, email, remarks, address, bank_account);
        ZhttpClient.call(call, new ZhttpListener<PushInvoiceResult>() {
            @Override
            public void erro(Throwable e) {
                pushInvoiceView.pushInvoiceError(e.getMessage());
            }

            @Override
            public void next(PushInvoiceResult o) {
                String code = o.getCode();

                if (code.equals("200")) {
                    pushInvoiceView.pushInvoiceSuccess(o);
                } else if (code.equals("204")) {
                    // PushInvoiceView must also handle onNoPayData, because a "204" reply is
                    // neither success nor error here.
                    pushInvoiceView.onNoPayData();
                } else {
                    pushInvoiceView.pushInvoiceError(o.getMsg());
                }
            }
        });
    }

    //    已开发票记录
    public void GetInvolicedLog(int page, final GetInvolicedLogView getInvolicedLogView) {
        // Reads get_involiced_log into InvolicedLogResult, the same type InvoiceList uses, so both
        // lists can feed adapters typed on its DataBean.
        Observable<InvolicedLogResult> call = payService.GetInvolicedLog(page);
        ZhttpClient.call(call, new ZhttpListener<InvolicedLogResult>() {
            @Override
            public void erro(Throwable e) {
                getInvolicedLogView.getInvolicedLogError(e.getMessage());
            }

            @Override
            public void next(InvolicedLogResult o) {
                String code = o.getCode();
                if (code.equals("200")) {
                    getInvolicedLogView.getInvolicedLogSuccess(o);
                } else if (code.equals("204")) {
                    getInvolicedLogView.onNoPayData();
                } else {
                    getInvolicedLogView.getInvolicedLogError(o.getMsg());
                }
            }
        });
    }

    //    阿里支付
    public void getAliPay(String pay_sn, String pay_type, final AliPayView aliPayView) {
        // Requests get_pay_data for order pay_sn with the given pay_type and maps the reply to
        // AliPayResult.
        Observable<AliPayResult> call = payService.getAliPayType(pay_sn, pay_type);
        ZhttpClient.call(call, new ZhttpListener<AliPayResult>() {
            @Override
            public void erro(Throwable e) {
                aliPayView.onErrorAli(e.getMessage());
            }

            @Override
            public void next(AliPayResult o) {
                String code = o.getCode();
                // Unlike the wallet and invoice methods, there is no "204" branch: any non-"200"
                // code, "204" included, goes to onErrorAli with the server message.
                if (code.equals("200")) {
                    aliPayView.onSuccessAli(o);
                }else {
                    aliPayView.onErrorAli(o.getMsg());
                }
            }
        });
    }

    //    微信支付
    public void getWxPay(String pay_sn, String pay_type, final WxPayView wxPayView) {
        // Same endpoint and query as getAliPay; only the result class and the callbacks differ.
        Observable<WxPayResult> call = payService.getWxPayType(pay_sn, pay_type);
        ZhttpClient.call(call, new ZhttpListener<WxPayResult>() {
            @Override
            public void erro(Throwable e) {
                wxPayView.onErrorWx(e.getMessage());
            }

            @Override
            public void next(WxPayResult o) {
                String code = o.getCode();
                // On "200" the whole WxPayResult goes to onSuccessWx; this class starts no payment
                // itself.
                if (code.equals("200")){
                    wxPayView.onSuccessWx(o);
                }else {
                    wxPayView.onErrorWx(o.getMsg());
                }
            }
        });
    }

    //    余额支付
    public void getBalance(String pay_sn, String pay_type, final BalancePayView balancePayView) {
        // getYuEPayType uses the same get_pay_data endpoint, mapped to BalanceResult.
        Observable<BalanceResult> call = payService.getYuEPayType(pay_sn, pay_type);
        ZhttpClient.call(call, new ZhttpListener<BalanceResult>() {
            @Override
            public void erro(Throwable e) {
                balancePayView.onErrorBalance(e.getMessage());
            }

            @Override
            public void next(BalanceResult o) {
                String code = o.getCode();
                // onSucBalance receives the full BalanceResult on "200"; every other code is
                // treated as an error.
                if (code.equals("200")){
                    balancePayView.onSucBalance(o);
                }else {
                    balancePayView.onErrorBalance(o.getMsg());
                }
            }
        });
    }

    /**
     * Sends exactly the same getYuEPayType request as getBalance and reports through the same
     * BalancePayView callbacks, so the two behave identically.
     */
    public void getpt(String pay_sn, String pay_type, final BalancePayView balancePayView) {
        Observable<BalanceResult> call = payService.getYuEPayType(pay_sn, pay_type);
        ZhttpClient.call(call, new ZhttpListener<BalanceResult>() {
            @Override
            public void erro(Throwable e) {
                balancePayView.onErrorBalance(e.getMessage());
            }

            @Override
            public void next(BalanceResult o) {
                String code = o.getCode();
                if (code.equals("200")){
                    balancePayView.onSucBalance(o);
                }else{
                    balancePayView.onErrorBalance(o.getMsg());
                }

            }
        });
    }

}
