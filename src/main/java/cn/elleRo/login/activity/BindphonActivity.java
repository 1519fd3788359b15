/*
 * Binds a phone number to an account that arrived with an openid from another sign-in, then signs
 * the user in. The user picks a country code, requests a verification code, and submits phone,
 * code and an optional invitation code. LoginPresenter performs the requests and calls back into
 * onOtherBindSuccess or onError. On success the session values go into SPUtils, a login event is
 * posted, and the main screen replaces this one. initData relies on the presenter created in
 * initView.
 */
package cn.elleRo.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.StringUtils;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.login.LoginEvent;
import cn.elleRo.login.presenter.LoginPresenter;
import cn.elleRo.login.result.OtherBindResult;
import cn.elleRo.login.view.BindPhoneView;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.my.activity.OtherContentActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.push.PushModel;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.UIUtil;
import cn.elleRo.widget.SendCodeTextView;

import com.example.areacodelibrary.Country;
import com.example.areacodelibrary.PickActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BindphonActivity extends BaseActivity implements View.OnClickListener, BindPhoneView, EmptyView {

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
    @InjectView(R.id.iv_Agreement)
    ImageView ivAgreement;
    @InjectView(R.id.cbAgreement)
    AppCompatTextView cbAgreement;
    @InjectView(R.id.layoutAgreement)
    LinearLayout layoutAgreement;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.chose_country)
    AppCompatTextView choseCountry;
    @InjectView(R.id.choose_ll)
    LinearLayout chooseLl;
    @InjectView(R.id.invitation_code_et)
    EditText invitationCodeEt;
    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.img_right_three) TextView imgRightThree;
    @InjectView(R.id.img_right_one) TextView imgRightOne;
    @InjectView(R.id.img_right_two) TextView imgRightTwo;
    @InjectView(R.id.v_title) RelativeLayout vTitle;

    private LoginPresenter loginPresenter;
    /**
     * Toggled by the agreement icon and mirrored in the icon's selected state.
     */
    private boolean isAgreement = false;
    private String openid;
    private PushModel pushModel;
    private SPUtils spUtils;
    private String versionNmae;
    /**
     * Shown until a country is picked. phoneCode is prefixed directly onto the typed number; after
     * a pick it becomes "+" followed by the country code with no space.
     */
    private String phonecountry="中国";
    private String phoneCode="+ 86";

    @Override
    protected int getLayoutId() {

        return R.layout.activity_bindphon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @InjectView fields from this activity's layout; every view access below
        // depends on it.
        ButterKnife.inject(this);
    }

    @Override
    public void initView(){
        spUtils = SPUtils.getInstance(this);
        loginPresenter = new LoginPresenter();
        pushModel=new PushModel();
        // Sent with both the code request and the bind request; getStringExtra gives null if the
        // launching intent did not carry it.
        openid = getIntent().getStringExtra("openid");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        tvTitle.setText("绑定手机号");
        imgCancel.setOnClickListener(this);
        btnCode.setOnClickListener(this);  //获取验证码
        cbAgreement.setOnClickListener(this);   //底部登录协议
        tvLogin.setOnClickListener(this);

        ivAgreement.setOnClickListener(this);
        chooseLl.setOnClickListener(this);
        choseCountry.setText(phonecountry + "（" + phoneCode+ ")");
        // Version value passed to the presenter with the code request.
        versionNmae = UIUtil.getVersionCode();
    }

    @Override
    public void initData() {
        loginPresenter.setBindPhoneView(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Agreement:
                isAgreement = !isAgreement;
                ivAgreement.setSelected(isAgreement);
                break;
            case R.id.cbAgreement:
                Intent intent = new Intent(this, OtherContentActivity.class);
                intent.putExtra("show_type", OtherContentActivity.TYPE_REGISTERaGR);
                startActivity(intent);
                break;
            case R.id.img_cancel:
                finish();
                break;
            case R.id.btnCode: //验证码
                // The full number is built before the check, but only the typed part is tested, so
                // the country prefix alone never counts as a number.
                String phoneNumber =phoneCode+etPhone.getText().toString();
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("手机号不能为空！");
                    return;

                }
                // Puts the button into its own send-code state before the request goes out; the
                // request's outcome is not awaited here.
                btnCode.sendMessage();
                loginPresenter.getCode(phoneNumber, openid, versionNmae);
                break;

            case R.id.tv_login:

                phoneNumber = phoneCode+etPhone.getText().toString();
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("手机号不可为空！");
                    return;

                }

                if (StringUtils.isEmpty(etCode.getText().toString())) {
                    showToast("验证码不可为空！");
                    return;
                }
                String code=etCode.getText().toString();

                // "2" is passed as-is. The invitation code is trimmed and may be empty, while the
                // verification code is sent untrimmed.
                loginPresenter.OtherBindLogin(openid, "2", phoneNumber, invitationCodeEt.getText().toString().trim(), code,this);
                break;
            case R.id.choose_ll:
                // Request code 100 is matched in onActivityResult to read the picked country.
                startActivityForResult(new Intent(this, PickActivity.class), 100);
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onOtherBindSuccess(OtherBindResult result) {
        // Assumes getData() is non-null; the token, type, uid, cover, login flag and nickname are
        // written on every success.
        spUtils.putValue("sp_new_token", result.getData().getToken());
        spUtils.putValue("type", "1");
        spUtils.putValue("uid", result.getData().getUid());
        spUtils.putValue("c_uid", result.getData().getUid());
        spUtils.putValue("user_cover", result.getData().getHead_img());
        //标示登录成功了
        spUtils.putValue("login_succ", "1");
        spUtils.putValue("nick_name", result.getData().getNickname());
        if(!TextUtils.isEmpty(result.getData().getIntegral_desc())){
//           积分
            spUtils.putValue("integral", result.getData().getIntegral_desc());
        }

         //上传Registration到服务端
          pushModel.postPush(spUtils.getValue("registration_id",""),this);
        // EventBus listeners learn that a token is now stored. The main screen is then started and
        // this one finished, so back does not return here.
        EventBus.getDefault().post(new LoginEvent("TOKEN_MESSAGE"));
        startActivity(new Intent(this, MainProActivity.class));
        finish();
    }

    @Override
    public void onError(String msg) {
        // Presenter errors arrive as a message and are only shown as a toast; the entered fields
        // stay as they were.
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker returns the country as a JSON string, and a null parse leaves the current
            // name and prefix unchanged. For example, a country with code 44 sets phoneCode to
            // "+44" and shows its name followed by "（+44）".
            final Country country = Country.fromJson(data.getStringExtra("country"));

            if (country == null) {

                return;
            }

            phonecountry = country.name;
            phoneCode = "+"+country.code;

            choseCountry.setText(phonecountry+"（"+phoneCode+"）");


        }
    }

}
