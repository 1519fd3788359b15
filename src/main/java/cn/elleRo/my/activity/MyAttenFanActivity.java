/*
 * Shows a paged list of users (follows, fans, or a third mode picked by the "type" extra) with
 * pull-to-refresh, load-more and a follow button per row. initView reads the type, sets the title
 * and wires the adapter and listeners. initData, onRefresh and onResume ask MyFollowFunsPre for
 * the current page, and the answer returns through onSuccessFF, onErrorFF or noFF, which share the
 * page counter with the load-more listener. Follow taps go to MyPostFollowPre, whose success
 * callback flips the stored row's follow flag and redraws that row.
 */
package cn.elleRo.my.activity;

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
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.adapter.MyFollowFunsAdapter;
import cn.elleRo.my.presenter.MyFollowFunsPre;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.result.MyFollowFunsResult;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.my.view.MyFollowFusnView;
import cn.elleRo.utils.DrawableUtil;

import java.util.List;

public class MyAttenFanActivity extends BaseActivity implements View.OnClickListener, MyFollowFusnView, SwipeRefreshLayout.OnRefreshListener, FollowView {
    TextView tvLeft;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout vTitle;
    RecyclerView fanAtten;
    SwipeRefreshLayout swp;
    /**
     * Page number of the list, starting at 1. It is raised by load-more, set back to 1 by refresh
     * and onResume, and stepped back when a later page fails.
     */
    private int page = 1;
    private MyPostFollowPre myPostFollowPre;
    private TextView textView;
    int followPos;
    MyFollowFunsResult.DataBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_atten_fan;
    }

    private MyFollowFunsAdapter myFollowFunsAdapter;
    private MyFollowFunsPre myFollowFunsPre;
    /**
     * Value of the "type" extra, read once; it decides the title and the list type sent with every
     * request.
     */
    private String mytype;

    @Override
    protected void initView() {
        myPostFollowPre = new MyPostFollowPre();
        mytype = getIntent().getStringExtra("type");
        // "1" titles the screen as my follows, "2" as my fans, and any other value uses the
        // atten_friend string.
        if (mytype.equals("1")) {
            tvTitle.setText("我的关注");
        } else if (mytype.equals("2")) {
            tvTitle.setText("我的粉丝");
        } else {
            tvTitle.setText(getString(R.string.atten_friend));
        }
        swp.setOnRefreshListener(this);
        // The spinner is shown at once; each list callback turns it off.
        swp.setRefreshing(true);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        initAdapter();
        DrawableUtil.toDrable(R.drawable.cloud_media_search, 0, 0, 50, 50, tvRight, 0);
    }




    /**
     * Builds a white, full-size empty view holding a centered grey label, which setNoComment later
     * fills with the no-data image. It then attaches the adapter with load-more enabled.
     */
    private void initAdapter() {
        //使用默认值创建目标大小的LayoutParams
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        myFollowFunsAdapter = new MyFollowFunsAdapter(0);
        fanAtten.setLayoutManager(new LinearLayoutManager(this));
        myFollowFunsAdapter.setEnableLoadMore(true);
        myFollowFunsAdapter.setEmptyView(relativeLayout);
        fanAtten.setAdapter(myFollowFunsAdapter);
        // The page is raised before the request, so a failure must lower it again; onErrorFF does
        // that.
        myFollowFunsAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });
        //关注
        myFollowFunsAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // The tapped follow row and its position are kept in fields because the follow result
            // arrives later. onFollowSucc updates the last item whose follow button was tapped.
            MyFollowFunsResult.DataBean clicked = myFollowFunsAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.bt_follow:
                    followPos = position;
                    item = clicked;
                    myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), this);
                    break;
                case R.id.ll_all_user:
                    Intent intent = new Intent(this, OtherNewUserActivity.class);
                    intent.putExtra("uid", clicked.getUid());
                    intent.putExtra("type", clicked.getUser_type());
                    startActivity(intent);
                    break;
            }
        }));
    }

    @Override
    protected void initData() {
        // Mode "3" requests list type "2" with an empty keyword; other modes pass mytype through
        // unchanged. A new presenter is made on every call.
        myFollowFunsPre = new MyFollowFunsPre();
        if (mytype.equals("3")) {
            myFollowFunsPre.getMyFollowFuns("2", page, "", this);
        } else {
            myFollowFunsPre.getMyFollowFuns(mytype, page, "", this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, MySearchFansActivity.class);
                intent.putExtra("type", mytype);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onSuccessFF(MyFollowFunsResult myFollowFunsResult) {
        // Page 1 replaces the list and later pages are appended.
        swp.setRefreshing(false);
        List<MyFollowFunsResult.DataBean> data = myFollowFunsResult.getData();
        if (page == 1) {
            myFollowFunsAdapter.setNewData(data);
            // A first page shorter than 10 rows, for example 7, means no further page, so
            // load-more is ended. A null first page skips this check.
            if ((data != null) && (data.size() < 10)) {
                myFollowFunsAdapter.loadMoreEnd();
            }
        } else {
            myFollowFunsAdapter.addData(data);
            myFollowFunsAdapter.loadMoreComplete();
        }
    }

    /**
     * For a failed later page, page is rolled back (for example 3 to 2) and the adapter shows its
     * load-more failure, so the next attempt asks for page 3 again. The empty view gets the
     * no-data image in every case, but it only shows while the list is empty.
     */
    @Override
    public void onErrorFF(String msg) {
        swp.setRefreshing(false);
        if (page > 1) {
            page--;
            myFollowFunsAdapter.loadMoreFail();
        }
        setNoComment();
        showToast(msg);
    }

    @Override
    public void noFF(String msg) {
        swp.setRefreshing(false);
        if (page == 1) {
            setNoComment();
            myFollowFunsAdapter.setNewData(null);
        } else {
            myFollowFunsAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, so onSuccessFF replaces the list instead of
        // appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onFollowSucc(String msg) {

        // Flips the local follow flag of the row stored at tap time; only a change to followed
        // shows a toast. notifyItemChanged then redraws just that row.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        myFollowFunsAdapter.notifyItemChanged(followPos);
    }

    @Override
    public void onFollowError(String msg) {
        showToast(msg);
    }

    /**
     * Puts the no-data image above the empty view's label and clears its text.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        myFollowFunsPre = new MyFollowFunsPre();
        if (mytype.equals("3")) {
            myFollowFunsPre.getMyFollowFuns("2", page, "", this);
        } else {
            myFollowFunsPre.getMyFollowFuns(mytype, page, "", this);
        }
    }

}
