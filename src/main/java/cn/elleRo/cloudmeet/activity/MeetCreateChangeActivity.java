/*
 * Screen for opening meeting service, with an explanation header and a three-column grid filled
 * from the presenter's getExamineInfo("3") response, plus a free-time request made through
 * CloudMeetModel. Both requests are sent again on every onResume, so their callbacks can run many
 * times during the activity's life. The open button forwards the incoming usertype extra to
 * OnlineMeetPayActivity and closes this page.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetFreeTimeResult;
import cn.elleRo.cloudmeet.view.MeetFreeTimeView;
import cn.elleRo.main.adapter.PersonAndComAdapter;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.GetExamineInfoResult;
import cn.elleRo.main.view.GetExamineInfoView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;
import cn.elleRo.utils.LogUtils;

import java.util.List;

public class MeetCreateChangeActivity extends BaseActivity implements View.OnClickListener, MeetFreeTimeView, GetExamineInfoView {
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
    @InjectView(R.id.cardf_user)
    CardView cardfUser;
    @InjectView(R.id.iv_two)
    ImageView ivTwo;
    @InjectView(R.id.cardf_company)
    CardView cardfCompany;
    @InjectView(R.id.llformal)
    LinearLayout llformal;
    @InjectView(R.id.tt)
    TextView tt;
    @InjectView(R.id.tv_open)
    TextView tvOpen;
    @InjectView(R.id.tv_meet_num)
    TextView tvMeetNum;
    private CloudMeetModel cloudMeetModel;
    private MainPresenter mainPresenter;
    private MeetFreeTimeResult.DataBean meetTime;
    private String usertype;
    private TextView tv_ts_blue;
    private TextView tv_blue_bottom_content;
    private TextView tv_blue_top_content;
    private RecyclerView ry_blue;
    private PersonAndComAdapter personAndComAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_create_change;
    }

    @Override
    protected void initView() {
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        tvOpen.setOnClickListener(this);
        // Callers must pass a "usertype" extra, because it is dereferenced on the next line
        // without a null check.
        usertype = getIntent().getStringExtra("usertype");
        // A value of "1" gives the open_pep label; any other value gives open_com.
        if (usertype.equals("1")) {
            tvOpen.setText(getString(R.string.open_pep));
        } else {
            tvOpen.setText(getString(R.string.open_com));
        }
        tv_ts_blue = findViewById(R.id.tv_ts_blue);
        tv_blue_bottom_content = findViewById(R.id.tv_blue_bottom_content);
        tv_blue_top_content = findViewById(R.id.tv_blue_top_content);
        ry_blue = findViewById(R.id.ry_blue);
    }

    @Override
    protected void initData() {
        mainPresenter = new MainPresenter();
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.meetFreeTime(this);
        mainPresenter.getExamineInfo("3", this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                Intent intent = new Intent(this, OnlineMeetPayActivity.class);
                intent.putExtra("usertype", usertype);
                startActivity(intent);
                // Finishing here means that going back from the pay screen does not return to this
                // page.
                finish();
                break;
            case R.id.img_cancel:
                finish();

                break;
            default:
        }
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @InjectView fields stay null until inject runs, and it runs only after
        // super.onCreate.
        ButterKnife.inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are repeated each time the page resumes, including the first time, and
        // each call builds a new model and presenter.
        initData();
    }

    @Override
    public void sucMeetFreeT(MeetFreeTimeResult meetFreeTimeResult) {
        meetTime = meetFreeTimeResult.getData();
    }

    @Override
    public void erMeetFreeT(String s) {
    }

    @Override
    public void onNo() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void sucExamineInfo(GetExamineInfoResult getExamineInfoResult) {
        LogUtils.log888("FFFFFF");
        // The response's data is assumed to be non-null, since its fields are read right away.
        GetExamineInfoResult.DataBean data = getExamineInfoResult.getData();
        tv_ts_blue.setText(data.getTitle());
        tv_blue_top_content.setText(data.getDesc());
        tv_blue_bottom_content.setText(data.getEnd_desc());
        List<GetExamineInfoResult.DataBean.ListBean> list = data.getList();
        // This callback runs after every resume, so the check keeps spacing decorations from
        // piling up. The span count of 3 matches the GridLayoutManager set on the next line.
        if (ry_blue.getItemDecorationCount() == 0) {
            ry_blue.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        }
        ry_blue.setLayoutManager(new GridLayoutManager(this, 3));
        // A new adapter is created and attached on every response, replacing the previous one, and
        // it is then given the fresh list.
        personAndComAdapter = new PersonAndComAdapter(0);
        ry_blue.setAdapter(personAndComAdapter);
        personAndComAdapter.setNewData(list);
    }

    @Override
    public void errorExamineInfo(String s) {

    }
}
