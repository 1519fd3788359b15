/*
 * Screen shown after a crash. It reads the crash configuration carried in its launching intent,
 * sets the title "出错了！" ("Something went wrong!") and draws the launcher icon into ivTou. A
 * restart button relaunches the app, and initData does nothing.
 */
package cn.elleRo.my.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

public class MyErrorActivity extends BaseActivity {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView btRestart;
    ImageView ivTou;
    /**
     * Crash configuration taken from the intent; it can be null, so it is checked before use.
     */
    private CaocConfig config;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_error;
    }

    @Override
    protected void initView() {
        //get the default or custom crash configuration
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        tvTitle.setText("出错了！");
        btRestart.setOnClickListener(v -> {
            // Restart runs only when there is a configuration with a restart activity class;
            // otherwise the tap does nothing.
            if (config != null && (config.getRestartActivityClass() != null)) {
                CustomActivityOnCrash.restartApplication(this, config);
            }
        });
        DrawableUtil.toRidius(30, R.mipmap.ic_launcher, ivTou, R.drawable.one_icon);
    }

}
