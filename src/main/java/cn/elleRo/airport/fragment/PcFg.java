/*
 * Shows a paged project list with pull-to-refresh, collect toggling and an area filter. initData
 * creates the CoorModel that every request goes through. The model answers through onProSuc,
 * onProError and onPerNo, and for collects through sucProCollect and errorProCollect. The page
 * field is shared by the load-more listener, onRefresh and the callbacks, and decides whether a
 * result replaces or extends the rows. A collect tap flips the row's flag at once and stores its
 * position in keeppos, so the collect callbacks can redraw or undo that row. The EventBus
 * registration made in initView lasts until onDestroyView.
 */
package cn.elleRo.airport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.adapter.InitiateAdapter;
import cn.elleRo.airport.event.pcEvent;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.view.ProView;
import cn.elleRo.airport.view.ProjectCollectView;
import cn.elleRo.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "最新发布" page of the project home (ProjectCloudFg): the newest projects (type "2"), paged,
 * with pull-to-refresh and collect. The area picked on the project home (pcEvent) narrows the list
 * and reloads it from page 1.
 */
public class PcFg extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ProView, ProjectCollectView {

    private SwipeRefreshLayout mSwip;
    private RecyclerView mRecy;
    private TextView textView;
    /**
     * The page last asked for; at 1 the next result replaces the rows instead of appending.
     */
    private int page = 1;
    private CoorModel coorModel;
    private InitiateAdapter initiateAdapter;
    /**
     * "0" is every area, as the other project lists send it.
     */
    private String areaCode = "0";
    /**
     * Position of the row whose collect request was sent last; both collect callbacks read it.
     */
    private int keeppos;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {
        mSwip = (SwipeRefreshLayout) mRootView.findViewById(R.id.swip);
        mRecy = (RecyclerView) mRootView.findViewById(R.id.recy);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwip.setOnRefreshListener(this);
        // The spinner is on before the first request; each ProView callback turns it off.
        mSwip.setRefreshing(true);

        // The empty view is built by hand: a centred grey label in a full-size white
        // RelativeLayout, filled by onPerNo.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        RelativeLayout empty = new RelativeLayout(BaseApplication.getInstance());
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setBackgroundColor(Color.WHITE);
        empty.addView(textView);

        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        initiateAdapter = new InitiateAdapter(0);
        initiateAdapter.setEnableLoadMore(true);
        initiateAdapter.setEmptyView(empty);
        mRecy.setAdapter(initiateAdapter);
        // The page goes up before the request; onProError steps it back.
        initiateAdapter.setOnLoadMoreListener(() -> {
            page++;
            coorModel.getpro(page, "2", areaCode, "0", "", PcFg.this);
        });
        initiateAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            // A row of type 1 is an outside project shown in the web page; the others are
            // collaborations opened by work_id.
            ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(position);
            switch (childView.getId()) {
                case R.id.ll_bg:
                    // A type 1 row passes its link, title and project id to the web page.
                    if (listBean.getType() == 1) {
                        Intent intent = new Intent(getContext(), ProWebActivity.class);
                        intent.putExtra("webUrl", listBean.getLink_url());
                        intent.putExtra("biaoti", listBean.getTitle());
                        intent.putExtra("id", listBean.getProject_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                        intent.putExtra("work_id", listBean.getWork_id());
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_keep:
                    keeppos = position;
                    // Type 1 rows are collected by project_id and the others by work_id, the same
                    // ids used to open them.
                    coorModel.proCollect(listBean.getType() == 1 ? listBean.getProject_id() : listBean.getWork_id(), PcFg.this);
                    // The flag flips before any answer. sucProCollect redraws the row and
                    // errorProCollect flips the flag back.
                    listBean.setIs_collect(!listBean.isIs_collect());
                    break;
            }
        });
    }

    @Override
    public void initData() {
        coorModel = new CoorModel();
        // The first request is for page 1, type "2", with the current areaCode.
        coorModel.getpro(page, "2", areaCode, "0", "", this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An area picked on the project home: the list restarts from page 1 in that area. An empty
     * code leaves the list as it is, as the home leaves its area name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAreEvent(pcEvent event) {
        // Any non-empty code, "0" included, replaces the filter and reloads.
        if (!event.getAreaCode().isEmpty()) {
            areaCode = event.getAreaCode();
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before the request so onProSuc replaces the rows rather than
        // appending.
        page = 1;
        if (mSwip != null) {
            mSwip.setRefreshing(true);
        }
        // Always asks for page 1 with the area currently chosen.
        coorModel.getpro(1, "2", areaCode, "0", "", this);
    }

    @Override
    public void onProSuc(ProjectResult projectResult) {
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        // Every row is tagged with demotype "1" before it reaches the adapter.
        List<ProjectResult.DataBean.ListBean> list = projectResult.getData().getList();
        for (int a = 0; a < list.size(); a++) {
            list.get(a).setDemotype("1");
        }
        // If a first page has fewer than 10 rows, say 6, load-more closes at once. Later pages are
        // appended and load-more is reopened.
        if (page == 1) {
            initiateAdapter.setNewData(list);
            if (list.size() < 10) {
                initiateAdapter.loadMoreEnd();
            }
        } else {
            initiateAdapter.addData(list);
            initiateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onProError(String error) {
        // Only a failed load-more steps the page back, so the next scroll asks for the same page
        // again.
        if (page > 1) {
            page--;
            initiateAdapter.loadMoreFail();
        }
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        showToast(error);
    }

    @Override
    public void onPerNo() {
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        // An empty first page shows the no-data picture and clears the rows. An empty later page
        // shows a toast and ends load-more.
        if (page == 1) {
            Drawable nothing = getResources().getDrawable(R.drawable.no_datas_pg);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, nothing, null, null);
            textView.setText("");
            initiateAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            initiateAdapter.loadMoreEnd();
        }
    }

    @Override
    public void sucProCollect(ProCollectResult result) {
        // Redraws only the collected row so its flipped flag shows.
        initiateAdapter.notifyItemChanged(keeppos);
    }

    @Override
    public void errorProCollect(String error) {
        // Undoes the early flip. The null check covers a row that is no longer at keeppos.
        ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(keeppos);
        if (listBean != null) {
            listBean.setIs_collect(!listBean.isIs_collect());
        }
        showToast(error);
    }
}
