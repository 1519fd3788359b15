/*
 * Shows the entries of one notice in a list. The launching intent supplies two string extras.
 * initView binds the views and attaches an empty adapter, and initData passes those extras to
 * InterViewTagPresenter.noticedel with this activity as the callback. On success, sucNoticedel
 * fills the adapter and makes taps on a row's rl_all view open OtherNewUserActivity for that row's
 * user. initView must run before initData: noticedel reads type and notice_type, and sucNoticedel
 * uses the adapter that initView creates.
 */
package cn.elleRo.notify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.notify.adapter.NoticeDTLAdapter;
import cn.elleRo.notify.presenter.InterViewTagPresenter;
import cn.elleRo.notify.result.NoticeDetailResult;
import cn.elleRo.notify.view.NotcieDelView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class NoticeDTLActivity extends BaseActivity implements NotcieDelView, View.OnClickListener {

    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private RecyclerView mRecyNotice;

    /**
     * Both fields start empty and are overwritten in initView. getStringExtra returns null when
     * the intent lacks a key, so the presenter can receive null.
     */
    private String type = "";
    private String notice_type = "";
    private InterViewTagPresenter interViewTagPresenter;
    private NoticeDTLAdapter noticeDTLAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_d_t_l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        mVTitle = findViewById(R.id.v_title);
        mImgCancel = findViewById(R.id.img_cancel);
        mTvTitle = findViewById(R.id.tv_title);
        mImgRightThree = findViewById(R.id.img_right_three);
        mImgRightOne = findViewById(R.id.img_right_one);
        mImgRightTwo = findViewById(R.id.img_right_two);
        mImgRightFore = findViewById(R.id.img_right_fore);
        mRecyNotice = findViewById(R.id.recy_notice);

        // These two extras are sent unchanged to the presenter request in initData.
        type = getIntent().getStringExtra("type");
        notice_type = getIntent().getStringExtra("notice_type");

        LogUtils.log888(type + "   type");
        LogUtils.log888(notice_type + "  nottype");

        mTvTitle.setText("消息详情");
        // mImgCancel works as the back control: onClick finishes the activity when it is tapped.
        mImgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);

        // The adapter starts with no data and is filled only when sucNoticedel runs.
        noticeDTLAdapter = new NoticeDTLAdapter(0);
        mRecyNotice.setLayoutManager(new LinearLayoutManager(this));
        mRecyNotice.setAdapter(noticeDTLAdapter);
    }

    @Override
    protected void initData() {
        interViewTagPresenter = new InterViewTagPresenter();
        interViewTagPresenter.noticedel(type, notice_type, this);
    }

    @Override
    public void noNoticedel() {

    }

    @Override
    public void sucNoticedel(NoticeDetailResult result) {
        List<NoticeDetailResult.DataBean> data = result.getData();
        // setNewData replaces the list rather than appending to it, so a repeated success shows
        // only the latest entries.
        noticeDTLAdapter.setNewData(data);
        // The listener is registered again on every success. It fires only for child views the
        // adapter registered, which in NoticeDTLAdapter is rl_all alone.
        noticeDTLAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeDetailResult.DataBean item = noticeDTLAdapter.getItem(position);
                // The id check keeps any other registered child view from opening the profile.
                if (view.getId() == R.id.rl_all) {
                    Intent intent = new Intent(NoticeDTLActivity.this, OtherNewUserActivity.class);
                    // The row's uid and user_type are forwarded under the extra keys uid and type.
                    intent.putExtra("uid", item.getUid());
                    intent.putExtra("type", item.getUser_type());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void erNoticedel(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
        }
    }
}
