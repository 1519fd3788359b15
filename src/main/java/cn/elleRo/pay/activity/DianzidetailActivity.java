/*
 * Shows a fixed electronic-invoice label and the total taken from the launching intent. The only
 * action closes the screen.
 */
package cn.elleRo.pay.activity;

import android.view.View;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import java.util.Locale;

/**
 * Details of the e-invoice being requested: its kind and the total of the chosen orders (extra
 * money, a double).
 */
public class DianzidetailActivity extends BaseActivity implements View.OnClickListener {

    TextView imgCancel;
    TextView tvTitle;
    TextView tvInvoiceType;
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dianzi_detail;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvInvoiceType = findViewById(R.id.tv_invoice_type);
        tvMoney = findViewById(R.id.tv_money);

        tvTitle.setText(getString(R.string.invoice_detail_title));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        tvInvoiceType.setText(getString(R.string.invoice_type_electronic));
        // The total is formatted to two decimals in the device locale, so 35.5 shows as 35.50元 and
        // a missing extra shows 0.00元. In locales that use a decimal comma, the point becomes a
        // comma.
        tvMoney.setText(String.format(Locale.getDefault(), "%.2f元", getIntent().getDoubleExtra("money", 0)));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_cancel) {
            finish();
        }
    }
}
