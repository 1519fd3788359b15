package cn.elleRo.pay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.pay.model.PayModel;
import cn.elleRo.pay.result.AliPayResult;
import cn.elleRo.pay.result.BalanceResult;
import cn.elleRo.pay.result.PayResult;
import cn.elleRo.pay.result.WxPayResult;
import cn.elleRo.pay.view.AliPayView;
import cn.elleRo.pay.view.BalancePayView;
import cn.elleRo.pay.view.WxPayView;
import cn.elleRo.utils.DrawableUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;
import java.util.Map;

/**
 * Pays one order (extra pay_sn) by Alipay, WeChat or the account balance; callers also pass money
 * and optionally typename to show (and paytype, the kind of order: "4" cooperation fee, "10"
 * deposit, "12" subscription, which the server already knows from the order). Only Alipay's
 * result status "9000" or a balance payment the server accepts count as paid; the outcome is shown
 * on PaySucorErrorActivity.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, AliPayView, WxPayView, BalancePayView {

    /**
     * pay_type values of get_pay_data: WeChat "1" and Alipay "2" (as OnlineMeetPayActivity sends
     * them); any other value pays from the balance.
     */
    private static final String PAY_WX = "1";
    private static final String PAY_ALI = "2";
    private static final String PAY_BALANCE = "3";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    TextView imgCancel;
    TextView tvTitle;
    TextView tvName;
    TextView tvMoney;
    RelativeLayout rlAliPay;
    RelativeLayout rlWxPay;
    RelativeLayout rlBalancePay;

    private String pay_sn;
    private PayModel payModel;
    private IWXAPI iwxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvMoney = findViewById(R.id.tv_money);
        rlAliPay = findViewById(R.id.rl_ali_pay);
        rlWxPay = findViewById(R.id.rl_wx_pay);
        rlBalancePay = findViewById(R.id.rl_balance_pay);

        tvTitle.setText(getString(R.string.pay_title));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        rlBalancePay.setOnClickListener(this);

        Intent intent = getIntent();
        pay_sn = intent.getStringExtra("pay_sn");
        String typename = intent.getStringExtra("typename");
        tvName.setText(TextUtils.isEmpty(typename) ? getString(R.string.pay_order) : typename);
        // CoorSuccessActivity sends no amount; the server charges the order's own amount anyway.
        if (intent.hasExtra("money")) {
            tvMoney.setText(String.format(Locale.getDefault(), "¥%.2f", intent.getDoubleExtra("money", 0)));
        }

        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
    }

    @Override
    protected void initData() {
        payModel = new PayModel();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.rl_ali_pay:
                payModel.getAliPay(pay_sn, PAY_ALI, this);
                break;
            case R.id.rl_wx_pay:
                payModel.getWxPay(pay_sn, PAY_WX, this);
                break;
            case R.id.rl_balance_pay:
                payModel.getBalance(pay_sn, PAY_BALANCE, this);
                break;
        }
    }

    /**
     * Shows the outcome: "1" paid, "2" not paid. A paid order closes this screen; an unpaid one
     * keeps it, so another way can be tried.
     */
    private void gotoPaySucorError(String payCode) {
        Intent payIntent = new Intent(this, PaySucorErrorActivity.class);
        payIntent.putExtra("payCode", payCode);
        startActivity(payIntent);
        if (payCode.equals("1")) {
            finish();
        }
    }

    /**
     * Hands the signed order string to the Alipay SDK. payV2 blocks until Alipay is done, so it runs
     * on its own thread; the SDK failing (no wallet here) reads as not paid.
     */
    @Override
    public void onSuccessAli(AliPayResult aliPayResult) {
        final String payInfo = aliPayResult.getData() == null ? null : aliPayResult.getData().getOrder_string();
        if (TextUtils.isEmpty(payInfo)) {
            showToast(getString(R.string.pay_error));
            return;
        }
        new Thread(() -> {
            Map<String, String> result;
            try {
                result = new PayTask(PayActivity.this).payV2(payInfo, true);
            } catch (RuntimeException e) {
                result = null;
            }
            final PayResult payResult = new PayResult(result);
            runOnUiThread(() -> {
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showToast(getString(R.string.pay_suc));
                    gotoPaySucorError("1");
                } else {
                    showToast(getString(R.string.pay_error));
                    gotoPaySucorError("2");
                }
            });
        }).start();
    }

    @Override
    public void onErrorAli(String reason) {
        showToast(reason);
    }

    /**
     * Hands the server's PayReq fields to WeChat. WeChat reports the outcome to its own entry
     * screen; when the request can't be handed over (no WeChat app), the order stays unpaid.
     */
    @Override
    public void onSuccessWx(WxPayResult wxPayResult) {
        WxPayResult.DataBean dataBean = wxPayResult.getData();
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayid();
        request.packageValue = dataBean.getPackageX();
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = dataBean.getTimestamp();
        request.sign = dataBean.getSign();
        if (!iwxapi.sendReq(request)) {
            showToast(getString(R.string.pay_error));
            gotoPaySucorError("2");
        }
    }

    @Override
    public void onErrorWx(String reason) {
        showToast(reason);
    }

    @Override
    public void onSucBalance(BalanceResult balanceResult) {
        showToast(getString(R.string.pay_suc));
        gotoPaySucorError("1");
    }

    /**
     * The server refuses what the balance can't cover; its message is shown and the order stays
     * unpaid.
     */
    @Override
    public void onErrorBalance(String reason) {
        showToast(reason);
        gotoPaySucorError("2");
    }
}
