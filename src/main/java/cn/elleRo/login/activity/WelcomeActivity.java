package cn.elleRo.login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.login.presenter.LoginPresenter;
import cn.elleRo.login.result.WelcomeResult;
import cn.elleRo.login.view.WelcomeView;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.utils.DrawableUtil;

/**
 * Launcher and crash-restart target: shows the splash image from the welcome call, then routes by
 * the stored session: signed in ("login_succ" is "1" and a token is kept) to the main screen,
 * otherwise to the phone sign-in screen.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeView {

    /**
     * How long the splash stays before routing, in milliseconds.
     */
    private static final long SPLASH_MILLIS = 1500;

    ImageView ivWelcome;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        ivWelcome = findViewById(R.id.iv_welcome);
    }

    @Override
    protected void initData() {
        new LoginPresenter().getWelcomeImg(this);
        handler.postDelayed(this::route, SPLASH_MILLIS);
    }

    @Override
    public void onSuccessful(WelcomeResult welcomeResult) {
        if (welcomeResult.getData() != null && !TextUtils.isEmpty(welcomeResult.getData().getImg())) {
            DrawableUtil.toRidius(0, welcomeResult.getData().getImg(), ivWelcome, R.drawable.welcome_bg);
        }
    }

    private void route() {
        SPUtils spUtils = SPUtils.getInstance(this);
        boolean signedIn = "1".equals(spUtils.getValue("login_succ", ""))
                && !TextUtils.isEmpty(spUtils.getValue("sp_new_token", ""));
        startActivity(new Intent(this, signedIn ? MainProActivity.class : SingInActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
