/*
 * Shows a paged, pull-to-refresh list of project entries fetched through CoorModel.getpro with the
 * fixed type "5", and lets the user open an entry or toggle its collected state. All setup happens
 * in onViewCreated, because initView and initData are empty here. Refresh resets page to 1 and
 * load-more increments it, and the ProView callbacks then either replace the adapter data (page 1)
 * or append to it. A collect tap flips the item locally first and remembers its row in keeppos,
 * and the ProjectCollectView callbacks either redraw that row or flip it back on failure.
 */
package cn.elleRo.my.fragment;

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
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.adapter.InitiateAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.view.ProView;
import cn.elleRo.airport.view.ProjectCollectView;
import cn.elleRo.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyCollectProSubFg extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ProView, ProjectCollectView {



    private SwipeRefreshLayout mSwpColl;
    private RecyclerView mRecyColl;
    /**
     * Passed as the type argument on every getpro call, together with three fixed "0" arguments.
     */
    private String projectType="5";
    /**
     * 1-based page of the latest request; onProError moves it back after a failed load-more so the
     * same page is requested again.
     */
    private int page=1;
    /**
     * Rows of the most recent response only, not the whole adapter contents.
     */
    private List<ProjectResult.DataBean.ListBean> list;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_my_coll;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwpColl = view.findViewById(R.id.swp_coll);
        mRecyColl = view.findViewById(R.id.recy_coll);
        // The spinner is shown before the first request so the initial load looks like a refresh;
        // every result callback turns it off again.
        mSwpColl.setRefreshing(true);
        mSwpColl.setOnRefreshListener(this);

        // coorModel must exist before initAdapter runs, because the load-more and collect
        // listeners installed there call it; the result callbacks in turn use initiateAdapter,
        // which initAdapter sets.
        coorModel = new CoorModel();
        coorModel.getpro(page, projectType, "0", "0", "0", this);
        initAdapter();
    }





    private InitiateAdapter initiateAdapter;
    private TextView textView;
    /**
     * Builds the empty view, a white full-size RelativeLayout holding a centred grey TextView
     * whose picture setNoComment fills in later, then attaches the adapter with load-more and
     * child-click handling.
     */
    private void initAdapter() {

        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout layout = new RelativeLayout(BaseApplication.getInstance());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);
        mRecyColl.setLayoutManager(new LinearLayoutManager(getContext()));
        initiateAdapter = new InitiateAdapter(0);
        initiateAdapter.setEnableLoadMore(true);
        initiateAdapter.setEmptyView(layout);
        mRecyColl.setAdapter(initiateAdapter);


        initiateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Advances before requesting, so after page 2 the next call asks for page 3; if
                // that call fails, onProError sets page back to 2.
                page=page+1;
                coorModel.getpro(page, projectType, "0", "0", "0", MyCollectProSubFg.this);

            }
        });

        initiateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectResult.DataBean.ListBean item = initiateAdapter.getItem(position);
                switch (view.getId()) {
                    // Entries with type 1 open a web page with their title, link and project id;
                    // any other type opens the detail screen by work id.
                    case R.id.ll_bg:
                        if (item.getType() == 1) {
                            Intent intent = new Intent(getContext(), ProWebActivity.class);
                            intent.putExtra("biaoti", item.getTitle());
                            intent.putExtra("webUrl", item.getLink_url());
                            intent.putExtra("id", item.getProject_id());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                            intent.putExtra("work_id",item.getWork_id());
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_keep:
                        // Remembered so sucProCollect and errorProCollect know which row to redraw
                        // or revert; a second tap before the first reply overwrites it.
                        keeppos=position;
                        // Type 1 entries are collected by project id and the rest by work id, the
                        // same ids used to open them.
                        if (item.getType() == 1) {
                            coorModel.proCollect(item.getProject_id(),MyCollectProSubFg.this);
                        }else {
                            coorModel.proCollect(item.getWork_id(),MyCollectProSubFg.this);
                        }
                        // The flag changes before the server answers, and errorProCollect flips it
                        // back if the call fails.
                        if (item.isIs_collect() == true) {
                            item.setIs_collect(false);
                        } else {
                            item.setIs_collect(true);
                        }
                        break;
                }
            }
        });




    }
    private CoorModel coorModel;
    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onProSuc replace the adapter data instead of appending to it.
        page=1;
        coorModel.getpro(page, projectType, "0", "0", "0", this);
    }

    @Override
    public void onProSuc(ProjectResult result) {
        if (mSwpColl!=null) {
            mSwpColl.setRefreshing(false);
        }
        list = result.getData().getList();
        // Each row is marked with demotype "1" before it reaches the adapter.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDemotype("1");
        }
        if (page == 1) {
            initiateAdapter.setNewData(list);
            if (list!=null) {
                // A first page shorter than 10 rows is taken as the whole list, so load-more is
                // switched off: 7 rows ends it, while 10 rows leaves it on.
                if (list.size() < 10) {
                    initiateAdapter.loadMoreEnd();
                }
            }
        } else {
            initiateAdapter.addData(list);
            initiateAdapter.loadMoreComplete();
        }


    }

    @Override
    public void onProError(String info) {
        if (mSwpColl!=null) {
            mSwpColl.setRefreshing(false);
        }
        // Only a failed load-more is undone; a failed first page or refresh keeps page at 1 and
        // leaves the current rows in place.
        if (page > 1){
            page=page-1;
            initiateAdapter.loadMoreFail();
        }
        showToast(info);
    }

    @Override
    public void onPerNo() {
        if (mSwpColl!=null) {
            mSwpColl.setRefreshing(false);
        }

        // No data on the first page clears the list so the empty view and its picture show; on
        // later pages it only ends load-more.
        if (page == 1) {
            setNoComment();
            initiateAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            initiateAdapter.loadMoreEnd();
        }
    }
    private int keeppos;
    @Override
    public void sucProCollect(ProCollectResult result) {
        // Redraws the tapped row so it shows the flag already changed in the click handler.
        initiateAdapter.notifyItemChanged(keeppos);
    }

    @Override
    public void errorProCollect(String info) {
        // Reverts the local toggle on the remembered row; the null check covers a position that no
        // longer holds an item.
        ProjectResult.DataBean.ListBean item = initiateAdapter.getItem(keeppos);
        if (item != null) {
            item.setIs_collect(!item.isIs_collect());
        }
        showToast( info);
    }

    /**
     * Puts the no-data drawable above the empty view's text and clears the text, so the empty
     * state is a picture only.
     */
    private void setNoComment() {

        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
