/*
 * Shows a two-column grid of columns fetched page by page through CloudMeetModel, where pulling to
 * refresh goes back to page one and the adapter's load-more hook moves to the next page. Results
 * come back through the MeetColumnView callbacks. These callbacks read the shared page field to
 * decide whether to replace the list or append to it, and to choose between the empty view and the
 * end-of-list state. Tapping a card's fl child opens ColumnDesActivity for that column.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.MeetColumnAllAp;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetColumnResult;
import cn.elleRo.cloudmeet.view.MeetColumnView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MeetColumnAllActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MeetColumnView {

    private SwipeRefreshLayout swp_column;
    private RecyclerView ry_column;
    private TextView img_cancel;
    private TextView tv_title;
    private MeetColumnAllAp meetColumnAllAp;
    private CloudMeetModel cloudMeetModel;
    /**
     * One-based page index sent with each request; the value 1 means a fresh load whose result
     * replaces the adapter's data.
     */
    private int page = 1;
    /**
     * Label inside the adapter's empty view; setNoComment later puts the no-data image on it.
     */
    private TextView textView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_column_all;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {

        swp_column = findViewById(R.id.swp_column);
        ry_column = findViewById(R.id.ry_column);
        img_cancel = findViewById(R.id.img_cancel);
        tv_title = findViewById(R.id.tv_title);

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, img_cancel, 0);
        tv_title.setText("严选专栏");

        // The spinner is shown right away because the first request starts without the user
        // pulling.
        swp_column.setRefreshing(true);
        swp_column.setOnRefreshListener(this);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        // Empty view shown when there are no columns
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // The label is wrapped in a full-size RelativeLayout so CENTER_IN_PARENT can center it in
        // the whole empty area.
        RelativeLayout layout = new RelativeLayout(SampleApplicationLike.mInstance);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams1);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The screen width in pixels is handed to the adapter through setWightp.
        int wight = display.getWidth();

        // The spacing decoration's span count of 2 has to match the GridLayoutManager's span count
        // on the next line.
        ry_column.addItemDecoration(new GridSpacingItemDecoration(2, 15, true));
        ry_column.setLayoutManager(new GridLayoutManager(this, 2));
        meetColumnAllAp = new MeetColumnAllAp(0);
        meetColumnAllAp.setWightp(wight);
        meetColumnAllAp.setEnableLoadMore(true);
        meetColumnAllAp.setEmptyView(layout);
        ry_column.setAdapter(meetColumnAllAp);
        meetColumnAllAp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request. If the request fails, onErrorMeetColumn
                // rolls it back, so a page 2 load that moves page to 3 and fails leaves it at 2
                // for the retry.
                page++;
                initData();
            }
        });
        meetColumnAllAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetColumnResult.DataBean item = meetColumnAllAp.getItem(position);
                if (view.getId() == R.id.fl) {
                    Intent intent = new Intent(MeetColumnAllActivity.this, ColumnDesActivity.class);
                    intent.putExtra("column_id", item.getColumn_id());
                    intent.putExtra("columnName", item.getName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {

        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.getMeetColumn(page, "0", this);

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSucMeetColumn replace the list instead of appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onSucMeetColumn(MeetColumnResult columnResult) {

        List<MeetColumnResult.DataBean> data = columnResult.getData();
        if (swp_column!=null)
            swp_column.setRefreshing(false);

        // A first page with fewer than 10 items ends paging: 7 items calls loadMoreEnd, while 10
        // keeps load-more armed. Later short pages are not ended here; paging stops only when
        // onNoMeetColumn arrives on a later page. Null data on page 1 clears the list without
        // ending load-more.
        if (page == 1) {
            meetColumnAllAp.setNewData(data);
            if (data!=null&&data.size()<10){
                meetColumnAllAp.loadMoreEnd();
            }
        } else {
            meetColumnAllAp.addData(data);
            // loadMoreComplete lets the adapter fire the next load-more request when the user
            // scrolls to the end again.
            meetColumnAllAp.loadMoreComplete();
        }

    }

    @Override
    public void onErrorMeetColumn(String s) {
        if (swp_column!=null)
            swp_column.setRefreshing(false);
        // Only a failed load-more is rolled back. A failed page-1 load leaves page at 1 and keeps
        // whatever the list already shows.
        if (page > 1) {
            page = page - 1;
            meetColumnAllAp.loadMoreFail();
        }
        if (swp_column!=null)
            swp_column.setRefreshing(false);

    }

    @Override
    public void onNoMeetColumn() {
        if (swp_column!=null)
            swp_column.setRefreshing(false);
        if (swp_column!=null)
            swp_column.setRefreshing(false);

        // With no data on page 1, the list is cleared so the empty view appears with its image. On
        // a later page the existing items stay, a toast is shown, and load-more is closed.
        if (page == 1) {
            setNoComment();
            meetColumnAllAp.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            meetColumnAllAp.loadMoreEnd();
        }
    }

    private void setNoComment() {
        Drawable drawable2 = getResources().getDrawable(R.drawable.no_datas_pg);
        // The placeholder image is placed above the label, and the label's text is cleared so only
        // the image shows.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
        textView.setText("");
    }

}
