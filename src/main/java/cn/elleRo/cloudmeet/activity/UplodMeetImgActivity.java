/*
 * Shows a meeting's image themes as a paged, pull-to-refresh list and lets the user open a theme
 * or go to the upload screen. The meeting id comes from the launching intent. initData creates the
 * model and asks for page 1, scrolling to the end asks for the next page, and refresh, which also
 * runs on every onResume, asks for page 1 again. The model answers through the three view
 * callbacks, which stop the refresh spinner and replace, append to or close the list depending on
 * the shared page counter.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.GetMeetThemeAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.UploadMeetResult;
import cn.elleRo.cloudmeet.view.GetMeetThemeView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class UplodMeetImgActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, GetMeetThemeView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView ry;
    SwipeRefreshLayout swp;
    TextView tvUpImg;
    private GetMeetThemeAdapter getMeetThemeAdapter;
    /**
     * Page of the last request; 1 means the next result replaces the list, and anything larger
     * means it is appended.
     */
    private int page = 1;
    private CloudMeetModel cloudMeetModel;
    RelativeLayout rltt;
    private String meetId = "0";
    private TextView textView;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_uplod_meet_img;
    }

    @Override
    protected void initView() {
        // Overwrites the default "0"; getStringExtra yields null when the launcher put no "meetId"
        // extra.
        meetId=getIntent().getStringExtra("meetId");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(this);
        // The spinner is shown for the first load that initData starts and is cleared by whichever
        // callback answers.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);
        tvUpImg.setOnClickListener(this);
        vTitle.setVisibility(View.VISIBLE);
        rltt.setVisibility(View.GONE);
        initAdapter();
    }

    private void initAdapter() {
        // Kept in a field so setNoComment can later put the no-data image on it; it sits centred
        // in a white full-size container used as the adapter's empty view.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(rlparams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout rl = new RelativeLayout(BaseApplication.getInstance());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);
        rl.addView(textView);
        ry.setLayoutManager(new LinearLayoutManager(this));
        getMeetThemeAdapter = new GetMeetThemeAdapter(0);
        getMeetThemeAdapter.setEmptyView(rl);
        getMeetThemeAdapter.setEnableLoadMore(true);
        ry.setAdapter(getMeetThemeAdapter);
        getMeetThemeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request, which is sent with "1" where the first
                // load and refresh send "0". onErTheme steps the page back if it fails, so the
                // next scroll retries the same page.
                page++;
                cloudMeetModel.meetTheme(UplodMeetImgActivity.this.meetId, page, "1", UplodMeetImgActivity.this);
            }
        });
        getMeetThemeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UploadMeetResult.DataBean item =getMeetThemeAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.ll_all:
                        startActivity(new Intent(UplodMeetImgActivity.this, TujiLookActivity.class).putExtra("theme_id", item.getTheme_id()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.meetTheme(meetId, page, "0", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_cancel:
                finish();
                break;
            case R.id.tv_up_img:
                startActivity(new Intent(UplodMeetImgActivity.this,UpThemeMeetActivity.class).putExtra("meeting_id", meetId));
                break;
                default:
                    break;
        }
    }
    @Override
    public void onRefresh() {
        // Resets the counter so onSucTheme and onNo treat the answer as a first page; relies on
        // initData having created cloudMeetModel.
        page = 1;
        cloudMeetModel.meetTheme(meetId,1, "0", UplodMeetImgActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onSucTheme(UploadMeetResult uploadMeetResult) {
        if (swp != null)
            swp.setRefreshing(false);
        List<UploadMeetResult.DataBean> data = uploadMeetResult.getData();
        // A first page with fewer than 10 items means there is nothing further, e.g. 7 items stops
        // load-more at once. A null list clears the adapter and leaves load-more open.
        if (page == 1) {
            getMeetThemeAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                getMeetThemeAdapter.loadMoreEnd();
            }
        } else {
            // Later pages only mark the load finished; the end of the data is reported through
            // onNo instead.
            getMeetThemeAdapter.addData(data);
            getMeetThemeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErTheme(String s) {
        if (swp != null)
            swp.setRefreshing(false);
        // Only a failed later page is rolled back, e.g. page 3 failing sets page back to 2 so the
        // next scroll asks for 3 again. A failed first page leaves the list as it was.
        if (page > 1) {
            page = page - 1;
            getMeetThemeAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNo() {
        if (swp != null)
            swp.setRefreshing(false);
        // An empty first page shows the no-data image through the empty view; an empty later page
        // ends paging and tells the user.
        if (page == 1) {
            setNoComment();
            getMeetThemeAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            getMeetThemeAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // 无数据时，显示无数据图片
        Drawable mDrawable =getResources().getDrawable(R.drawable.no_datas_pg);
        // Places the image above the blank text as a top compound drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,mDrawable,null,null);
        textView.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back, e.g. after returning from the upload
        // screen.
        onRefresh();
    }
}
