package cn.elleRo.pay.activity;

import android.view.View;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

/**
 * The outcome of a payment, as the paying screen passes it in "payCode": "1" paid, anything else
 * not paid. The button closes it; after a failure that is back to the paying screen, which stayed
 * open.
 */
public class PaySucorErrorActivity extends BaseActivity implements View.OnClickListener {

    TextView imgCancel;
    TextView tvTitle;
    TextView tvPayState;
    TextView tvPayHint;
    TextView tvDone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_sucor_error;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvPayState = findViewById(R.id.tv_pay_state);
        tvPayHint = findViewById(R.id.tv_pay_hint);
        tvDone = findViewById(R.id.tv_done);

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        tvDone.setOnClickListener(this);

        boolean paid = "1".equals(getIntent().getStringExtra("payCode"));
        tvTitle.setText(getString(R.string.pay_result));
        tvPayState.setText(getString(paid ? R.string.pay_state_paid : R.string.pay_state_unpaid));
        tvPayHint.setText(getString(paid ? R.string.pay_hint_paid : R.string.pay_hint_unpaid));
        tvDone.setText(getString(paid ? R.string.pay_done : R.string.pay_retry));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.tv_done:
                finish();
                break;
        }
    }
}
