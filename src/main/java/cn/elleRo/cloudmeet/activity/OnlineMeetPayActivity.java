/*
 * Shows the yearly fee for opening an online meeting and lets the user pay it through Alipay or
 * WeChat Pay. initData asks CloudMeetModel to open a meeting for the usertype from the intent, and
 * openMeetSuc stores the returned pay_sn and shows the amount; both pay rows send that pay_sn to
 * PayModel, so they rely on that reply having arrived. The Alipay order string is paid on a
 * background thread whose result returns through mHandler, which opens the result screen. The
 * WeChat request is handed to the WeChat app and this screen closes.
 */
package cn.elleRo.cloudmeet.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.AddMeetIntionResult;
import cn.elleRo.cloudmeet.result.OpenMeetResult;
import cn.elleRo.cloudmeet.view.AddMeetIntitonView;
import cn.elleRo.cloudmeet.view.OpenMeetView;
import cn.elleRo.my.activity.OtherContentActivity;
import cn.elleRo.pay.activity.PaySucorErrorActivity;
import cn.elleRo.pay.model.PayModel;
import cn.elleRo.pay.result.AliPayResult;
import cn.elleRo.pay.result.PayResult;
import cn.elleRo.pay.result.WxPayResult;
import cn.elleRo.pay.view.AliPayView;
import cn.elleRo.pay.view.WxPayView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.alipay.sdk.app.PayTask;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * des:在线开会的缴费
 **/
public class OnlineMeetPayActivity extends BaseActivity implements View.OnClickListener , OpenMeetView , AliPayView , WxPayView , AddMeetIntitonView{

    /**
     * Package-visible rather than private because the generated injector in this package assigns
     * them.
     */
    TextView imgRightFore;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgCancel;
    RelativeLayout vTitle;

    TextView tvTitle;

    TextView tvMoney;

    RelativeLayout rlAliPay;

    RelativeLayout rlWxPay;

    RelativeLayout rlCustomer;

    private CloudMeetModel cloudMeetModel ;

    /**
     * Read from the launching intent's "usertype" extra and passed unchanged to openMeet; it is
     * null if the extra is absent.
     */
    private String usertype ;

    // 在线开会的缴费单号
    private String pay_sn ;

    /**
     * Created in initData and shared by both pay rows, each passing this activity as the callback
     * view.
     */
    private PayModel payModel ;

    private IWXAPI iwxapi; //微信支付api

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_meet_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    protected void initView() {
        DrawableUtil.toDrable(R.drawable.new_cancel_pg , 0 , 0 , 50 , 50 , imgCancel , 0);
        imgCancel.setOnClickListener(this);
        rlAliPay.setOnClickListener(this);
        rlWxPay.setOnClickListener(this);
        rlCustomer.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);

        // registerApp must run before sendReq in onSuccessWx, and both calls use the same app id
        // string.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        usertype = getIntent().getStringExtra("usertype") ;

