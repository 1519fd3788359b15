/*
 * Loads one team work by its id and fills the card, the HTML content and the buttons from the
 * answer. The detail is kept in data, which share and edit need, so both do nothing until the
 * first load. Collecting, signing up and stopping all go through CoorModel. Each success toasts
 * the server message and reloads the detail, so the buttons always reflect the server's state. The
 * detail is also reloaded on every return to the screen.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.elleRo.R;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.AirCoorCollectResult;
import cn.elleRo.airport.result.CoorDetailResult;
import cn.elleRo.airport.result.JoinCoorResult;
import cn.elleRo.airport.result.TerminateCoorResult;
import cn.elleRo.airport.view.AirCoorCollectView;
import cn.elleRo.airport.view.CoorDetailView;
import cn.elleRo.airport.view.JoinCoorView;
import cn.elleRo.airport.view.TerminateCoorView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.SelectDialog;

/**
 * One team work ("work_id"): its card and content. Others sign up for it and collect it; its
 * owner edits it (AddCoorActivity, modify 1) or stops it. Share opens the project poster
 * (AllShareActivity, sharetype 4) with the loaded detail.
 */
public class CoorDetailActivity extends BaseActivity implements View.OnClickListener, CoorDetailView, JoinCoorView,
        AirCoorCollectView, TerminateCoorView {
    private TextView imgCancel;
    private TextView tvTitle;
    private TextView imgRightFore;
    private TextView tvCoorName;
    private TextView tvCoorTag;
    private TextView tvCoorStatus;
    private TextView tvCoorBudget;
    private TextView tvCoorPeople;
    private TextView tvCoorTime;
    private WebView coorContent;
    private TextView tvCoorCollect;
    private TextView tvCoorJoin;
    private TextView tvCoorModify;
    private TextView tvCoorStop;
    private CoorModel coorModel;
    private String work_id;
    /** The detail last loaded; null until the first answer. */
    private CoorDetailResult.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_detail;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgRightFore = (TextView) findViewById(R.id.img_right_fore);
        tvCoorName = (TextView) findViewById(R.id.tv_coor_name);
        tvCoorTag = (TextView) findViewById(R.id.tv_coor_tag);
        tvCoorStatus = (TextView) findViewById(R.id.tv_coor_status);
        tvCoorBudget = (TextView) findViewById(R.id.tv_coor_budget);
        tvCoorPeople = (TextView) findViewById(R.id.tv_coor_people);
        tvCoorTime = (TextView) findViewById(R.id.tv_coor_time);
        coorContent = (WebView) findViewById(R.id.coor_content);
        tvCoorCollect = (TextView) findViewById(R.id.tv_coor_collect);
        tvCoorJoin = (TextView) findViewById(R.id.tv_coor_join);
        tvCoorModify = (TextView) findViewById(R.id.tv_coor_modify);
        tvCoorStop = (TextView) findViewById(R.id.tv_coor_stop);
        tvTitle.setText("项目详情");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgRightFore.setText("分享");
        imgCancel.setOnClickListener(this);
        imgRightFore.setOnClickListener(this);
        tvCoorCollect.setOnClickListener(this);
        tvCoorJoin.setOnClickListener(this);
        tvCoorModify.setOnClickListener(this);
        tvCoorStop.setOnClickListener(this);
        // Every request on this screen uses this id. It is read once and never changes.
        work_id = getIntent().getStringExtra("work_id");
    }

    @Override
    protected void initData() {
        // coorModel is created here and used again by onRestart and the click handlers, so those
        // must not run before initData.
        coorModel = new CoorModel();
        coorModel.coorDetail(work_id, this);
    }

    /** Back from editing or sharing: shows the detail as it is now. */
    @Override
    protected void onRestart() {
        super.onRestart();
        coorModel.coorDetail(work_id, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                // Share passes the loaded detail itself, so nothing happens before the first
                // answer arrives.
                if (data != null) {
                    Intent intent = new Intent(this, AllShareActivity.class);
                    intent.putExtra("sharetype", "4");
                    intent.putExtra("coor_item", data);
                    startActivity(intent);
                }
                break;
            case R.id.tv_coor_collect:
                // Nothing changes on screen until the answer arrives. onSuccessCollect then
                // reloads the detail, which updates the button text.
                coorModel.coorCollect(work_id, this);
                break;
            case R.id.tv_coor_join:
                coorModel.JoinCoorPost(work_id, this);
                break;
            case R.id.tv_coor_modify:
                if (data != null) {
                    Intent intent = new Intent(this, AddCoorActivity.class);
                    intent.putExtra("modify", 1);
                    intent.putExtra("item", data);
                    startActivity(intent);
                }
                break;
            case R.id.tv_coor_stop:
                // Stopping needs confirmation. Only the positive button sends the request, and
                // both buttons close the dialog first.
                SelectDialog dialog = new SelectDialog(this);
                dialog.setTitle("确定终止该项目吗？")
                        .setMessage("终止后将不再接受报名")
                        .setPositive("终止")
                        .setNegtive("取消")
                        .setSingle(false)
                        .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                coorModel.terminateCoor(work_id, CoorDetailActivity.this);
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Status "0" means sign-up is open and "3" means stopped. Every other value, including null,
     * shows as ended.
     */
    private static String statusName(String status) {
        if ("0".equals(status)) {
            return "报名中";
        } else if ("3".equals(status)) {
            return "已终止";
        }
        return "已结束";
    }

    @Override
    public void onCoorDetailSuc(CoorDetailResult result) {
        // The answer's data must be non-null, because every line below reads it.
        data = result.getData();
        tvCoorName.setText(data.getName());
        tvCoorTag.setText(data.getTags());
        tvCoorStatus.setText(statusName(data.getStatus()));
        tvCoorBudget.setText("预算" + data.getBudget_amount() + "元");
        tvCoorPeople.setText("已报名" + data.getSignup_people() + "人，剩余名额" + data.getSurplus_num() + "人");
        tvCoorTime.setText("报名截止时间" + data.getSignup_end_time() + "天");
        // Null content is loaded as an empty page, so the WebView is cleared rather than keeping
        // the previous content.
        coorContent.loadDataWithBaseURL(null, data.getContent() == null ? "" : data.getContent(), "text/html", "utf-8", null);
        tvCoorCollect.setText(data.isIs_collect() ? "已收藏" : "收藏");
        // Only status "0" counts as open. It decides whether the owner can stop the work and
        // whether others can sign up.
        boolean open = "0".equals(data.getStatus());
        // The owner gets edit and, while the work is open, stop, but never sign-up. Everyone else
        // gets only sign-up.
        if (data.isIs_myself()) {
            tvCoorJoin.setVisibility(View.GONE);
            tvCoorModify.setVisibility(View.VISIBLE);
            tvCoorStop.setVisibility(open ? View.VISIBLE : View.GONE);
        } else {
            tvCoorModify.setVisibility(View.GONE);
            tvCoorStop.setVisibility(View.GONE);
            tvCoorJoin.setVisibility(View.VISIBLE);
            // Worked cases: already joined shows "已报名"; not joined with status "0" shows "立即报名";
            // not joined with status "3" shows "已终止".
            tvCoorJoin.setText(data.isIs_join() ? "已报名" : open ? "立即报名" : statusName(data.getStatus()));
            // Sign-up stays clickable only while the work is open and the user has not joined.
            tvCoorJoin.setEnabled(open && !data.isIs_join());
        }
    }

    @Override
    public void onCoorDetailError(String msg) {
        showToast(msg);
    }

    @Override
    public void onJoinCoorSuc(JoinCoorResult result) {
        showToast(result.getMsg());
        // Reloading, rather than editing the button locally, takes the joined state and remaining
        // places from the server.
        coorModel.coorDetail(work_id, this);
    }

    @Override
    public void onJoinCoorError(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessCollect(AirCoorCollectResult collectResult) {
        showToast(collectResult.getMsg());
        coorModel.coorDetail(work_id, this);
    }

    @Override
    public void onErrorCollect(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccTerminate(TerminateCoorResult result) {
        showToast(result.getMsg());
        coorModel.coorDetail(work_id, this);
    }

    @Override
    public void onErrorTerminate(String terminateError) {
        showToast(terminateError);
    }
}
