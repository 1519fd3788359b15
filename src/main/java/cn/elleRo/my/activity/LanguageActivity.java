/*
 * Lets the user switch the app's language between English and Chinese. Views are injected right
 * after the base onCreate. initView connects the two language options and the back text to
 * onClick. onClick applies the chosen locale, recreates the other open activities so they show the
 * new language, and confirms with a toast.
 */
package cn.elleRo.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.ActivityManger;
import cn.elleRo.utils.LanguageUtil;

public class LanguageActivity extends BaseActivity implements View.OnClickListener {


    TextView tvSetEn;
    TextView tvSetCn;

    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout vTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void initView() {
        initListener();
        tvTitle.setText("多语言");
    }

    private void initListener() {
        tvSetEn.setOnClickListener(this);
        tvSetCn.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

        // Only a true result from updateLocale leads to the recreate and the toast; when it
        // returns false, the tap has no visible effect.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_set_en:
                if (LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_ENGLISH)) {
                    ActivityManger.getInstance().recreateAllOtherActivity(this);
                    ToastUtils.showToast(SampleApplicationLike.mInstance, "设置成功");
                }
                break;
            case R.id.tv_set_cn:
                if (LanguageUtil.updateLocale(this, LanguageUtil.LOCALE_CHINESE)) {
                    ActivityManger.getInstance().recreateAllOtherActivity(this);
                    ToastUtils.showToast(SampleApplicationLike.mInstance, "设置成功");
                }
                break;
        }

    }

}