        DrawableUtil.toDrable(R.drawable.xf_icon , 0 , 0 , 50 , 50 , imgRightFore , 0);
    }

    @Override
    protected void initData() {
        payModel = new PayModel();
        cloudMeetModel = new CloudMeetModel();
        // The reply comes back to openMeetSuc or openMeetEr, since this activity is the
        // OpenMeetView.
        cloudMeetModel.openMeet(usertype , this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_cancel:
                finish();
                break;
            case R.id.rl_ali_pay:
                // The second argument differs per channel, "2" here and "1" for WeChat below; the
                // reply lands in onSuccessAli or onErrorAli.
                payModel.getAliPay(pay_sn , "2" , this);
                break;
            case R.id.rl_wx_pay:
                payModel.getWxPay(pay_sn , "1" , this);
                break;
            case R.id.rl_customer:
                // Records the contact request; both of its callbacks are empty, so the menu below
                // opens whatever the outcome.
                cloudMeetModel.addMeetIntion(this);

                BottomMenu.show(new String[]{getString(R.string.copy_phone )})
                        .setMessage(getString(R.string.call_me ))
                        .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                            @Override
                            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                                // The menu has one item, so any tap puts this fixed number on the
                                // system clipboard under the label "Label".
                                ClipData clip = ClipData.newPlainText("Label", "4000000000");
                                // 将ClipData内容放到系统剪贴板里。
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cm.setPrimaryClip(clip);
                                return false;
                            }
                        }) ;
                break ;
            case R.id.img_right_fore:
                // Opens the shared content page in its CLOUD_MEET_OPEN mode, reached through the
                // icon set on imgRightFore.
                Intent intent = new Intent(this,OtherContentActivity.class) ;
                intent.putExtra("show_type" , OtherContentActivity.CLOUD_MEET_OPEN) ;
                startActivity(intent) ;
                break ;
        }
    }

    @Override
    public void openMeetSuc(OpenMeetResult openMeetResult) {
        OpenMeetResult.DataBean dataBean = openMeetResult.getData();
        pay_sn = dataBean.getPay_sn();
        // For example, an amount of 365 is shown as "365元/年".
        tvMoney.setText(dataBean.getAmount() + "元/年");
    }

    @Override
    public void openMeetEr(String str) {
        showToast(str);
    }

    /**
     * ali参数的请求
     */
    @Override
    public void onSuccessAli(AliPayResult aliPayResult) {
        final String payInfo = aliPayResult.getData().getOrder_string() ;

        // Only a non-empty order string starts a payment; an empty one ends here with no message
        // to the user.
        if (!payInfo.isEmpty()){
            Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(OnlineMeetPayActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                    // thread; true asks the SDK to show its loading view.
                    Map<String, String> result = alipay.payV2(payInfo, true);

                    // The result map travels in msg.obj under SDK_PAY_FLAG, so the toasts and
                    // screen changes happen on mHandler's thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
            };

            // 在后台线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onErrorAli(String errorStr) {
        showToast(errorStr);
    }

    /**
     * autoNum and paytype are only set here, so the result screen always receives 0 and "13".
     */
    private int autoNum = 0 ;
    private String paytype = "13";
    /**
     * payCode "1" marks success and also closes this screen, so going back from the result page
     * skips the paid form; any other code leaves this screen open for another try.
     */
    public void gotoPaySucorError(String payCode) {
        Intent payIntent = new Intent(this ,PaySucorErrorActivity.class) ;
        payIntent.putExtra("payCode" , payCode) ;
        payIntent.putExtra("pay_type" , paytype) ;
        payIntent.putExtra("autoNum" , autoNum) ;
        startActivity(payIntent) ;
        if (payCode.equals("1")){
            finish();
        }
    }

    /**
     * 支付reulst
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast(getString(R.string.pay_suc));

                        gotoPaySucorError("1") ;
                        LogUtils.log888(" ALI 1");
                    } else {
                        showToast(getString(R.string.pay_error));
                        gotoPaySucorError("2") ;
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {

                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Message codes for mHandler; in this class only SDK_PAY_FLAG is ever sent, from the Alipay
     * thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void onSuccessWx(WxPayResult wxPayResult) {
        WxPayResult.DataBean dataBean = wxPayResult.getData();

        // Copies the server-supplied fields one to one into the SDK request, with packageValue
        // coming from getPackageX; they are passed as received because the sign was computed over
        // them.
        PayReq request = new PayReq();
        request.appId = dataBean.getAppid();
        request.partnerId = dataBean.getPartnerid();
        request.prepayId = dataBean.getPrepayid();
        request.packageValue = dataBean.getPackageX();
        request.nonceStr = dataBean.getNoncestr();
        request.timeStamp = dataBean.getTimestamp();
        request.sign = dataBean.getSign();
        iwxapi.sendReq(request);
        // The screen closes right after the hand-off, so the WeChat payment outcome is not handled
        // in this activity.
        finish();
    }

    @Override
    public void onErrorWx(String errerStr) {
        showToast(errerStr);
    }

    @Override
    public void onErAddMeetIntion(String str) {

    }

    @Override
    public void onSucAddMeetIntion(AddMeetIntionResult result) {

    }
}
