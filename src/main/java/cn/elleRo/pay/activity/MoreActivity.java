/*
 * Collects three free-text fields and, on save, posts them on the default EventBus, then closes.
 * Nothing comes back through an activity result, and cancelling posts no event at all.
 */
package cn.elleRo.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.pay.event.InvoiceEvent;
import cn.elleRo.utils.DrawableUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The optional parts of an e-invoice: remarks, the buyer's address and phone, and the bank and
 * account. Saving hands all three (empty when not filled) to ElectronicActivity as an InvoiceEvent.
 */
public class MoreActivity extends BaseActivity implements View.OnClickListener {

    TextView imgCancel;
    TextView tvTitle;
    EditText etBz;
    EditText etDz;
    EditText etKh;
    TextView tvSave;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_more;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        etBz = findViewById(R.id.et_bz);
        etDz = findViewById(R.id.et_dz);
        etKh = findViewById(R.id.et_kh);
        tvSave = findViewById(R.id.tv_save);

        tvTitle.setText(getString(R.string.invoice_more_title));
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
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
            case R.id.tv_save:
                // Each field is trimmed, so input of only spaces arrives as an empty string. The
                // three values must stay in the order InvoiceEvent's constructor expects, since
                // all are plain strings and a swap would not fail to compile.
                EventBus.getDefault().post(new InvoiceEvent(etBz.getText().toString().trim(),
                        etDz.getText().toString().trim(), etKh.getText().toString().trim()));
                // Finishing right after posting returns to the screen that opened this one.
                finish();
                break;
        }
    }
}
