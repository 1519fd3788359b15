/*
 * Shows a paged, pull-to-refresh list of users of one of two kinds, chosen by the "auto_type"
 * extra, and lets the user open a profile or follow and unfollow from a row. initView reads the
 * extra and builds the adapter. initData asks MutualConcernModel for the current page with this
 * activity as callback, and onSucAutor, onNo or onErrorAutor then fill or extend the list and
 * settle the load-more state. Follow taps flip the row's flag at once and post through
 * MyPostFollowPre. The follow callbacks use follpos to redraw that row or flip its flag back.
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
import cn.elleRo.airport.adapter.GetAutorAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.GetAutorResult;
import cn.elleRo.airport.view.GetAutorView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 贡献者 / 优秀发起人列表
 */
public class GetAutorAllActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GetAutorView,
        FollowView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView autoRecy;
    SwipeRefreshLayout swpAuto;
    /**
     * One-based number of the last page requested; load-more raises it before the request and a
     * failed later page lowers it again.
     */
    private int page = 1;
    private GetAutorAdapter getAutorAdapter;
    private String autotype;// "2" 贡献者, 其他 优秀发起人
    private TextView textView;
    private MutualConcernModel mutualConcernModel;
    private MyPostFollowPre myPostFollowPre;
    /**
     * Adapter position of the row whose follow request is pending; only the latest tapped position
     * is kept.
     */
    private int follpos;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initView() {
        // Callers must pass this extra, because the title choice below calls equals on it.
        autotype = getIntent().getStringExtra("auto_type");
        // Shows the spinner for the first load, before any callback has arrived.
        swpAuto.setRefreshing(true);
        swpAuto.setOnRefreshListener(this);
        initAdapter();
        if (autotype.equals("2")) {
            tvTitle.setText("贡献者");
        } else {
            tvTitle.setText("优秀发起人");
        }

        imgCancel.setOnClickListener(view -> finish());
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

    }

    /**
     * Builds a white, full-size RelativeLayout holding a centred grey TextView as the list's empty
     * view. textView is kept in a field so setNoComment can later put the no-data picture on it.
     */
    private void initAdapter() {
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParamss = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamss.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParamss);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout layout = new RelativeLayout(BaseApplication.getInstance());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);

        getAutorAdapter = new GetAutorAdapter(0);
        autoRecy.setLayoutManager(new LinearLayoutManager(this));
        getAutorAdapter.setEnableLoadMore(true);
        getAutorAdapter.setEmptyView(layout);
        autoRecy.setAdapter(getAutorAdapter);
        getAutorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raising page before the request makes the callbacks treat the result as an extra
                // page to append rather than a replacement.
                page++;
                initData();
            }
        });
        getAutorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetAutorResult.DataBean item = getAutorAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.in_user_head:
                        Intent intent = new Intent(BaseApplication.getInstance(), OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getUser_type());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        // Follow requests depend on myPostFollowPre, which only initData creates,
                        // so it must have run at least once before a tap.
                        follpos = position;
                        // Unfollowing first asks for confirmation through CommonDialog, while
                        // following posts at once. In both cases the flag is flipped before the
                        // request, so onFollowError can flip it back.
                        if (item.isIs_follow()) {
                            CommonDialog dialog = new CommonDialog(GetAutorAllActivity.this);
                            dialog.setOnConfirmListener(dialogView -> {
                                item.setIs_follow(false);
                                myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), GetAutorAllActivity.this);
                                dialog.dismiss();
                            });
                            dialog.attention();
                        } else {
                            item.setIs_follow(true);
                            myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), GetAutorAllActivity.this);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A new model is made on every call; the request carries the list kind and the current
        // page.
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.getAutor(autotype, page, this);
        myPostFollowPre = new MyPostFollowPre();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSucAutor replace the list instead of appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onSucAutor(GetAutorResult result) {
        swpAuto.setRefreshing(false);
        List<GetAutorResult.DataBean> data = result.getData();
        // A first page of fewer than 10 items ends load-more at once. With 7 items the list stops
        // there, while with exactly 10 a further page is still requested.
        if (page == 1) {
            getAutorAdapter.setNewData(data);
            if (data != null && (data.size() < 10)) {
                getAutorAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and load-more is marked complete whatever their size, so
            // only onNo or a short first page ends paging.
            getAutorAdapter.addData(data);
            getAutorAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErrorAutor(String message) {
        setNoComment();
        swpAuto.setRefreshing(false);
        // Stepping back means the next load-more retries the same page. If page 3 fails, page
        // becomes 2, and the next scroll raises it to 3 again; a failed first page leaves page at
        // 1.
        if (page > 1) {
            page = page - 1;
            getAutorAdapter.loadMoreFail();
        }
        showToast(message);
    }

    @Override
    public void onNo() {
        swpAuto.setRefreshing(false);
        // An empty first page clears the list and shows the no-data picture. An empty later page
        // only ends load-more, and page stays raised.
        if (page == 1) {
            getAutorAdapter.setNewData(null);
            setNoComment();
        } else {
            showToast(getString(R.string.no_more_data));
            getAutorAdapter.loadMoreEnd();
        }
    }

    /**
     * Puts the no-data picture above the empty view's text and blanks the text.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    public void onFollowSucc(String message) {
        showToast("操作成功");
        // Redraws the row so it shows the flag already set when the row was tapped.
        getAutorAdapter.notifyItemChanged(follpos);
    }

    @Override
    public void onFollowError(String message) {
        showToast("操作失败");
        // The null check covers a follpos that no longer matches an item, for example after the
        // list was replaced. Otherwise the flag is flipped back to its value before the tap.
        GetAutorResult.DataBean item = getAutorAdapter.getItem(follpos);
        if (item != null) {
            item.setIs_follow(!item.isIs_follow());
            getAutorAdapter.notifyItemChanged(follpos);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_autor_all;
    }
}
