/*
 * Shows the confirmation after a submission and offers three exits: finish back to the main
 * screen, view the sign-up details, or pay. work_id and pay_sn arrive in the intent and are passed
 * on unchanged to whichever screen the user opens.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.fragment.RevisionAirportFragment;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.activity.MainProActivity;
import cn.elleRo.pay.activity.PayActivity;

/**
 * 提交志愿成功
 */
public class CoorSuccessActivity extends BaseActivity implements View.OnClickListener {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView viewDetails;
    TextView fundsManaged;
    private RevisionAirportFragment revisionAirportFragment;
    /**
     * Read from the intent in initView. Either may be null if the caller left it out, and is then
     * forwarded as null.
     */
    private String work_id, pay_sn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_success;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        revisionAirportFragment = new RevisionAirportFragment();
        viewDetails.setOnClickListener(this);
        fundsManaged.setOnClickListener(this);
        imgRightFore.setText("完成");
        imgRightFore.setOnClickListener(this);
        work_id = getIntent().getStringExtra("work_id");
        pay_sn = getIntent().getStringExtra("pay_sn");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Done opens MainProActivity with FLAG_ACTIVITY_NEW_TASK and closes this screen.
            case R.id.img_right_fore://完成
                Bundle bundle = new Bundle();
                bundle.putInt("chooseTab", 2);
                revisionAirportFragment.setArguments(bundle);
                Intent intents = new Intent(this, MainProActivity.class);
                intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intents);
                finish();
                break;
            // This screen stays open, so going back from the details screen returns here.
            case R.id.view_details://查看报名信息
                Intent intent = new Intent(this, CoorDetailActivity.class);
                intent.putExtra("work_id", work_id);
                startActivity(intent);
                break;
            // Opens PayActivity with pay type "4", work_id and pay_sn; this screen stays open
            // beneath it.
            case R.id.funds_managed://支付
                Intent intent1 = new Intent(this, PayActivity.class);
                intent1.putExtra("paytype", "4");
                intent1.putExtra("work_id", work_id);
                intent1.putExtra("pay_sn", pay_sn);
                startActivity(intent1);
                break;
        }
    }
}
