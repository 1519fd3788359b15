/*
 * Lets the user pick a personal or company release and opens the release screen only when the
 * server's daily limit allows it. initData asks CompletePerenter for completion flags with the
 * arguments "1" and "2", and asks AirportModel for the user's account details. Those replies
 * arrive asynchronously and are kept in com, bcom and otherdata. Tapping a card records utype and
 * requests the daily limit. sucDailyLimit then uses utype and the stored values to open
 * WorksRelaseActivity or EditCompanyActivity, or only to show toasts.
 */
package cn.elleRo.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.activity.WorksRelaseActivity;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.DailyLimitResult;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.DailyLimitView;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.CompletePerenter;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.view.CompleteView;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

public class AllReleaseActivity extends BaseActivity implements View.OnClickListener, CompleteView, CompleteViewB, OtherUserView, DailyLimitView {
    @InjectView(R.id.iv_ones)
    ImageView ivOnes;
    @InjectView(R.id.card_user)
    CardView cardUser;
    @InjectView(R.id.iv_twos)
    ImageView ivTwos;
    @InjectView(R.id.card_company)
    CardView cardCompany;
    @InjectView(R.id.lltrial)
    LinearLayout lltrial;
    @InjectView(R.id.tv_type_name)
    TextView tvTypeName;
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
    private String itType;
    private Intent intent;
    /**
     * Set by onSuccess and onBSuccess. bcom stays false until the "2" completion reply arrives.
     */
    private boolean com;
    private boolean bcom;
    private CompletePerenter completePerenter;
    private AirportModel airportModel;
    /**
     * Null until onUserContant runs; companyWorkRelease returns early while it is null.
     */
    private OtherUserResult.DataBean otherdata;
    /**
     * Read when the daily-limit reply arrives, not when the card is tapped. After two quick taps
     * on different cards, the later tap decides the path for both replies.
     */
    private int utype = 1;//1、个人 2、企业

    @Override
    protected void initView() {
        // CustomBtPop sends "1" or "2" here.
        itType = getIntent().getStringExtra("itType");
        cardCompany.setOnClickListener(this);
        cardUser.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
    }

    @Override
    protected void initData() {
        completePerenter = new CompletePerenter();
        // Both requests go out together, and their replies set com and bcom in whatever order they
        // arrive.
        completePerenter.complete("1", this);
        completePerenter.bcomplete("2", this);
        String uid = SPUtils.getInstance(this).getValue("c_uid", "");
        LogUtils.log888(uid + "   idididid");
        // Only "1" picks the first heading; any other itType, including "2", gets the second.
        if (itType.equals("1")) tvTypeName.setText("\u53d1\u5e03\u4f5c\u54c1");
        else tvTypeName.setText("\u53d1\u5e03\u9879\u76ee");
        airportModel = new AirportModel();
        airportModel.getOtherUser(uid, "1", "2", this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @InjectView fields through AllReleaseActivity$$ViewInjector.inject; until this
        // runs those fields are null.
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_release;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.card_user:
                // utype is set before the request so that sucDailyLimit can choose the path. The
                // string passed to dailyLimit matches it.
                utype = 1;
                airportModel.dailyLimit("1", this);
                break;
            case R.id.card_company:
                utype = 2;
                airportModel.dailyLimit("2", this);
                break;
        }
    }

    /**
     * @Description 企业发布
     */
    private void companyWorkRelease(DailyLimitResult.DataBean dailyLimitResult) {
        // When bcom is false, including before onBSuccess has replied, the user is sent to
        // EditCompanyActivity instead of releasing.
        if (bcom) {
            // Until onUserContant has stored otherdata, a tap does nothing. Only the value "1"
            // permits a brand release.
            if (otherdata == null) {
                return;
            }
            if (otherdata.getIs_b_admin().equals("1")) {
                intent = new Intent(this, WorksRelaseActivity.class);
                intent.putExtra("usertype", "2");
                // The daily-limit data travels as an extra, so DailyLimitResult.DataBean must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("daily", dailyLimitResult);
                startActivity(intent);
            } else {
                showToast("\u60a8\u597d\u60a8\u4e0d\u662f\u7ba1\u7406\u5458\u6ca1\u6709\u54c1\u724c\u53d1\u5e03\u6743\u9650");
            }

        } else {
            intent = new Intent(this, EditCompanyActivity.class);
            startActivity(intent);
        }
    }

    /**
     * @Description 个人发布
     */
    private void perWorkRelease(DailyLimitResult.DataBean dailyLimitResult) {
        // The personal path always sends usertype "1", and it has no completion or admin check.
        intent = new Intent(this, WorksRelaseActivity.class);
        intent.putExtra("usertype", "1");
        intent.putExtra("daily", dailyLimitResult);
        startActivity(intent);
    }

    @Override
    public void onNoLog() {

    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(CompleteResult completeResult) {
        com = completeResult.getData().isIs_complete();

    }

    @Override
    public void onBSuccess(CompleteResult completeResult) {
        bcom = completeResult.getData().isIs_complete();
    }


    @Override
    public void onUserContant(OtherUserResult result) {
        otherdata = result.getData();
    }

    @Override
    public void sucDailyLimit(DailyLimitResult dailyLimitResult) {
        DailyLimitResult.DataBean data = dailyLimitResult.getData();
        // Either true flag opens the release screen once, and every false flag shows its own toast.
        if (data.isIs_works() || data.isIs_dynamic()) {
            if (utype == 1) {
                perWorkRelease(data);
            } else {
                companyWorkRelease(data);
            }
        }
        // Example: is_works true and is_dynamic false opens the release screen and also shows the
        // second toast. Both false shows both toasts and opens nothing.
        if (!data.isIs_works()) {
            showToast("\u60a8\u597d\u5f53\u65e5\u4f5c\u54c1\u53d1\u5e03\u6b21\u6570\u5df2\u7528\u5b8c");
        }
        if (!data.isIs_dynamic()) {
            showToast("\u60a8\u597d\u5f53\u65e5\u52a8\u6001\u53d1\u5e03\u6b21\u6570\u5df2\u7528\u5b8c");
        }
    }

    @Override
    public void errorDailyLimit(String msg) {
        // Only the message is shown and utype keeps the tapped value, so tapping a card again
        // repeats the request.
        showToast(msg);
    }

    @Override
    public void onNoData(String message) {

    }
}
