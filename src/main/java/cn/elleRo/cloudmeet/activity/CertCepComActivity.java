/*
 * Screen offering two paths, scanning a code or editing a company. initView wires the close label
 * and both cards to onClick. Tapping the user card starts the scanner with REQUEST_CODE_SCAN, and
 * onActivityResult reads its text as JSON, takes the "b_id" value and opens ColleagueapplActivity
 * with it. The company card opens EditCompanyActivity directly and expects no result.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.activity.ColleagueapplActivity;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.utils.DrawableUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.zxing.CaptureActivity;

public class CertCepComActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code given to the scanner and checked again in onActivityResult to recognise its
     * reply.
     */
    public static final int REQUEST_CODE_SCAN = 1;
    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_right_three)
    TextView imgRightThree;
    @InjectView(R.id.img_right_one)
    TextView imgRightOne;
    @InjectView(R.id.img_right_two)
    TextView imgRightTwo;
    @InjectView(R.id.img_right_fore)
    TextView imgRightFore;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;
    @InjectView(R.id.iv_one)
    ImageView ivOne;
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.cardf_user)
    CardView cardfUser;
    @InjectView(R.id.iv_two)
    ImageView ivTwo;
    @InjectView(R.id.tv_quick)
    TextView tvQuick;
    @InjectView(R.id.cardf_company)
    CardView cardfCompany;

    @Override
    protected void initView() {
        imgCancel.setOnClickListener(this);
        // Gives the close label its cancel icon through DrawableUtil.
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        cardfUser.setOnClickListener(this);
        cardfCompany.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cert_cep_com;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.cardf_user:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            case R.id.cardf_company:
                startActivity(new Intent(this, EditCompanyActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result or missing data, e.g. backing out of the scanner, ends in the code_error
        // toast below; an OK result for any other request code does nothing.
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == REQUEST_CODE_SCAN) {
                String res = data.getStringExtra("SCAN_RESULT");
                JSONObject jsonObject;
                // Parse errors are caught and turned into null, so malformed scan text reaches the
                // same error toast as a null result instead of crashing the screen.
                try {
                    jsonObject = JSON.parseObject(res);
                } catch (RuntimeException e) {
                    jsonObject = null;
                }
                if (jsonObject == null) {
                    showToast(getString(R.string.code_error));
                    return;
                }
                // The b_id value, null if the key is absent, is forwarded as "uid"; "type" and
                // "contant" are always the fixed strings "2" and "3".
                String uid = jsonObject.getString("b_id");
                Intent intent = new Intent(CertCepComActivity.this, ColleagueapplActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("type", "2");
                intent.putExtra("contant", "3");
                startActivity(intent);
            }

        } else
            showToast(getString(R.string.code_error));
    }
}
