/*
 * Reads the order number, fee and verification kind from the launching intent and shows them. On
 * pay, it forwards the order to PayActivity and closes itself. The fields that initView fills are
 * read later by onClick, and the kind label shown here is reused as PayActivity's title line.
 */
package cn.elleRo.pay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

/**
 * The blue-V verification fee: shows what is verified (extra rzType 0 a person's real name, 1 a
 * company) and the fee (extra money, as the server sends it), and pays the verification order
 * (extra pay_sn) on PayActivity.
 */
public class CertificationBlueActivity extends BaseActivity implements View.OnClickListener {

    TextView imgCancel;
    TextView tvTitle;
    TextView tvRzType;
    TextView tvMoney;
    TextView tvPay;

    private String pay_sn;
    private String money;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_blue;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvRzType = findViewById(R.id.tv_rz_type);
        tvMoney = findViewById(R.id.tv_money);
        tvPay = findViewById(R.id.tv_pay);

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        tvPay.setOnClickListener(this);

        pay_sn = getIntent().getStringExtra("pay_sn");
        money = getIntent().getStringExtra("money");
        // Any rzType other than 1, including a missing extra (default 0), shows the personal
        // label.
        int rzType = getIntent().getIntExtra("rzType", 0);
        tvTitle.setText(getString(R.string.cert_blue_title));
        tvRzType.setText(getString(rzType == 1 ? R.string.cert_blue_company : R.string.cert_blue_person));
        // An empty or missing fee leaves the amount blank instead of a bare currency sign; "88"
        // shows as ¥88.
        tvMoney.setText(TextUtils.isEmpty(money) ? "" : "¥" + money);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_pay:
                // Without an order number there is nothing to pay, so the screen stays open.
                if (TextUtils.isEmpty(pay_sn)) {
                    showToast(getString(R.string.pay_no_order));
                    return;
                }
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("pay_sn", pay_sn);
                intent.putExtra("typename", tvRzType.getText().toString());
                try {
                    // A null money throws NullPointerException and text such as "abc" throws
                    // NumberFormatException, both RuntimeExceptions, so the extra is simply left
                    // out; "120.5" is sent as 120.5.
                    intent.putExtra("money", Double.parseDouble(money));
                } catch (RuntimeException e) {
                    // No readable fee: PayActivity shows none; the server charges the order's amount.
                }
                startActivity(intent);
                // Closing here means backing out of PayActivity returns to the screen before this
                // one.
                finish();
                break;
        }
    }
}
