/*
 * Shows the user's subscribed labels and lets them open or unsubscribe each one. onCreate builds
 * the views, adapter and click handling. onResume calls initData, which creates the CoorModel and
 * requests the list, so the list reloads each time the screen returns to the foreground, for
 * example after CoorLabelSearchActivity. Results arrive in onSucMySubLabel. A confirmed
 * unsubscribe calls cancelSubLabel, and on success sucCancelSub reloads the list and rebuilds the
 * screen.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.adapter.MySubLabelAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.CancelSubLabResult;
import cn.elleRo.airport.result.MySubLabelResult;
import cn.elleRo.airport.view.CancelSubLabView;
import cn.elleRo.airport.view.MySubLabelView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MySubProLabelActivity extends BaseActivity implements MySubLabelView, CancelSubLabView {
    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private RecyclerView mMySubLabelRy;
    private CoorModel coorModel;
    private MySubLabelAdapter mySubLabelAdapter;
    private int subpos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before the first onResume, so the adapter exists before initData's request
        // can deliver data.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }


    @Override
    protected void initView() {
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mMySubLabelRy = (RecyclerView) findViewById(R.id.my_sub_label_ry);
        mTvTitle.setText("订阅标签管理");
        mImgCancel.setOnClickListener(view -> {
            finish();
        });

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);
        DrawableUtil.toDrable(R.drawable.set_pro_label, 0, 0, 50, 50, mImgRightFore, 0);
        mImgRightFore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MySubProLabelActivity.this, CoorLabelSearchActivity.class);
                startActivity(intent);
            }
        });
        mySubLabelAdapter = new MySubLabelAdapter(0);
        mMySubLabelRy.setLayoutManager(new LinearLayoutManager(this));
        mMySubLabelRy.setAdapter(mySubLabelAdapter);
        mySubLabelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MySubLabelResult.DataBean dataBean = mySubLabelAdapter.getItem(position);
                int i = view.getId();
                if (i == R.id.iv_coor_sub) {//取消订阅
                    subpos = position;
                    CommonDialog commonDialog = new CommonDialog(MySubProLabelActivity.this);
                    // The confirm listener captures the tapped item's dataBean, so the label id
                    // sent is fixed at tap time. It reads coorModel when pressed, and initData has
                    // already set that field in onResume.
                    commonDialog.setOnConfirmListener(view1 -> {
                        coorModel.cancelSubLabel(dataBean.getLabel_id(), MySubProLabelActivity.this);
                        commonDialog.dismiss();
                    });
                    commonDialog.cancelProSub();
                } else if (i == R.id.rl_coor) {
                    Intent intent = new Intent(MySubProLabelActivity.this, CoorLabelActivity.class);
                    intent.putExtra("topic_id", dataBean.getLabel_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each call creates a new CoorModel, so later unsubscribe confirmations use the newest
        // model.
        coorModel = new CoorModel();
        coorModel.mySubLabel(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sub_pro_label;
    }

    //获取订阅标签成功
    @Override
    public void onSucMySubLabel(MySubLabelResult mySubLabelResult) {
        List<MySubLabelResult.DataBean> data = mySubLabelResult.getData();
        // Null data leaves the current list in place rather than clearing it.
        if (data != null) {
            mySubLabelAdapter.setNewData(data);
        }
    }

    /**
     * The failure and no-data callbacks are empty, so the list keeps its content and nothing is
     * shown.
     */
    @Override
    public void onErrorMySubLabel(String message) {

    }

    @Override
    public void onNoMySubLabel() {

    }

    //取消订阅成功
    @Override
    public void sucCancelSub(CancelSubLabResult result) {
        // initData requests the list again, then initView finds the views again and replaces
        // mySubLabelAdapter with a new, empty adapter. onSucMySubLabel fills whichever adapter the
        // field holds when the response arrives.
        initData();

        initView();
    }

    @Override
    public void errorCancelSub(String message) {

    }
}
