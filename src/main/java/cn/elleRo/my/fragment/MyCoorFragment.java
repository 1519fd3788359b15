/*
 * Shows a paged, pull-to-refresh list of entries fetched through CoorModel.myCoor with type "1",
 * and opens an entry's detail screen from two different tap targets. initView builds the empty
 * view and adapter and wires refresh, load-more and child clicks, all of which request the current
 * page through initData. The MyCoorView callbacks replace the adapter data on page 1 and append it
 * on later pages. They also roll the page back after a failed load-more and show the no-data
 * picture when nothing is found.
 */
package cn.elleRo.my.fragment;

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
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.MyCoorResult;
import cn.elleRo.airport.view.MyCoorView;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.my.adapter.MyCoorAdapter;

import java.util.List;

public class MyCoorFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyCoorView {
    RecyclerView recy;
    SwipeRefreshLayout swip;
    /**
     * 1-based page of the latest request; onErrorMyCoor moves it back after a failed load-more.
     */
    private int page = 1;
    private MyCoorAdapter myCoorAdapter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_my_coor;
    }

    private TextView textView;
    private CoorModel coorModel;
    /**
     * Holds only the latest response, not every row in the adapter.
     */
    private List<MyCoorResult.DataBean> data;

    @Override
    public void initView() {
        swip.setRefreshing(true);

        swip.setOnRefreshListener(this);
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
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        myCoorAdapter = new MyCoorAdapter(0);
        myCoorAdapter.setEnableLoadMore(true);
        myCoorAdapter.setEmptyView(layout);
        recy.setAdapter(myCoorAdapter);
        myCoorAdapter.setOnLoadMoreListener(() -> {

            page = page + 1;

            initData();
        });

        myCoorAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            MyCoorResult.DataBean item = myCoorAdapter.getItem(position);

            switch (view.getId()) {

                // tv_detail and ll_all do the same thing: both open the detail screen by the row's
                // work id.
                case R.id.tv_detail:
                    Intent intent = new Intent(getContext(), CoorDetailActivity.class);
                    intent.putExtra("work_id", item.getWork_id());
                    startActivity(intent);
                    break;

                case R.id.tv_delete_coor:
                    // Rebinds rows from the tapped position up to data.size(), where data is the
                    // latest page; with 10 rows and position 3, rows 3 to 9 are rebound.
                    myCoorAdapter.notifyItemRangeChanged(position, data.size() - position);
                    break;
                case R.id.ll_all:
                    Intent intent2 = new Intent(getContext(), CoorDetailActivity.class);
                    intent2.putExtra("work_id", item.getWork_id());
                    startActivity(intent2);
                    break;
            }



        });

    }

    @Override
    public void initData() {
        // Each call makes a new CoorModel and sets the adapter type to "1" right after sending the
        // request.
        coorModel = new CoorModel();
        coorModel.myCoor(page, "1", this);
        myCoorAdapter.setType("1");
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();

    }

    @Override
    public void onSuccessMyCoor(MyCoorResult myCoorResult) {

        data = myCoorResult.getData();


        if (swip!=null){
            swip.setRefreshing(false);
        }
        // A first page shorter than 10 rows ends load-more; for example, 6 rows replace the list
        // and switch it off.
        if (page == 1) {
            myCoorAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    myCoorAdapter.loadMoreEnd();
                }
            }
        } else {
            myCoorAdapter.addData(data);
            myCoorAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorMyCoor(String info) {
        // The no-data picture is set on every error, before a failed load-more moves page back by
        // one.
        setNoComment();
        if (swip!=null){
            swip.setRefreshing(false);
        }
        if (page > 1) {
            page = page - 1;
            myCoorAdapter.loadMoreFail();
        }

        showToast(info);
    }

    @Override
    public void onNoMyCoor() {
        if (swip!=null){
            swip.setRefreshing(false);
        }
        if (page == 1) {
            // Clearing the adapter data lets the empty view show, with the picture set on the next
            // line.
            myCoorAdapter.setNewData(null);
                setNoComment();
        } else {
            showToast( getString(R.string.no_more_data));
            myCoorAdapter.loadMoreEnd();
        }
    }

    /**
     * Puts the no-data drawable above the empty view's text and clears the text.
     */
    private void setNoComment() {

        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
