/*
 * Shows another user's profile and lets the viewer approve, refuse or apply, depending on the
 * contant extra. initView reads uid, contant and type from the intent and sets up the buttons.
 * initData asks AirportModel for the profile, which arrives in onUserContant and fills the views.
 * Taps on confirm or refuse send the choice through MyColleaguePerenter and then close the screen.
 * A tap on the avatar opens an image preview.
 */
package cn.elleRo.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.InjectView;

import cc.shinichi.library.ImagePreview;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.OtherUserResult;
import cn.elleRo.airport.view.OtherUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.login.activity.SingInActivity;
import cn.elleRo.main.presenter.MyColleaguePerenter;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;

public class ColleagueapplActivity extends BaseActivity implements OtherUserView, View.OnClickListener, EmptyView {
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
    @InjectView(R.id.re_img_head)
    ImageView reImgHead;
    @InjectView(R.id.re_tv_name)
    AppCompatTextView reTvName;
    @InjectView(R.id.re_tv_time_edu)
    AppCompatTextView reTvTimeEdu;
    @InjectView(R.id.re_tv_address)
    AppCompatTextView reTvAddress;
    @InjectView(R.id.re_tv_introduce_myself)
    AppCompatTextView reTvIntroduceMyself;
    @InjectView(R.id.confirm)
    TextView confirm;
    @InjectView(R.id.refuse)
    TextView refuse;
    @InjectView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Mode from the intent: "0" is view only, "1" is approve or refuse, and any other value is
     * apply. It is compared with equals, so it must not be null.
     */
    private String contant;

    private MyColleaguePerenter myColleaguePerenter;

    private AirportModel airportModel;
    private TextView original_position;
    private String uid;
    private String type;
    @InjectView(R.id.tv_place)
    TextView tvPlace;
    /**
     * Profile from onUserContant; null until it arrives, which the avatar click checks before
     * using it.
     */
    private OtherUserResult.DataBean data;

    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_colleagueappl;
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        contant = getIntent().getStringExtra("contant");
        type = getIntent().getStringExtra("type");
        // Not an injected field, so it is looked up here.
        original_position = (TextView) findViewById(R.id.original_position);
        airportModel = new AirportModel();
        myColleaguePerenter = new MyColleaguePerenter();
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        refuse.setOnClickListener(this);
        confirm.setOnClickListener(this);
        reImgHead.setOnClickListener(this);
        // The back arrow closes the screen directly instead of going through onClick.
        imgCancel.setOnClickListener(v -> finish());


        // Both buttons are hidden first; the branches below show only the ones the mode needs.
        refuse.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);

        if (contant.equals("0")) {
            refuse.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        } else if (contant.equals("1")) {
            refuse.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            confirm.setText("确认通过");
            refuse.setText("拒绝");
        } else {
            refuse.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
            confirm.setText("申请");
        }

    }

    @Override
    public void initData() {
        // Results arrive through this activity's OtherUserView callbacks.
        airportModel.getOtherUser(uid, type, "2", this);
    }

    @Override
    public void onUserContant(OtherUserResult otherUserResult) {
        data = otherUserResult.getData();
        // Fills each profile row from the returned data; the title shows the user's name as well.
        DrawableUtil.loadCircle(this, data.getHead_img(), reImgHead);
        reTvName.setText(data.getName());
        reTvTimeEdu.setText(data.getDesc());
        reTvAddress.setText(data.getArea_code());
        reTvIntroduceMyself.setText(data.getContent());
        tvTitle.setText(data.getName());
        original_position.setText(data.getWork_desc());
    }


    @Override
    public void onSuccess(String info) {
        showToast(info);
    }

    @Override
    public void onError(String errorInfo) {
        showToast(errorInfo);
    }

    @Override
    public void onNoData(String info) {
        showToast(info);
    }

    @Override
    public void onNoLog() {
        // Opens sign-in in a fresh task and clears this one, so Back cannot return here.
        startActivity(new Intent(SampleApplicationLike.mInstance, SingInActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.re_img_head:
                if (data == null) {
                    break;
                }
                String replace;
                // Cuts the address at its last "-" before previewing it, so a.jpg-small becomes
                // a.jpg; an address without "-" is used as is.
                if (data.getHead_img().contains("-")) {
                    replace = data.getHead_img().substring(0, data.getHead_img().lastIndexOf("-"));
                } else {
                    replace = data.getHead_img();
                }
                ImagePreview.getInstance().setContext(this).setIndex(0).setImage(replace).start();
                break;
            case R.id.confirm:
                // Mode "0" sends nothing; in every mode the screen closes at once, without waiting
                // for the request's answer.
                if (contant.equals("0")) {
                    // 仅查看，不提交
                } else if (contant.equals("1")) {
                    // Approval sends status "1" for uid; the refuse button sends "2" through the
                    // same call.
                    myColleaguePerenter.modifyCompany(uid, "1", this);
                } else {
                    myColleaguePerenter.postCompany(uid, this);
                }
                this.finish();
                break;
            case R.id.refuse:
                // refuse is visible only in mode "1", so this branch is reached only there.
                myColleaguePerenter.modifyCompany(uid, "2", this);
                this.finish();
                break;
        }
    }


}
