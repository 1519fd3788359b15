/*
 * Shows a paged list of a user's awards with pull-to-refresh and load-more, and lets the viewer
 * open, unlink or edit an entry. The user id, user type and a homepage flag come from the
 * launching Intent; initView reads them and builds the adapter, and every onResume reloads page 1
 * through MyPresenter.getUserAwards. The presenter answers through onSucAwards, onNoAwards or
 * onErrorAwards, which share the page counter with the load-more listener. Unlinking stores the
 * row position in delpos before calling deleteAwards, and sucdelAwards removes the row at that
 * position.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.adapter.UserAwardsAdapter;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.DeleteAwardsResult;
import cn.elleRo.my.result.UserAwardsResult;
import cn.elleRo.my.view.DeleteAwardsView;
import cn.elleRo.my.view.UserAwardsView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.List;

/**
 * 个人主页荣誉界面
 */
public class UserAwardsActivity extends BaseActivity implements
        View.OnClickListener, UserAwardsView, SwipeRefreshLayout.OnRefreshListener,DeleteAwardsView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView ryAwards;
    SwipeRefreshLayout swpAwards;
    Intent intent;
    private String userId;
    private String userType;
    /**
     * Created when the field is initialised, so it already exists when initView wires up the
     * listeners that call it.
     */
    private MyPresenter myPresenter = new MyPresenter();
    private UserAwardsAdapter userAwardsAdapter;
    /**
     * Page last requested: onRefresh resets it to 1, load-more raises it and a failed load-more
     * lowers it again, and the result callbacks use it to decide between replacing and appending
     * the list.
     */
    private int page = 1;
    /**
     * Label inside the adapter's empty view; setNoComment puts the placeholder image on it.
     */
    private TextView textView;
    /**
     * Taken from the "homepage" extra, defaulting to 0; only the value 1 shows the top-right
     * link/edit button.
     */
    private int homePage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_awardws;
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("user_id");
        userType = getIntent().getStringExtra("user_type");
        homePage = getIntent().getIntExtra("homepage", 0);
        // The spinner is turned on here, and each of the three result callbacks turns it off.
        swpAwards.setRefreshing(true);
        swpAwards.setOnRefreshListener(this);
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgRightFore.setOnClickListener(this);
        initAdapter();
        if (homePage == 1) {
            imgRightFore.setVisibility(View.VISIBLE);
            imgRightFore.setText("关联/编辑");
        } else {
            imgRightFore.setVisibility(View.GONE);
        }
        tvTitle.setText("荣誉");
    }

    private void initAdapter() {
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        // Empty view: a white RelativeLayout that fills the list and centres textView. It is built
        // with the application-wide instance rather than with this activity.
        RelativeLayout rl = new RelativeLayout(SampleApplicationLike.mInstance);
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);
        rl.addView(textView);
        userAwardsAdapter = new UserAwardsAdapter(0);
        ryAwards.setLayoutManager(new LinearLayoutManager(this));
        String type = SPUtils.getInstance(this).getValue("type", "");
        String u_id = SPUtils.getInstance(this).getValue("uid", "");
        // The adapter is marked as showing the signed-in user's own awards only when both the
        // stored type and the stored uid match the extras; a missing extra is null, so equals
        // returns false and the flag stays unset.
        if (type.equals(userType) && u_id.equals(userId)) {
            userAwardsAdapter.setIsmy(true);
        }
        userAwardsAdapter.setEnableLoadMore(true);
        userAwardsAdapter.setEmptyView(rl);
        ryAwards.setAdapter(userAwardsAdapter);
        // Load-more raises page before it requests, so the presenter is asked for the next page;
        // if that request fails, onErrorAwards lowers page again and the next scroll asks for the
        // same page.
        userAwardsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                myPresenter.getUserAwards(page, userId,userType, UserAwardsActivity.this);
            }
        });
        userAwardsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is fetched before the switch so that every child-click case works on the
                // same item.
                final UserAwardsResult.DataBean data = userAwardsAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl:
                        intent = new Intent(UserAwardsActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", data.getB_id());
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    // Asks for confirmation first. Only the OK button records the position in
                    // delpos and sends the delete for this row's b_id, and sucdelAwards later
                    // removes the row at delpos.
                    case R.id.tv_gl:
                        MessageDialog.build()
                                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                                .setTitle("是否解除该合作关联")
                                .setOkButton(getString(R.string.confirm_meet), new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        WaitDialog.dismiss();
                                        delpos=position;
                                        myPresenter.deleteAwards(data.getB_id(), UserAwardsActivity.this);
                                        return false;
                                    }
                                }).setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                WaitDialog.dismiss();
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.VERTICAL)
                                .setCancelable(false)
                                .show();


                        break;
                    // Opens AwardsChoiceActivity with this row's logo, company name, id and
                    // details for editing.
                    case R.id.tv_bianji:
                        intent = new Intent(UserAwardsActivity.this, AwardsChoiceActivity.class);
                        intent.putExtra("awardlogo", data.getLogo());
                        intent.putExtra("awardname", data.getCompany_name());
                        intent.putExtra("awardid", data.getB_id());
                        intent.putExtra("jiang", data.getDetails());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                startActivity(new Intent(this, GetAwardActivity.class));
                break;
        }
    }

    /**
     * The most recent page received from the presenter, and the list position picked for
     * unlinking.
     */
    List<UserAwardsResult.DataBean> data;
    int delpos;

    @Override
    public void onSucAwards(UserAwardsResult awardsResult) {
        data = awardsResult.getData();
        if (swpAwards != null) {
            swpAwards.setRefreshing(false);
        }
        // Page 1 replaces the list, and fewer than 10 items (for example 7) means there is no
        // further page, so load-more is ended; a null list skips the size check. Later pages are
        // appended and load-more is marked complete.
        if (page == 1) {
            userAwardsAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    this.userAwardsAdapter.loadMoreEnd();
                }
            }
        } else {
            this.userAwardsAdapter.addData(data);
            this.userAwardsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorAwards(String string) {
        // Only a failed load-more rolls the page back: if page 2 fails, page returns to 1 and the
        // next scroll asks for 2 again. A failed refresh at page 1 only stops the spinner.
        if (page > 1) {
            page--;
            this.userAwardsAdapter.loadMoreFail();
        }

        if (swpAwards != null) {
            swpAwards.setRefreshing(false);
        }
    }

    @Override
    public void onNoAwards() {
        if (swpAwards != null) {
            swpAwards.setRefreshing(false);
        }
        // An empty first page shows the placeholder image and clears the list, so the empty view
        // appears; an empty later page shows a toast and ends load-more.
        if (page == 1) {
            setNoComment();
            userAwardsAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            this.userAwardsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always starts again at page 1, which makes onSucAwards replace the list rather
        // than append to it.
        page = 1;
        myPresenter.getUserAwards(page, userId, userType,this);
    }

    /**
     * @Function 空白设置
     */
    private void setNoComment() {
        Drawable dra = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, dra, null, null);
        textView.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, including from GetAwardActivity or AwardsChoiceActivity,
        // reloads page 1 and replaces the list.
        onRefresh();
    }

    @Override
    public void sucdelAwards(DeleteAwardsResult data) {
        // Removes the row whose position the confirm button stored, without fetching the list
        // again.
        userAwardsAdapter.remove(delpos);
    }

    @Override
    public void errordelAwards(String str) {
        // Shows the presenter's message as a toast and leaves the row in place.
        showToast(str);
    }
}
