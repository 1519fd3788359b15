/*
 * Shows a paged list of meetings, with pull-to-refresh and load-more. Each request goes through
 * CloudMeetModel.HomeMeet, and the results come back through the three HomeMeetView callbacks. The
 * page field is the shared state: refresh resets it to 1, load-more increments it, and a failed
 * later page rolls it back. The callbacks use page to choose between replacing the list and
 * appending to it.
 */
package cn.elleRo.cloudmeet.activity;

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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AllMeetMyActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, HomeMeetView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView myRy;
    SwipeRefreshLayout swp;
    private CloudMeetAdapter cloudMeetAdapter;
    private CloudMeetModel cloudMeetModel;
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Label of the empty view. setNoComment fills it with an image and blank text when the first
     * page has no data.
     */
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_meet_my;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        tvTitle.setText("我的预热会议");

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);

        // Both the empty-view label and its container are created with the application instance as
        // their context.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(relParams);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relMain = new RelativeLayout(SampleApplicationLike.mInstance);
        ViewGroup.LayoutParams vgParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        relMain.setLayoutParams(vgParams);
        relMain.setBackgroundColor(Color.WHITE);
        relMain.addView(textView);

        // Makes each scroll settle on a single item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(myRy);
        myRy.setLayoutManager(new LinearLayoutManager(this));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEnableLoadMore(true);
        myRy.setAdapter(cloudMeetAdapter);
        cloudMeetAdapter.setEmptyView(relMain);
        //设置加载更多
        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, page goes from 1 to 2 before the request. If the request fails,
                // onErrorHomeMeet sets it back to 1.
                page += 1;
                // Uses the same fixed arguments as the first load and the refresh, so only page
                // differs between the three calls. cloudMeetModel is created in initData, so this
                // listener relies on initData having run.
                cloudMeetModel.HomeMeet(page, "", "", "", 9, "","", "",AllMeetMyActivity.this);
            }
        });
        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean item = cloudMeetAdapter.getItem(position);
                // Only taps on the child with id fl open the detail screen, which receives the
                // item's meeting_id under the key "mettid".
                if (view.getId() == R.id.fl) {
                    Intent intent = new Intent(AllMeetMyActivity.this, CloudDesActivity.class);
                    intent.putExtra("mettid", item.getMeeting_id());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        swp.setOnRefreshListener(this);
        // The refresh spinner is shown before the first request and cleared by whichever callback
        // arrives.
        swp.setRefreshing(true);
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.HomeMeet(page, "", "", "", 9, "","", "",this);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_cancel) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so onSucHomeMeet replaces the list instead of appending to it.
        page=1;
        cloudMeetModel.HomeMeet(page, "", "", "",9, "","", "",this);
    }

    @Override
    public void onSucHomeMeet(HomeMeetResult result) {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        List<HomeMeetResult.DataBean> data = result.getData();
        // The first page replaces the list. Fewer than 10 items ends load-more: for example, 7
        // items stop further loads while 10 items allow them. A null data list skips that check.
        if (page == 1) {
            cloudMeetAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                cloudMeetAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended, and the adapter is told it can ask for another page.
            cloudMeetAdapter.addData(data);
            cloudMeetAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorHomeMeet(String errorMessage) {
        // Only pages after the first are rolled back. A failed first-page load only stops the
        // spinner and leaves the current list as it is.
        if (page > 1) {
            page -= 1;
            cloudMeetAdapter.loadMoreFail();
        }
        if (swp != null) {
            swp.setRefreshing(false);
        }
    }

    /**
     * 没有数据
     */
    @Override
    public void onNoHome() {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        // An empty first page shows the empty view with its image. An empty later page shows a
        // toast and ends load-more, and page keeps its raised value.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }

    /**
     * Places the no-data drawable above the text and clears the text, so only the image shows in
     * the empty view.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
