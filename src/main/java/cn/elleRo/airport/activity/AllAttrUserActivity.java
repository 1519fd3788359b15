/*
 * Shows a paged list of users from AirportModel.getAllAttrUser, with pull-to-refresh, load-more,
 * taps that open a user's profile, and follow or unfollow toggles. The page field is shared state:
 * onRefresh resets it to 1, the load-more listener increments it, and the result callbacks use it
 * to decide between replacing and appending. The error callback also rolls it back. A follow tap
 * flips the row's is_follow flag before the request is sent and records the row in follpos.
 * onFollowSucc then redraws that row, and onFollowError flips the flag back.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.AllAttuAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AllattrUserResult;
import cn.elleRo.airport.view.GetAllAttrUserView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AllAttrUserActivity extends BaseActivity implements GetAllAttrUserView
        , SwipeRefreshLayout.OnRefreshListener, FollowView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView autoRecy;
    SwipeRefreshLayout swpAuto;
    private AirportModel airportModel;
    private AllAttuAdapter allAttuAdapter;
    private MyPostFollowPre myPostFollowPre;

    /**
     * Holds the row of the latest follow tap, and both follow callbacks act on this index.
     */
    private int follpos;

    private TextView textView;
    /**
     * The page number is 1-based, and it is what the next getAllAttrUser call asks for.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The spinner shows from the start and is cleared by whichever result callback arrives
        // first.
        swpAuto.setRefreshing(true);
        swpAuto.setOnRefreshListener(this);
        initAdapter();
        tvTitle.setText("优秀品牌");
        imgCancel.setOnClickListener(v -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
    }

    private void initAdapter() {
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout rr = new RelativeLayout(BaseApplication.getInstance());
        rr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rr.setBackgroundColor(Color.WHITE);
        rr.addView(textView);

        allAttuAdapter = new AllAttuAdapter(0);

        autoRecy.setLayoutManager(new LinearLayoutManager(this));
        // When the list nears its end, the load-more listener bumps page and calls initData again
        // to fetch the next page.
        allAttuAdapter.setEnableLoadMore(true);
        allAttuAdapter.setEmptyView(rr);
        autoRecy.setAdapter(allAttuAdapter);
        allAttuAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request; if the request fails, onErrorAllAttrUser
                // decrements it so a retry asks for the same page.
                page++;
                initData();
            }
        });
        allAttuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AllattrUserResult.DataBean dataBean = allAttuAdapter.getItem(position);

                switch (view.getId()) {
                    // Tapping the avatar opens OtherNewUserActivity with the row's uid and user
                    // type as extras.
                    case R.id.in_user_head:
                        Intent intent = new Intent(BaseApplication.getInstance(), OtherNewUserActivity.class);
                        intent.putExtra("uid", dataBean.getUid());
                        intent.putExtra("type", dataBean.getUser_type());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        follpos = position;
                        // Unfollowing goes through a confirm dialog, and the flag is flipped and
                        // the request sent only on confirm. Following happens at once.
                        if (dataBean.isIs_follow()) {
                            // 取关提示
                            CommonDialog commonDialog = new CommonDialog(AllAttrUserActivity.this);
                            commonDialog.setOnConfirmListener(view1 -> {
                                // The flag changes before the server answers. The row is redrawn
                                // only in onFollowSucc, and onFollowError reverses the flag.
                                dataBean.setIs_follow(false);
                                myPostFollowPre.postFollow(dataBean.getUid(), dataBean.getUser_type()
                                        , AllAttrUserActivity.this);
                                commonDialog.dismiss();
                            });
                            commonDialog.attention();
                        } else {
                            dataBean.setIs_follow(true);
                            // 关注

                            myPostFollowPre.postFollow(dataBean.getUid(), dataBean.getUser_type()
                                    , AllAttrUserActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each call builds a fresh model and presenter. myPostFollowPre is first assigned here, so
        // follow taps rely on initData having run.
        airportModel = new AirportModel();
        myPostFollowPre = new MyPostFollowPre();
        airportModel.getAllAttrUser(page,"2", this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_attr_user;
    }

    @Override
    public void onSucAllAttrUser(AllattrUserResult allattrUserResult) {
        swpAuto.setRefreshing(false);
        List<AllattrUserResult.DataBean> list = allattrUserResult.getData();

        if (page == 1) {
            allAttuAdapter.setNewData(list);
            // A first page shorter than 10 ends paging: for example, 7 items trigger loadMoreEnd.
            // With 10 items, loading stays open and the next scroll requests page 2.
            if (list != null && list.size() < 10) {
                allAttuAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended without a size check. Paging then ends only when onNo
            // reports an empty page.
            allAttuAdapter.addData(list);

            allAttuAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorAllAttrUser(String errorName) {
        // The no-data image is set on the empty view even on error, so an empty list shows it.
        setNoComment();
        swpAuto.setRefreshing(false);
        // For example, if page 3 fails, page drops back to 2, loadMoreFail lets the user retry,
        // and the retry requests page 3 again.
        if (page > 1) {
            page--;
            allAttuAdapter.loadMoreFail();
        }
        showToast(errorName);

    }

    private void setNoComment() {
        // The image sits above the empty view's text, and the text is cleared.
        Drawable d = getResources().getDrawable(R.drawable.no_datas_pg);

        textView.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);

        textView.setText("");
    }

    @Override
    public void onNo() {
        swpAuto.setRefreshing(false);
        // An empty first page clears the list so the empty view with the image shows. An empty
        // later page ends load-more with a toast, and the existing rows stay.
        if (page == 1) {

            allAttuAdapter.setNewData(null);
            setNoComment();
        } else {
            showToast(getString(R.string.no_more_data));
            allAttuAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list rather than append to it.
        page = 1;
        initData();
    }

    @Override
    public void onFollowSucc(String result) {
        showToast("操作成功");
        // Redraws only the tapped row so it shows the flag already set at tap time.
        allAttuAdapter.notifyItemChanged(follpos);
    }

    @Override
    public void onFollowError(String errorName) {
        // getItem can yield null if the list changed since the tap, hence the guard before the
        // flag is flipped back.
        AllattrUserResult.DataBean dataBean = allAttuAdapter.getItem(follpos);
        if (dataBean != null) {
            dataBean.setIs_follow(!dataBean.isIs_follow());
        }
        showToast("操作失败");
    }
}
