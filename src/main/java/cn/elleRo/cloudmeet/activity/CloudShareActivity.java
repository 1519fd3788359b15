/*
 * Shows the details of one meeting, passed in through intent extras. When the share area is
 * tapped, it reports the share to CloudMeetModel and moves on to MeetShareZyActivity. initView
 * makes the status bar dark and copies the time and count extras into their text views. It also
 * shows meet_zy cut to 14 characters and hands cover_img to DrawableUtil for ivBg. The
 * MeetShareView callbacks are empty, so this screen never waits for the share result.
 */
package cn.elleRo.cloudmeet.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetShareResult;
import cn.elleRo.cloudmeet.view.MeetShareView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

public class CloudShareActivity extends BaseActivity implements MeetShareView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    TextView tvMeetTime;
    TextView tvMeetPep;
    TextView tvMeetShare;
    TextView tvMeetPl;
    TextView tt;
    TextView tvZy;
    ImageView ivBg;
    RelativeLayout rlShare;
    /**
     * These values are read from the intent in initView; any extra missing from the intent stays
     * null.
     */
    private String meet_time;
    private String meet_pep_num;
    private String meet_share_num;
    private String meet_pl_num;
    private String cover_img;
    private String meet_zy;
    private String meetid;
    private CloudMeetModel cloudMeetModel;

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through CloudShareActivity$$ViewInjector, and initView reads those
        // fields.
        ButterKnife.inject(this);

    }

    @Override
    protected void initView() {
        setStatusBarColor(true);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg,
                0, 0, 50, 50,
                imgCancel, 0);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        meet_time = getIntent().getStringExtra("meet_time");
        meet_pep_num = getIntent().getStringExtra("meet_pep_num");
        meet_share_num = getIntent().getStringExtra("meet_share_num");
        meet_pl_num = getIntent().getStringExtra("meet_pl_num");
        cover_img = getIntent().getStringExtra("cover_img");
        meet_zy = getIntent().getStringExtra("meet_zy");
        meetid = getIntent().getStringExtra("meetid");
        tvMeetTime.setText(meet_time);
        tvMeetPep.setText(meet_pep_num);
        tvMeetShare.setText(meet_share_num);
        tvMeetPl.setText(meet_pl_num);
        // Example: a meet_zy of 20 characters shows its first 14 followed by "...", while one of
        // 14 or fewer is shown whole.
        if (LogUtils.strIsEmpty2(meet_zy)) {

            if (meet_zy.length() > 14) {
                tvZy.setText(meet_zy.substring(0, 14) + "...");
            } else {
                tvZy.setText(meet_zy);
            }

        }
        DrawableUtil.toRidius(0, cover_img, ivBg, R.drawable.one_icon);
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share is reported and the next screen started at once, without waiting for
                // shareSucMeet or ShareErMeet. finish then removes this screen, so going back from
                // MeetShareZyActivity skips it.
                cloudMeetModel.shareMeet(meetid,CloudShareActivity.this);
                Intent intent = new Intent(CloudShareActivity.this, MeetShareZyActivity.class);
                intent.putExtra("meetid",meetid);
                startActivity(intent);
                finish();

            }
        });

    }

    /**
     * Both result callbacks are empty, so success or failure of shareMeet has no visible effect
     * here.
     */
    @Override
    public void shareSucMeet(MeetShareResult meetShareResult) {

    }

    @Override
    public void ShareErMeet(String error) {

    }

    /**
     * 动态改变 StatusBar 背景颜色
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(boolean isDark) {
        // The color changes only on API levels above LOLLIPOP; on LOLLIPOP and below, the status
        // bar is left as it is. initView passes true, which picks the dark color.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (isDark) {
                getWindow().setStatusBarColor(Color.parseColor("#131728"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_share;
    }
}
