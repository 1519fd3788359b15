/*
 * Declares the wallet, withdrawal, invoice and payment endpoints as Retrofit GET requests. Each
 * returns an rx Observable that PayModel hands to ZhttpClient. Every argument is sent as a URL
 * query parameter keyed by its @Query annotation, not by the Java parameter name.
 */
package cn.elleRo.pay.model;

import cn.elleRo.pay.result.AliPayResult;
import cn.elleRo.pay.result.BalanceResult;
import cn.elleRo.pay.result.InvolicedLogResult;
import cn.elleRo.pay.result.MyWalletResult;
import cn.elleRo.pay.result.PushInvoiceResult;
import cn.elleRo.pay.result.WithdrawalsLogResult;
import cn.elleRo.pay.result.WithdrawalsResult;
import cn.elleRo.pay.result.WxPayResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves them against its configured base URL.
 * getAliPayType, getWxPayType and getYuEPayType share one path and one query shape and differ only
 * in the response type they are mapped to. Withdrawals sends money as an int, so fractional
 * amounts cannot be expressed.
 */
public interface PayService {
    //    我的钱包
    @GET("commonApi/wallet/my_wallet")
    Observable<MyWalletResult> MyWallet();
    //    账户提现
    @GET("commonApi/wallet/add_withdraw")
    Observable<WithdrawalsResult> Withdrawals(@Query("money") int withdraw_money,
                                              @Query("ali_account") String ali_account, @Query("type") String payModel, @Query("user_name") String user_name);
    //    账户提现记录
    @GET("commonApi/wallet/my_withdraw_log")
    Observable<WithdrawalsLogResult> WithdrawalsLog(@Query("page") int page);
    //    待开发票列表
    @GET("commonApi/wallet/get_invoice_list")
    Observable<InvolicedLogResult> InvoiceList(@Query("page") int page);
    //    所开发票信息
    @GET("commonApi/wallet/push_invoice")
    Observable<PushInvoiceResult> PushInvoice(@Query("pay_sn") String pay_sn, @Query("type") String type,
                                              @Query("taitou") String taitou, @Query("tax_number") String tax_number, @Query("email") String email, @Query("remarks") String remarks,
                                              @Query("address_phone") String address_phone, @Query("bnak") String bnak);
    //    已开发票记录
    @GET("commonApi/wallet/get_involiced_log")
    Observable<InvolicedLogResult> GetInvolicedLog(@Query("page") int page);
    //    阿里支付
    @GET("commonApi/pay/get_pay_data")
    Observable<AliPayResult> getAliPayType(@Query("pay_sn")String pay_sn,@Query("pay_type")String pay_type);
    //    微信支付
    @GET("commonApi/pay/get_pay_data")
    Observable<WxPayResult> getWxPayType(@Query("pay_sn")String pay_sn, @Query("pay_type")String pay_type);
    //    余额支付
    @GET("commonApi/pay/get_pay_data")
    Observable<BalanceResult> getYuEPayType(@Query("pay_sn")String pay_sn, @Query("pay_type")String pay_type);

}
