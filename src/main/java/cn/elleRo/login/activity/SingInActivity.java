/*
 * Drives phone sign-in: a first-run privacy dialog, a captcha page shown in a WebView, an SMS code
 * request and the final login. The captcha page's cookie is kept in cookieStr and sent as the
 * Cookie header of the SMS request, which is not sent at all while no cookie is held. The SMS
 * request goes straight through OkHttp. Login and the welcome refresh go through LoginPresenter,
 * which reports back through the LoginView and WelcomeView methods here. A successful login stores
 * the user profile and token in SPUtils, hands the push registration id to PushModel and opens
 * MainProActivity.
 */
package cn.elleRo.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.login.LoginEvent;
import cn.elleRo.login.presenter.LoginPresenter;
import cn.elleRo.login.result.CodeResult;
import cn.elleRo.login.result.LoginResult;
import cn.elleRo.login.result.OtherLoginResult;
import cn.elleRo.login.result.WelcomeResult;
import cn.elleRo.login.view.LoginView;
import cn.elleRo.login.view.WelcomeView;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.OtherContentActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.push.PushModel;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;
import cn.elleRo.utils.PrivacyDialog;
import cn.elleRo.utils.UIUtil;
import cn.elleRo.widget.SendCodeTextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.areacodelibrary.Country;
import com.example.areacodelibrary.PickActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SingInActivity extends AppCompatActivity implements
        LoginView, EmptyView, View.OnClickListener, WelcomeView {

    @InjectView(R.id.choose_ll)
    LinearLayout chooseLl;
    @InjectView(R.id.chose_country)
    AppCompatTextView choseCountry;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @InjectView(R.id.etCode)
    EditText etCode;
    @InjectView(R.id.btnCode)
    SendCodeTextView btnCode;
    @InjectView(R.id.layoutCode)
    LinearLayout layoutCode;

    @InjectView(R.id.tv_login)
    TextView tvLogin;

    private boolean isAgreement = false;
    LoginPresenter loginPresenter;
    SPUtils spUtils;
    private String type = "-1";
    /**
     * These are the default country name and dialling prefix. onActivityResult replaces both when
     * the picker returns a country, and phoneCode is prefixed to the typed number in both
     * getCodeVerify and login.
     */
    private String phonecountry = "中国";
    private String phoneCode = "+86";
    /**
     * The full international number is rebuilt on each code request or login; for example, "+86"
     * plus a typed "123" gives "+86123".
     */
    private String mPhone;

    private PushModel pushModel;

    /**
     * Holds the captcha page's cookie, set in getImgCode and again when the page finishes loading.
     * It must be non-null and non-empty before an SMS code can be requested.
     */
    private String cookieStr;
    private WebView webView;
    /**
     * Comes from the "test" preference. Only "1" selects SIGNIN_HOST; any other value, including
     * the default empty string, selects the test host.
     */
    private String formalOrTest;
    private EditText et_img_code;
    private String versionname;
    private ImageView img_code_two;
    private TextView tv_load;
    private boolean isCheckPrivacy = false;
    /**
     * The sign-in service host; the app.server setting points it at this machine.
     */
    private static final String SIGNIN_HOST = System.getProperty("app.server", "https://www.signin-service.example/index.php/");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_in);
        // The privacy dialog is built from its own views, so it can be shown before this
        // activity's fields are injected.
        check();
        // Binds the annotated fields. Every use of them below depends on this having run after
        // setContentView.
        ButterKnife.inject(this);
        formalOrTest = SPUtils.getInstance(this).getValue("test", "");
        loginPresenter = new LoginPresenter();
        // The presenter reports login and code results back through this activity's LoginView
        // methods.
        loginPresenter.setLoginView(this);
        spUtils = SPUtils.getInstance(this);
        // Prefills the number that onSuccess saved after the last successful login.
        String phone = spUtils.getValue("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }

        // The login button is enabled only while the SMS code field holds at least one character,
        // and clearing the field disables it again.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Until a country is picked, the label shows only the prefix, such as "+86";
        // onActivityResult later shows the name as well as the prefix.
        choseCountry.setText(phoneCode);
        versionname = UIUtil.getVersionCode();//获取当前版本号
        pushModel = new PushModel(); //推送
        // These views have no @InjectView field, so they are looked up directly.
        et_img_code = (EditText) findViewById(R.id.et_img_code);
        webView = (WebView) findViewById(R.id.get_img_code);//这个传cookie
        tv_load = (TextView) findViewById(R.id.tv_load);
        img_code_two = (ImageView) findViewById(R.id.img_code_two);
        // Every listener set here goes to onClick below, which switches on the view id.
        btnCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        chooseLl.setOnClickListener(this);
        et_img_code.setOnClickListener(this);
        tv_load.setOnClickListener(this);
        // Loads the captcha page as soon as the screen opens.
        getImgCode();
    }

    /**
     * Fits the captcha page to the WebView's width without scrollbars, loads it from the host
     * chosen by formalOrTest and captures its cookie. onSuccessful calls this again, which reloads
     * the page and re-reads cookieStr.
     */
    private void getImgCode() {
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);//取消滚动条
        webView.setHorizontalScrollBarEnabled(false);//取消滚动条
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放，默认为true
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        webView.getSettings().setJavaScriptEnabled(true);

        // The client keeps page loads inside this WebView rather than handing them to a browser,
        // and takes the captcha page's cookie once the page has loaded and set it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                cookieStr = CookieManager.getInstance().getCookie(url);
            }
        });
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Reads any cookie already stored for the captcha URL before the load starts; it may be
        // null on a first run, and onPageFinished overwrites it once loading ends. This read and
        // loadUrl pick the same host even though their conditions are written the other way round:
        // with formalOrTest "1" both use SIGNIN_HOST, and otherwise both use the test host.
        cookieStr = CookieManager.getInstance().getCookie(formalOrTest.equals("1") ?
                SIGNIN_HOST + "api/checkcode/index" :
                "https://test.signin-service.example/" + "api/checkcode/index");
        webView.loadUrl(!formalOrTest.equals("1") ?
                "https://test.signin-service.example/" + "api/checkcode/index" :
                SIGNIN_HOST + "api/checkcode/index");//加载图片

        LogUtils.log888(cookieStr + "webview ");
    }


    /**
     * On login success, announces the login on EventBus and saves the phone number, profile
     * fields, success flag and token in SPUtils. It then passes the stored push registration id to
     * PushModel.postPush and replaces this screen with MainProActivity.
     */
    @Override
    public void onSuccess(LoginResult result) {
        EventBus.getDefault().post(new LoginEvent("TOKEN_MESSAGE"));

        spUtils.putValue("type", "1"); //自有账号登录，
        spUtils.putValue("phone", etPhone.getText().toString());//保存手机号

        spUtils.putValue("user_cover", result.getData().getHead_img());
        // The same uid is written under both "uid" and "c_uid".
        spUtils.putValue("uid", result.getData().getUid());
        spUtils.putValue("c_uid", result.getData().getUid());
        spUtils.putValue("SpPosName", result.getData().getPosition_name());
        spUtils.putValue("SpCompanyName", result.getData().getCompany_name());
        spUtils.putValue("SpSex", result.getData().getSex());
        spUtils.putValue("login_succ", "1");  //登录成功标记
        spUtils.putValue("nick_name", result.getData().getNickname());
        // user_cover was already written above; this second write happens only for a non-null head
        // image.
        if (result.getData().getHead_img() != null) {  //保存头像
            spUtils.putValue("user_cover", result.getData().getHead_img());
        }
        spUtils.putValue("sp_new_token", result.getData().getToken());
        pushModel.postPush(spUtils.getValue("registration_id", ""), this);

        Intent intent = new Intent(SingInActivity.this, MainProActivity.class);
        // When is_first equals 1, new_user=true is added; any other value leaves the extra absent.
        if (result.getData().getIs_first() == 1) {
            intent.putExtra("new_user", true);
        }
        startActivity(intent);
        // Finishing removes the sign-in screen from the back stack, so pressing Back on the main
        // screen does not return here.
        SingInActivity.this.finish();
    }

    @Override
    public void onSuccessful(WelcomeResult result) {
        getImgCode();
    }


    @Override
    public void onError(String msg) {

    }

    /**
     * Calls the button's sendMessage when the presenter reports code success, the same call made
     * when the direct SMS request returns "200".
     */
    @Override
    public void onSuccessCode(CodeResult result) {
        btnCode.sendMessage();
    }

    @Override
    public void onErrorCode(String msg) {
        ToastUtils.showToast(this, msg);
        LogUtils.log888("获取验证码登录错误信息" + msg);
    }

    @Override
    public void onErrorSingin(String msg) {
        ToastUtils.showToast(this, msg);
    }


    @Override
    public void onOnteherLogin(OtherLoginResult result) {

    }

    @Override
    public void onSuccess(String loginResult) {

    }

    /**
     * Dispatches taps by view id. et_img_code has this listener but no case, so a tap on it does
     * nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCode:
                getCodeVerify();
                break;
            case R.id.choose_ll://选择手机国家
                Intent intent = new Intent(this, PickActivity.class);
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_load:
                loginPresenter.getWelcomeImg(this);
                break;
            case R.id.tv_login:
                if (DrawableUtil.isFastClick()) return;//防止双击
                login();
                break;
        }
    }

    /**
     * 获取验证码网络请求
     */
    private void getCodeVerify() {
        // mPhone is built before validation, so it changes even when a check below returns early.
        mPhone = phoneCode + etPhone.getText().toString();//国际编码
        String toString = et_img_code.getText().toString().trim();
        // The checks run in order: empty phone first, then empty image code, and only the first
        // failure is shown. Because of trim, input made only of whitespace counts as empty.
        if (etPhone.getText().toString().trim().length() == 0) {
            ToastUtils.showToast(this, "手机号不能为空！");
            return;
        }

        if (et_img_code.getText().toString().trim().length() == 0) {
            ToastUtils.showToast(this, "图形验证码不能为空！");
            return;
        }

        // A new OkHttpClient is created for each request, and the response is handled on OkHttp's
        // callback thread rather than the main thread.
        OkHttpClient okHttpClient = new OkHttpClient();

        // Sends the full international number, the app version and the trimmed image code as form
        // fields.
        FormBody requestBody = new FormBody.Builder()
                .add("phone", mPhone)
                .add("android_version", versionname)
                .add("verify", toString)
                .build();

        // Without a captcha cookie the request is never sent, and the user is told the image code
        // is wrong.
        if (cookieStr != null && cookieStr.length() > 0) {
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(!formalOrTest.equals("1") ?
                            "https://test.signin-service.example/" + "recruit/alisms/code" :
                            SIGNIN_HOST + "recruit/alisms/code")
                    .header("Cookie", cookieStr)
                    .post(requestBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is parsed as JSON with string fields code and msg, and only a code
                    // of "200" counts as success.
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    final String code = jsonObject.getString("code");
                    final String msg = jsonObject.getString("msg");
                    LogUtils.log888("CODE 码" + code + " 返回信息" + msg);
                    if (code.equals("200")) { //获取验证码成功！
                        btnCode.sendMessage();
                    } else {
                        LogUtils.log888(msg);
                        // Toasts touch the UI, so this callback posts them to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(SingInActivity.this, msg);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.log888("获取验证码请求失败" + e.getMessage());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(SingInActivity.this, "获取验证码失败，请检查网络");
                        }
                    });
                }

            });

        } else {
            ToastUtils.showToast(this, "图片验证码错误");
        }

    }


    /**
     * Handles only the country picker's result (request 100 with RESULT_OK); the picker returns
     * the country as JSON in the "country" extra. A null parse result keeps the previous
     * selection. For example, a country with code 44 sets phoneCode to "+44" and the label to its
     * name followed by "（+44）".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String countryJson = data.getStringExtra("country");
            Country country = Country.fromJson(countryJson);
            if (country == null) {
                return;
            }
            phonecountry = country.name;
            phoneCode = "+" + country.code;
            choseCountry.setText(phonecountry + "（" + phoneCode + "）");
        }
    }

    /**
     * Validates only the phone number; the SMS code is not checked here, though the button is
     * enabled only when the code field is non-empty. The presenter receives the full international
     * number, the trimmed code and an empty third argument.
     */
    public void login() {
        mPhone = phoneCode + etPhone.getText().toString();//国际编码
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast(this, "手机号不能为空！");
            return;
        }

        loginPresenter.login(mPhone, etCode.getText().toString().trim(), "");
    }

    /**
     * Shows the privacy dialog until it has been accepted once. "sp_privacy" defaults to false,
     * and only the Enter button sets it to true.
     */
    private void check() {
        isCheckPrivacy = SPUtils.getInstance(this).getValue("sp_privacy", false);
        if (!isCheckPrivacy) showPrivacy(this);
    }

    /**
     * Builds the consent dialog and colours, enlarges and makes clickable the two bracketed titles
     * in the notice. It sizes the dialog to 80% of the screen width, wires Exit to close the
     * activity and wires Enter to record consent.
     */
    private void showPrivacy(Context context) {
        PrivacyDialog dialog = new PrivacyDialog(SingInActivity.this);
        TextView tvPrivacyTs = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String string = "欢迎使用示例应用！为了保护您的隐私和使用安全，请您务必仔细阅读我们的《用户协议》及《隐私政策》。在确认充分理解并同意后再开始使用此应用。感谢！";
        int color = getResources().getColor(R.color.colorBlue);
        SpannableString spannedString = new SpannableString(string);
        // Offsets 34–40 and 41–47 (end exclusive) cover the two bracketed titles, 《用户协议》 and
        // 《隐私政策》, brackets included. Any change to the notice text means recounting these offsets.
        spannedString.setSpan(new ForegroundColorSpan(color), 34, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new ForegroundColorSpan(color), 41, 47, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // With the true flag, the size 18 is read in dp.
        spannedString.setSpan(new AbsoluteSizeSpan(18, true),34,40,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new AbsoluteSizeSpan(18, true),41,47,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Both clickable spans open OtherContentActivity with the same show_type value.
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SingInActivity.this, OtherContentActivity.class);
                intent.putExtra("show_type", OtherContentActivity.CLOUD_MEET_USER);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);  //去除超链接的下划线
            }
        }, 34, 40, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannedString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SingInActivity.this, OtherContentActivity.class);
                intent.putExtra("show_type", OtherContentActivity.CLOUD_MEET_USER);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 41, 47, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // A transparent highlight colour keeps a tapped link from showing a coloured background.
        tvPrivacyTs.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what delivers taps on the ClickableSpans to their onClick.
        tvPrivacyTs.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTs.setText(spannedString);

        Display display = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For example, a display 1080 pixels wide gives a dialog 864 pixels wide.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(layoutParams);
        // Exit records that consent is still missing and closes the sign-in screen, so the dialog
        // appears again on the next launch.
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtils.getInstance(SingInActivity.this).putValue("sp_privacy", false);
                SingInActivity.this.finish();
            }
        });

        // Enter stores consent, so check() skips the dialog on later launches.
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtils.getInstance(SingInActivity.this).putValue("sp_privacy", true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
