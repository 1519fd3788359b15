/*
 * Shows one of several hot-search ranking lists, chosen by the integer "hotfg" argument read in
 * initView. Cases 0, 2 and 3 request searchRanking with types 1, 5 and 7 and show category rows
 * under a header list of totals. Case 1 requests type 3 and shows works under a three-column grid
 * header. Case 4 loads a paged topic list. SearchModel calls back into the SearchRankingView and
 * SearchTopicRankingView methods here, which switch on the same hotfg to pick the adapters that
 * receive the data, while page is shared between the load-more listener and the topic callbacks.
 */
package cn.elleRo.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.search.adapter.SearchHeadRankAp;
import cn.elleRo.search.adapter.SearchHeadWorkAp;
import cn.elleRo.search.adapter.SearchRankingAdapter;
import cn.elleRo.search.adapter.SearchRankingTopicAp;
import cn.elleRo.search.adapter.SearchWorkRankAp;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.SearchRankingResult;
import cn.elleRo.search.result.SearchTopicRankingResult;
import cn.elleRo.search.view.SearchRankingView;
import cn.elleRo.search.view.SearchTopicRankingView;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HotSearchFg extends BaseFragment implements SearchRankingView,SearchTopicRankingView {
    /**
     * Set by the view injector; initView dereferences it, so binding has to happen before initView
     * runs.
     */
    RecyclerView searchRankingRy;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fg_hot_search_ranking;
    }

    @Override
    public void initData() {

    }

    /**
     * One model serves every request and reports results back to this fragment through the view
     * callbacks below.
     */
    private SearchModel searchModel=new SearchModel();
    private SearchRankingAdapter searchRankingAdapter;
    private SearchWorkRankAp searchWorkRankAp;
    private SearchRankingTopicAp searchRankingTopicAp;
    private SearchHeadRankAp searchHeadRankAp;
    private SearchHeadWorkAp searchHeadWorkAp;

    /**
     * Stays 0 when there are no arguments, and getInt also yields 0 for a missing key, so both
     * cases behave as case 0.
     */
    private int hotfg;
    /**
     * One-based topic page for case 4, advanced by load-more and rolled back by onTopicRanError.
     */
    private int page=1;
    /**
     * Shared by all click handlers; each click overwrites it before starting an activity.
     */
    private Intent intent;
    private View headViewRank;
    private RecyclerView ry_cate;
    private TextView tv_name_bang;
    private View headViewWorkRank;
    private RecyclerView ry_work_head;
    private TextView tv_name_bang_work;

    @Override
    public void initView() {
        // Adapters are created first because initHeadRank and initHeadWorkRank attach them to the
        // header lists.
        searchRankingAdapter=new SearchRankingAdapter(0);
        searchWorkRankAp=new SearchWorkRankAp(0);
        searchRankingTopicAp=new SearchRankingTopicAp(0);
        searchHeadRankAp=new SearchHeadRankAp(0);
        searchHeadWorkAp=new SearchHeadWorkAp(0);
        Bundle arguments = getArguments();
        if (arguments!=null){
            hotfg = arguments.getInt("hotfg");
        }
        // Both headers are built after hotfg is read, because initHeadRank switches on it; only
        // the header added in the chosen case below is displayed.
        initHeadRank();
        initHeadWorkRank();
        switch (hotfg){
            case 0://云会议
                searchModel.searchRanking(1,this);
                searchRankingAdapter.setSearchType(1);
                searchRankingAdapter.addHeaderView(headViewRank);
                // Keeps the header shown even while the adapter displays its empty view.
                searchRankingAdapter.setHeaderAndEmpty(true);
                searchRankingRy.setLayoutManager(new LinearLayoutManager(getContext()));
                searchRankingRy.setAdapter(searchRankingAdapter);
                break;
            case 1://原创
                searchModel.searchRanking(3,this);
                searchWorkRankAp.addHeaderView(headViewWorkRank);
                searchWorkRankAp.setHeaderAndEmpty(true);
                searchRankingRy.setLayoutManager(new LinearLayoutManager(getContext()));
                searchRankingRy.setAdapter(searchWorkRankAp);
                break;
            case 2:
                searchModel.searchRanking(5,this);
                searchRankingAdapter.setSearchType(5);
                searchRankingAdapter.addHeaderView(headViewRank);
                searchRankingAdapter.setHeaderAndEmpty(true);
                searchRankingRy.setLayoutManager(new LinearLayoutManager(getContext()));
                searchRankingRy.setAdapter(searchRankingAdapter);
                break;
            case 3:
                searchModel.searchRanking(7,this);
                searchRankingAdapter.setSearchType(7);
                searchRankingAdapter.addHeaderView(headViewRank);
                searchRankingAdapter.setHeaderAndEmpty(true);
                searchRankingRy.setLayoutManager(new LinearLayoutManager(getContext()));
                searchRankingRy.setAdapter(searchRankingAdapter);
                break;
            case 4:
                // Case 4 has no header and starts with page 1.
                searchModel.searchTopicRanking(page,this);
                searchRankingRy.setLayoutManager(new LinearLayoutManager(getContext()));
                searchRankingTopicAp.setEnableLoadMore(true);
                searchRankingRy.setAdapter(searchRankingTopicAp);
                // page is incremented before each request, so a failed request has to undo it to
                // retry the same page.
                searchRankingTopicAp.setOnLoadMoreListener(() -> {
                    page++;
                    searchModel.searchTopicRanking(page,this);
                });
                // Only taps on the rl child open the topic screen, passing flagType "1" with the
                // row's topic id and name.
                searchRankingTopicAp.setOnItemChildClickListener((adapter, view, position) -> {
                    SearchTopicRankingResult.DataBean item = searchRankingTopicAp.getItem(position);
                    if (view.getId()==R.id.rl){
                        intent = new Intent(getActivity(), TopicHNActivity.class);
                        intent.putExtra("flagType", "1");
                        intent.putExtra("topic_id",item.getTopic_id());
                        intent.putExtra("topic_name",item.getName());
                        startActivity(intent);
                    }
                });
                break;
        }

        
    }

    private void initHeadRank(){
        // Inflating with a null parent drops the root's XML layout params, so full-width params
        // are set on the next line.
        headViewRank = LayoutInflater.from(getContext()).inflate(R.layout.head_search_rank, null);
        headViewRank.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ry_cate = headViewRank.findViewById(R.id.ry_cate);
        tv_name_bang = headViewRank.findViewById(R.id.tv_name_bang);
        // For hotfg 1 and 4 ry_cate gets no layout manager or adapter, which matches those cases
        // never adding this header.
        switch (hotfg){
            case 0://云会议
                searchHeadRankAp.setHeadType(1);
                ry_cate.setLayoutManager(new LinearLayoutManager(getContext()));
                ry_cate.setAdapter(searchHeadRankAp);
                tv_name_bang.setText("热门分类榜");
                break;
            case 2:
                searchHeadRankAp.setHeadType(5);
                ry_cate.setLayoutManager(new LinearLayoutManager(getContext()));
                ry_cate.setAdapter(searchHeadRankAp);
                tv_name_bang.setText("热门领域榜");
                break;
            case 3:
                searchHeadRankAp.setHeadType(7);
                ry_cate.setLayoutManager(new LinearLayoutManager(getContext()));
                ry_cate.setAdapter(searchHeadRankAp);
                tv_name_bang.setText("热门领域榜");
                break;
        }
        // Header rows open a meeting detail for case 0 and a user page for cases 2 and 3; case 1
        // does nothing.
        searchHeadRankAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchRankingResult.DataBean.TotalBean item = searchHeadRankAp.getItem(position);
                if (view.getId() == R.id.rl) {
                    switch (hotfg){
                        case 0:
                            intent = new Intent(getActivity(), CloudDesActivity.class);
                            intent.putExtra("mettid",item.getMeeting_id());
                            startActivity(intent);
                            break;
                        case 1:
                            break;
                        case 2:
                        case 3:
                            intent=new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                            intent.putExtra("uid",item.getUid());
                            // hotfg 2 passes type "2"; hotfg 3 passes "1".
                            intent.putExtra("type",hotfg==2?"2":"1");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    private void initHeadWorkRank(){
        // Same null-parent inflation as initHeadRank, so width is again set explicitly.
        headViewWorkRank = LayoutInflater.from(getContext()).inflate(R.layout.head_search_work_rank, null);
        headViewWorkRank.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ry_work_head = headViewWorkRank.findViewById(R.id.ry_work_head);
        tv_name_bang_work = headViewWorkRank.findViewById(R.id.tv_name_bang_work);
        tv_name_bang_work.setText("热门领域榜");
        ry_work_head.addItemDecoration(new GridSpacingItemDecoration(3, 15, true));
        ry_work_head.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ry_work_head.setAdapter(searchHeadWorkAp);

        searchHeadWorkAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SearchRankingResult.DataBean.TotalBean item = searchHeadWorkAp.getItem(position);
                // Only the work_img child opens the work detail, passing the row's works id as
                // j_id and evalu "1".
                if (view.getId()==R.id.work_img){
                    intent = new Intent(getActivity(), WorkDetailActivity.class);
                    intent.putExtra("j_id",item.getWorks_id());
                    intent.putExtra("evalu","1");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onSucSearchRanking(SearchRankingResult searchRankingResult) {
        // Which adapters get cate and total depends on hotfg; case 4 never calls searchRanking, so
        // it has no branch here.
        SearchRankingResult.DataBean data = searchRankingResult.getData();
        switch (hotfg){
            case 0://云会议
                searchRankingAdapter.setNewData(data.getCate());
                searchHeadRankAp.setNewData(data.getTotal());
                break;
            case 1://原创
                searchWorkRankAp.setNewData(data.getCate());
                // Exactly ten totals are cut to the first nine, filling three rows of the
                // three-column grid; any other count is shown whole, e.g. 10 gives 9 and 8 stays
                // 8.
                if (data.getTotal().size()==10){
                    searchHeadWorkAp.setNewData(data.getTotal().subList(0,9));
                }else {
                    searchHeadWorkAp.setNewData(data.getTotal());
                }
                break;
            case 2:
                searchRankingAdapter.setNewData(data.getCate());
                searchHeadRankAp.setNewData(data.getTotal());
                break;
            case 3:
                searchRankingAdapter.setNewData(data.getCate());
                searchHeadRankAp.setNewData(data.getTotal());
                break;
        }
    }

    @Override
    public void onErrorSearchRanking(String msg) {
        // A failed ranking request only shows the message; the lists keep their previous contents.
        showToast(msg);
    }

    @Override
    public void onTopicRankSuc(SearchTopicRankingResult searchTopicRankingResult) {
        List<SearchTopicRankingResult.DataBean> data = searchTopicRankingResult.getData();
        // The first page replaces the list; fewer than ten rows ends load-more at once, e.g. 7
        // rows stop further requests. Null data clears the list and skips the size check.
        if (page==1) {
            searchRankingTopicAp.setNewData(data);
            if (data!=null){
                if (data.size()<10){
                    searchRankingTopicAp.loadMoreEnd();
                }
            }
        } else {
            // Pages 2 to 5 append and re-enable loading; from page 6 the returned rows are dropped
            // and loading ends, so at most five pages are shown.
            if (page<=5) {
                searchRankingTopicAp.addData(data);
                searchRankingTopicAp.loadMoreComplete();
            } else {
                searchRankingTopicAp.loadMoreEnd();
            }
        }
    }

    @Override
    public void onTopicRanError(String msg) {
        // Rolling page back makes the next load-more request the same page again; a failure on
        // page 1 only shows the toast.
        if (page > 1) {
            --page;
            searchRankingTopicAp.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onTopicRanNo() {
        // No data on the first page empties the list; on later pages loading ends with a
        // no-more-data toast, and page is not rolled back.
        if (page==1){
            searchRankingTopicAp.setNewData(null);
        }else {
            searchRankingTopicAp.loadMoreEnd();
            showToast(getString(R.string.no_more_data));
        }
    }
}
