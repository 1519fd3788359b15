/*
 * Fills the about screen through three hooks: getLayoutId names the layout, initView makes the
 * back control close the screen, and initData writes the version line.
 */
package cn.elleRo.my.activity;

import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.UIUtil;

/**
 * About us, from Settings: the app's name, logo and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version line is a formatted string resource that takes UIUtil.getVersionCode() as
        // its one argument.
        tvVersion.setText(getString(R.string.ms_about_version, UIUtil.getVersionCode()));
    }
}
