/*
 * Shows a paged list of topics in a pull-to-refresh RecyclerView and opens a topic screen when a
 * card is tapped. initView builds the adapter, an empty-state view and the listeners. initData
 * asks MutualConcernModel for the current page, and the model answers through the three
 * WorkTopicsIndexView callbacks. All of these share the page field: load-more raises it, refresh
 * resets it to 1, and a failed later page lowers it again so that page is retried.
 */
package cn.elleRo.airport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.adapter.LabelCircleAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.WorkTopicIndexResult;
import cn.elleRo.airport.view.WorkTopicsIndexView;
import cn.elleRo.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class LabelCircleFg extends BaseFragment implements WorkTopicsIndexView, SwipeRefreshLayout.OnRefreshListener {
    private LabelCircleAdapter labelCircleAdapter;
    private MutualConcernModel mutualConcernModel;
    /**
     * Sent unchanged with every request; nothing in this class reassigns it.
     */
    private String keyWord = "0";
    /**
     * One-based page of the latest request; page 1 replaces the list and higher pages append.
     */
    private int page=1;
    /*View*/
    TextView tvDesc;
    RecyclerView recy;
    SwipeRefreshLayout swip;
    RelativeLayout rl;
    RelativeLayout rlTl;
    private TextView textView;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void initView() {
        // The spinner is on before the first request and is switched off in each of the three
        // result callbacks.
        swip.setRefreshing(true);
        swip.setOnRefreshListener(this);
        // Kept as a field so setNoComment can later put the no-data image on this empty-state
        // label.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        // The result callbacks use this adapter, so initView must have run before any result
        // arrives.
        labelCircleAdapter = new LabelCircleAdapter(0);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        labelCircleAdapter.setEnableLoadMore(true);
        labelCircleAdapter.setEmptyView(relativeLayout);
        recy.setAdapter(labelCircleAdapter);

        labelCircleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises the page before requesting it. If page 3 fails, onErWorkTopicIndex steps
                // back to 2, so the next load-more asks for 3 again.
                page++;
                mutualConcernModel.workTopicsIndex(page,keyWord,LabelCircleFg.this);
            }
        });

        labelCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WorkTopicIndexResult.DataBean listBean = labelCircleAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.card:
                        Intent intent = new Intent(getActivity(), TopicHNActivity.class);
                        intent.putExtra("flagType", "1");
                        intent.putExtra("topic_id", listBean.getTopic_id());
                        intent.putExtra("topic_name", listBean.getName());
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void initData() {
        // A new model is created on every call, including each refresh through onRefresh.
        mutualConcernModel= new MutualConcernModel();
        mutualConcernModel.workTopicsIndex(page,keyWord,LabelCircleFg.this);
    }


    @Override
    public void onSucWorkTopicIndex(WorkTopicIndexResult woirkTopicIndex) {
        if (swip!=null) {
            swip.setRefreshing(false);
        }
        List<WorkTopicIndexResult.DataBean> list = woirkTopicIndex.getData();
        // A first page with fewer than 10 items, for example 7, ends paging at once so no
        // load-more fires. A null list skips that check.
        if (page == 1) {
            labelCircleAdapter.setNewData(list);
            if (list!=null&&list.size() < 10) {
                labelCircleAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and the footer is reset for the next request. Their size is
            // not checked; paging stops only when OnNo reports no more data.
            labelCircleAdapter.addData(list);
            labelCircleAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErWorkTopicIndex(String msg) {
        // The no-data image is set on every error, but it is seen only while the list is empty,
        // because it sits on the empty view.
        setNoComment();
        if (page>1) {
            page--;
            labelCircleAdapter.loadMoreFail();
        }
        if (swip!=null) {
            swip.setRefreshing(false);
        }
        showToast(msg);
    }

    @Override
    public void OnNo() {
        if (swip!=null) {
            swip.setRefreshing(false);
        }
        // With no data on page 1, the list is cleared so the empty view shows. On later pages only
        // end-of-data is signalled, and page is not stepped back.
        if (page==1) {
            setNoComment();
            labelCircleAdapter.setNewData(null);
        }else {
            showToast(SampleApplicationLike.mInstance.getString(R.string.no_more_data));
            labelCircleAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        page=1;
        initData();
    }

    private void setNoComment() {
        Drawable nodata = SampleApplicationLike.mInstance.getResources().getDrawable(R.drawable.no_datas_pg);
        // Puts the image above an empty label, leaving the image as the only visible content.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nodata, null, null);
        textView.setText("");
    }

}
