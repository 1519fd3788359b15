/*
 * Shows a paged, pull-to-refresh list of project and work entries for one flagType and topic_id
 * taken from the fragment arguments. Pages are requested through CoorModel.getpro, and the results
 * come back through the ProView callbacks onProSuc, onProError and onPerNo. The shared page
 * counter is reset to 1 by a refresh and raised by load-more, and each callback reads it to decide
 * whether to replace the list, append to it or end paging. Tapping a row opens a web page or a
 * detail screen depending on its type. Tapping the keep icon flips the collect flag at once and
 * sends a collect request, and the ProjectCollectView callbacks use keeppos to refresh or revert
 * that row.
 */
package cn.elleRo.airport.fragment;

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

public class PerCoorHotFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ProView, ProjectCollectView {

    private SwipeRefreshLayout mSwip;
    private RecyclerView mRecy;
    private RelativeLayout mRlTl;
    private RelativeLayout mRl;
    private TextView textView;
    /**
     * One-based number of the most recently requested page; the result callbacks compare it with 1
     * to choose between replacing the list and appending to it.
     */
    private int page = 1;
    private CoorModel coorModel;
    private InitiateAdapter initiateAdapter;
    /**
     * flagType and topic_id are read once from the arguments and passed unchanged to every page
     * request.
     */
    private String flagType;
    private String topic_id;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlTl = (RelativeLayout) view.findViewById(R.id.rl_tl);
        mSwip = (SwipeRefreshLayout) view.findViewById(R.id.swip);
        mRecy = (RecyclerView) view.findViewById(R.id.recy);
        mRl = (RelativeLayout) view.findViewById(R.id.rl);
        coorModel=new CoorModel();
        mSwip.setOnRefreshListener(this);
        mSwip.setRefreshing(true);
        // The arguments bundle must be set with these keys, or the getString calls fail with a
        // NullPointerException on a null bundle.
        Bundle bundle = getArguments();
        flagType = bundle.getString("flagType");
        topic_id = bundle.getString("topic_id");
        // The first request always asks for page 1, so onProSuc will replace the list instead of
        // appending to it.
        coorModel.getpro(page, flagType, "0", topic_id, "", this);
        // Label used as the empty state; onPerNo later puts a placeholder image on it through
        // setNoComment.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);

        //textview貌似跟布局一样具有属性LayoutParams
        RelativeLayout.LayoutParams mparas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //针对textview的父布局为RelativeLayout，设置textview的布局为 Centerparent
        mparas.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(mparas);
        textView.setGravity(Gravity.CENTER);


        // Full-size white wrapper that centres the label; the adapter shows it as its empty view
        // whenever it holds no rows.
        RelativeLayout newPar = new RelativeLayout(BaseApplication.getInstance());
        newPar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        newPar.setBackgroundColor(Color.WHITE);
        newPar.addView(textView);
        mRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        initiateAdapter = new InitiateAdapter(0);
        initiateAdapter.setEnableLoadMore(true);
        initiateAdapter.setEmptyView(newPar);
        mRecy.setAdapter(initiateAdapter);
        initiateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, and onProError lowers it again on
                // failure, so a retry asks for the same page.
                page++;
                coorModel.getpro(page, flagType, "0", topic_id, "", PerCoorHotFragment.this);
            }
        });
        initiateAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(position);
            switch (childView.getId()) {
                case R.id.ll_bg:
                        // Rows of type 1 open the web screen with their link, title and project
                        // id; rows of any other type open the detail screen by work_id.
                        if (listBean.getType()==1){
                            Intent intent = new Intent(getContext(), ProWebActivity.class);
                            intent.putExtra("webUrl",listBean.getLink_url());
                            intent.putExtra("biaoti",listBean.getTitle());
                            intent.putExtra("id",listBean.getProject_id());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                            intent.putExtra("work_id", listBean.getWork_id());
                            startActivity(intent);
                        }

                    break;
                case R.id.iv_keep:
                    // Remembered so the asynchronous collect callbacks know which row to refresh
                    // or revert.
                    keeppos = position;
                    if (listBean.getType()==1){
                        // The id follows the same rule as the click above: project_id for type 1,
                        // otherwise work_id.
                        coorModel.proCollect(listBean.getProject_id(), PerCoorHotFragment.this);
                    }else {
                        coorModel.proCollect(listBean.getWork_id(), PerCoorHotFragment.this);
                    }
                    // The flag is flipped before the server replies; errorProCollect flips it back
                    // if the request fails.
                    if (listBean.isIs_collect()) {
                        listBean.setIs_collect(false);
                    } else {
                        listBean.setIs_collect(true);
                    }
                    break;

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        // Resetting the page to 1 makes onProSuc replace the current rows instead of appending to
        // them.
        page = 1;
        coorModel.getpro(1, flagType, "0", topic_id, "", this);
    }

    @Override
    public void onProSuc(ProjectResult projectResult) {
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }

        List<ProjectResult.DataBean.ListBean> list = projectResult.getData().getList();
        for (int a = 0; a < list.size(); a++) {
            //给区分状态
            list.get(a).setDemotype("1");
        }
        if (page == 1) {
            initiateAdapter.setNewData(list);
            if (list != null) {
                // For example, a first page of 7 rows is shown and then loadMoreEnd is called
                // because 7 < 10, so load-more stops. A page of 10 or more rows leaves load-more
                // on.
                if (list.size() < 10) {
                    initiateAdapter.loadMoreEnd();
                }
            }
        } else {
            initiateAdapter.addData(list);
            initiateAdapter.loadMoreComplete();
        }
    }

    private int keeppos;

    @Override
    public void onProError(String Message) {
        // Only a failed load-more undoes the increment. If page 3 fails, page goes back to 2, and
        // the next load-more asks for page 3 again. A failed refresh at page 1 leaves the shown
        // rows unchanged.
        if (page > 1) {
            page--;
            initiateAdapter.loadMoreFail();
        }
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
    }

    @Override
    public void onPerNo() {
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        // No data on page 1 means the list is empty, so the placeholder image is shown and the
        // rows are cleared. No data on a later page just ends paging and shows a toast.
        if (page == 1) {
            setNoComment( );
            initiateAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            initiateAdapter.loadMoreEnd();
        }

    }

    private void setNoComment() {
        Drawable dra = BaseApplication.getInstance().getResources().getDrawable(R.drawable.no_datas_pg);
        // Places the drawable above the empty label and blanks its text.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, dra, null, null);
        textView.setText("");
    }

    @Override
    public void sucProCollect(ProCollectResult data) {
        // The toggle was already applied when the icon was tapped, so this only redraws that row.
        initiateAdapter.notifyItemChanged(keeppos);
    }

    @Override
    public void errorProCollect(String errorMsg) {
        showToast(errorMsg);
        ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(keeppos);
        // The row at keeppos may no longer exist if the list was replaced or cleared after the
        // tap, so null is checked before the flag is reverted.
        if (listBean != null) {
            listBean.setIs_collect(!listBean.isIs_collect());
            initiateAdapter.notifyItemChanged(keeppos);
        }
    }
}
