package cn.elleRo.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.login.LoginEvent;
import cn.elleRo.login.presenter.LoginPresenter;
import cn.elleRo.login.result.CodeResult;
import cn.elleRo.login.result.LoginResult;
import cn.elleRo.login.result.OtherLoginResult;
import cn.elleRo.login.view.LoginView;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.push.PushModel;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sign-in host the app returns to when a session has expired: WeChat sign-in, or phone sign-in on
 * SingInActivity. WeChat asks the WeChat app for an authorization (which fails where WeChat isn't
 * installed); the authorization WeChat hands back is sent through LoginPresenter.OtherLogin. A bound
 * account is signed in here; an unbound one goes on to BindphonActivity (extra "openid"). A phone
 * sign-in posts LoginEvent, which closes this screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView, EmptyView, IWXAPIEventHandler {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    TextView tvTitle;
    TextView tvWxLogin;
    TextView tvPhoneLogin;

    private IWXAPI iwxapi;
    private LoginPresenter loginPresenter;
    private SPUtils spUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvWxLogin = findViewById(R.id.tv_wx_login);
        tvPhoneLogin = findViewById(R.id.tv_phone_login);
        tvTitle.setText(getString(R.string.login_title));
        tvWxLogin.setOnClickListener(this);
        tvPhoneLogin.setOnClickListener(this);

        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter();
        spUtils = SPUtils.getInstance(this);
        iwxapi.handleIntent(getIntent(), this);
    }

    /**
     * WeChat's answer to the authorization request arrives as a new intent for this screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wx_login:
                if (!iwxapi.isWXAppInstalled()) {
                    showToast(getString(R.string.login_wx_not_installed));
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                if (!iwxapi.sendReq(req)) {
                    showToast(getString(R.string.login_wx_failed));
                }
                break;
            case R.id.tv_phone_login:
                startActivity(new Intent(this, SingInActivity.class));
                break;
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * An authorization the user granted goes to the server (type "2" = WeChat), which resolves it to
     * the account; a refused or cancelled one signs nobody in.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginPresenter.OtherLogin(((SendAuth.Resp) baseResp).code, "2", this);
        } else {
            showToast(getString(R.string.login_wx_failed));
        }
    }

    @Override
    public void onOnteherLogin(OtherLoginResult otherResult) {
        OtherLoginResult.DataBean data = otherResult.getData();
        if (data == null) {
            showToast(otherResult.getMsg());
            return;
        }
        if (data.getIs_bind() != 1) {
            Intent intent = new Intent(this, BindphonActivity.class);
            intent.putExtra("openid", data.getUnionid());
            startActivity(intent);
            return;
        }
        // The same session keys SingInActivity writes on a phone sign-in.
        spUtils.putValue("type", "1");
        spUtils.putValue("user_cover", data.getHead_img());
        spUtils.putValue("uid", data.getUid());
        spUtils.putValue("c_uid", data.getUid());
        spUtils.putValue("SpPosName", data.getPosition_name());
        spUtils.putValue("SpCompanyName", data.getCompany_name());
        spUtils.putValue("SpSex", data.getSex());
        spUtils.putValue("login_succ", "1");
        spUtils.putValue("nick_name", data.getNickname());
        spUtils.putValue("sp_new_token", data.getToken());
        new PushModel().postPush(spUtils.getValue("registration_id", ""), this);

        startActivity(new Intent(this, MainProActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        finish();
    }

    @Override
    public void onErrorSingin(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
    }

    @Override
    public void onErrorCode(String msg) {
    }

    @Override
    public void onSuccessCode(CodeResult codeResult) {
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
