/*
 * Lists users fetched for a uid and user type taken from the launching intent, with
 * pull-to-refresh, paging on scroll and a follow toggle on each row. MutualConcernModel loads each
 * page and reports through the InsterestListView callbacks, which use the shared page counter to
 * replace, append or roll back. MyPostFollowPre sends follow requests and answers through
 * FollowView. initData is the single request entry point, which refresh and load-more reuse after
 * setting the page.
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

import cn.elleRo.R;
import cn.elleRo.airport.adapter.InterestPcAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.InterestListResult;
import cn.elleRo.airport.view.InsterestListView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 趣人
 */

public class InterestPcActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, InsterestListView, FollowView {


    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView recy;
    SwipeRefreshLayout swip;

    private InterestPcAdapter interestPcAdapter;
    private MutualConcernModel mutualConcernModel;

    private String uid;
    private String user_type;

    /**
     * Page that initData requests next; refresh sets it to 1, load-more raises it, and a failed
     * later page lowers it back.
     */
    private int page = 1;
    private TextView textView;
    private MyPostFollowPre myPostFollowPre;
    /**
     * Row position of the most recent follow tap, read back in onFollowSucc. Only the latest tap
     * is kept.
     */
    private int follopos;
    InterestListResult.DataBean item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_pc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.fun_people));
        imgCancel.setOnClickListener(view -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        // The spinner is shown up front, and every list callback turns it off, so it also covers
        // the first load.
        swip.setRefreshing(true);
        swip.setOnRefreshListener(this);

        uid = getIntent().getStringExtra("uid");
        user_type = getIntent().getStringExtra("user_type");

        initAdapter();
    }


    private void initAdapter() {
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        //rl
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        interestPcAdapter = new InterestPcAdapter(0);
        recy.setLayoutManager(new LinearLayoutManager(this));
        interestPcAdapter.setEmptyView(relativeLayout);
        interestPcAdapter.setEnableLoadMore(true);
        recy.setAdapter(interestPcAdapter);

        interestPcAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        });
        interestPcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                item = interestPcAdapter.getItem(position);
                switch (view.getId()) {
                    // Remembers the row and sends a follow request for its uid and user type. The
                    // row itself changes only when onFollowSucc arrives.
                    case R.id.tv_attention:
                        follopos = position;
                        myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), InterestPcActivity.this);
                        break;
                    case R.id.rl_all:
                        Intent intent = new Intent(InterestPcActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getUser_type());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Builds a new presenter and model on every call, so refresh and load-more also replace
        // them before requesting the current page.
        myPostFollowPre = new MyPostFollowPre();
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.getInsterestList(uid, user_type, page, this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }

    @Override
    public void onSucInList(InterestListResult interestListResult) {
        swip.setRefreshing(false);
        List<InterestListResult.DataBean> data = interestListResult.getData();
        if (page == 1) {
            interestPcAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    interestPcAdapter.loadMoreEnd();
                }
            }
        } else {
            interestPcAdapter.addData(data);
            interestPcAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErInList(String msg) {
        swip.setRefreshing(false);
        setNoComment();
        // A failed later page is stepped back, so page 3 failing leaves 2, and the retried
        // load-more asks for 3 again.
        if (page > 1) {
            page--;
            interestPcAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onNo() {
        swip.setRefreshing(false);
        // An empty first page shows the no-data image and clears the list with null. An empty
        // later page ends load-more and keeps the page as is.
        if (page == 1) {
            setNoComment();
            interestPcAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            interestPcAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        Drawable imgs = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, imgs, null, null);
        textView.setText("");
    }

    @Override
    public void onFollowSucc(String msg) {
        // Flips is_attention on the remembered row, so a followed row becomes unfollowed and the
        // reverse, then redraws only that row.
        item = interestPcAdapter.getItem(follopos);
        if (item.isIs_attention()) {
            item.setIs_attention(false);
        } else {
            item.setIs_attention(true);
        }
        interestPcAdapter.notifyItemChanged(follopos);
        showToast(getString(R.string.operation_suc));
    }

    @Override
    public void onFollowError(String msg) {
        showToast(msg);
    }
}
