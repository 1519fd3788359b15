/*
 * Lets the user start creating an online meeting either personally (card_user) or for a company
 * (card_company). initData requests meeting-permission flags through CloudMeetModel and the
 * current user's profile through AirportModel. Their callbacks store the results in meetTime and
 * otherdata. onResume calls initData again, so the flags are fetched anew each time the screen
 * returns to the front. onClick routes each card from these fields: unverified users go to a
 * verification screen, users allowed to add meetings go to CreateOnlineDesActivity, and the rest
 * go to MeetCreateChangeActivity.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetFreeTimeResult;
import cn.elleRo.cloudmeet.view.MeetFreeTimeView;
import cn.elleRo.utils.DrawableUtil;

/**
 * 网络会议
 */
public class CreateOnlineMeetActivity extends BaseActivity implements View.OnClickListener, MeetFreeTimeView, OtherUserView {

    /**
     * These fields are package-private so the generated injector can assign them.
     * ButterKnife.inject in onCreate fills them.
     */
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    ImageView ivOnes;
    CardView cardUser;
    ImageView ivTwos;
    CardView cardCompany;
    LinearLayout lltrial;
    TextView tvMeetNum;
    private AirportModel airportModel;
    /**
     * Stays null until sucMeetFreeT arrives. While it is null, taps on either card do nothing.
     */
    private MeetFreeTimeResult.DataBean meetTime;
    private CloudMeetModel cloudMeetModel;
    /**
     * Stays null until onUserContant arrives. The company route needs it to read the admin flag.
     */
    private OtherUserResult.DataBean otherdata;


    @Override
    protected void initView() {
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        cardUser.setOnClickListener(this);
        cardCompany.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.meetFreeTime(this);

        // The user id is read from shared preferences under "c_uid", with an empty string as the
        // default.
        String uid = SPUtils.getInstance(this).getValue("c_uid", "");
        airportModel = new AirportModel();
        airportModel.getOtherUser(uid, "1", "2", this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_cancel) {
            finish();
        } else if (id == R.id.card_user) {
            // Ignores taps that arrive before the flags have loaded.
            if (meetTime == null) {
                return;
            }
            // Personal route. If the user is not examined, RealNameActivity opens. If examined and
            // allowed to add meetings, CreateOnlineDesActivity opens with valueType "1" and this
            // screen closes. If examined but not allowed, MeetCreateChangeActivity opens with
            // usertype "1" and this screen stays underneath.
            if (meetTime.isUser_examine()) {
                if (meetTime.isUser_is_add_meeting()) {
                    Intent intent = new Intent(this, CreateOnlineDesActivity.class);
                    intent.putExtra("valueType", "1");
                    startActivity(intent);
                    finish();
                } else {

                    Intent intent = new Intent(this, MeetCreateChangeActivity.class);
                    intent.putExtra("usertype", "1");
                    startActivity(intent);
                }

            } else {
                startActivity(new Intent(this, RealNameActivity.class));
            }
        } else if (id == R.id.card_company) {
            if (meetTime == null) {
                return;
            }
            // The company route mirrors the personal one with "2" and CertCepComActivity for
            // verification. It also needs the loaded profile to report is_b_admin "1"; otherwise
            // it shows a toast.
            if (meetTime.isBuser_examine()) {
                if (meetTime.isBuser_is_add_meeting()) {
                    if (otherdata == null) {
                        return;
                    }
                    if (otherdata.getIs_b_admin().equals("1")) {
                        Intent intent = new Intent(this, CreateOnlineDesActivity.class);
                        intent.putExtra("valueType", "2");
                        startActivity(intent);
                        finish();
                    }else {
                        showToast(getString(R.string.no_administrator));
                    }
                } else {
                    Intent intent = new Intent(this, MeetCreateChangeActivity.class);
                    intent.putExtra("usertype", "2");
                    startActivity(intent);
                }
            } else {
                startActivity(new Intent(this, CertCepComActivity.class));
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_online_meet;
    }

    @Override
    public void sucMeetFreeT(MeetFreeTimeResult result) {
        meetTime = result.getData();
        // Clears the meeting-count label whenever the flags arrive.
        tvMeetNum.setText("");
    }


    @Override
    public void erMeetFreeT(String error) {
        showToast(error);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNoData(String error) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initData runs on every resume, both models are recreated and both requests are
        // sent again.
        initData();
    }

    @Override
    public void onUserContant(OtherUserResult result) {
        otherdata = result.getData();
    }

    @Override
    public void onNoLog() {

    }

    @Override
    public void onNo() {

    }

    @Override
    public void onLogin() {

    }
}
