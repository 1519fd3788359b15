/*
 * Shows a paged list of meetings for one column, identified by the "column_id" intent extra, under
 * a collapsing app bar whose title fades in on scroll. initData creates the model and asks for
 * page 1. The adapter's load-more listener raises page and asks for the next page through the same
 * model, so that listener needs initData to have run first. Every reply comes back through the
 * HomeMeetView callbacks, which read the shared page field to decide whether to replace the rows,
 * append to them or roll back. An empty view built in code shows a no-data image when the first
 * page is empty.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

/**
 * 栏目详情
 */
public class ColumnDesActivity extends BaseActivity implements View.OnClickListener, HomeMeetView {

    private TextView tv_title, tv_topic, img_cancel;
    private AppBarLayout main_abl_app_bar;
    private RecyclerView ry;
    private CloudMeetAdapter cloudMeetAdapter;
    /**
     * Holds the 1-based page last requested. Load-more raises it before each request and
     * onErrorHomeMeet lowers it again, so the callbacks compare it with 1 to tell a first load
     * from an appended page.
     */
    private int page = 1;
    private CloudMeetModel cloudMeetModel;
    /**
     * columnName comes from the intent. The app bar listener may overwrite it with a copy that has
     * its newlines removed.
     */
    private String column_id, columnName;
    /**
     * The label inside the empty view. It has no text until setNoComment gives it the no-data
     * image.
     */
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column_des;
    }

    @Override
    protected void initView() {
        // The intent must carry "columnName", because a null value would make the replace call
        // below throw.
        column_id = getIntent().getStringExtra("column_id");
        columnName = getIntent().getStringExtra("columnName");
        LogUtils.log888(columnName + "   mz");
        img_cancel = findViewById(R.id.img_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_topic = findViewById(R.id.tv_topic);
        main_abl_app_bar = findViewById(R.id.main_abl_app_bar);
        ry = findViewById(R.id.ry);
        img_cancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, img_cancel, 0);
        // Newlines are stripped so the topic shows on a single line.
        tv_topic.setText(columnName.replace("\n", ""));

        // The empty view is a white full-size RelativeLayout with this grey 12sp label centred in
        // it.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout layout = new RelativeLayout(SampleApplicationLike.mInstance);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(textView);

        ry.setLayoutManager(new LinearLayoutManager(this));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEnableLoadMore(true);
        ry.setAdapter(cloudMeetAdapter);
        // The adapter shows this layout whenever it holds no rows, for example after
        // setNewData(null) in onNoHome.
        cloudMeetAdapter.setEmptyView(layout);

        /**
         * 底部监听
         */
        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.log888("  是否增加页数");
                // page is raised before the request. If the request fails, onErrorHomeMeet rolls
                // it back, so the next load-more asks for the same page again.
                page++;
                // Only the page number and column id vary. Every other argument is passed as an
                // empty string or zero.
                cloudMeetModel.HomeMeet(page, "", "", "", 0, "","" ,column_id, ColumnDesActivity.this);

            }
        });

        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is fetched by the tapped child's position. Only the child with id fl
                // opens CloudDesActivity, passing that row's meeting id under the "mettid" key.
                HomeMeetResult.DataBean item = cloudMeetAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.fl) {
                    Intent intent = new Intent(ColumnDesActivity.this, CloudDesActivity.class);
                    intent.putExtra("mettid", item.getMeeting_id());
                    startActivity(intent);
                }
            }
        });

        main_abl_app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i runs from 0 down to minus the scroll range. With a range of 400,
                // distanceTpTitle is 200: offsets from 0 to -199 hide the title, and -200 or
                // further shows it.
                int distanceTpTitle = appBarLayout.getTotalScrollRange() / 2;
                if (Math.abs(i) < distanceTpTitle) {
                    tv_title.setVisibility(View.INVISIBLE);
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                    // Names longer than 10 characters are cut to their first 9 plus "...". For
                    // example, "ABCDEFGHIJKL" becomes "ABCDEFGHI...".
                    if (columnName.length() > 10) {
                        columnName = columnName.replace("\n", "");
                        tv_title.setText(columnName.substring(0, 9) + "...");
                    } else {
                        tv_title.setText(columnName.replace("\n", ""));
                    }

                }
            }
        });
    }

    @Override
    protected void initData() {
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.HomeMeet(page, "", "", "", 0,"", "",column_id, this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_cancel) {
            finish();
        }
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onSucHomeMeet(HomeMeetResult result) {
        List<HomeMeetResult.DataBean> data = result.getData();
        // The first page replaces the list. Fewer than 10 rows means there are no further pages,
        // so load-more is ended: 7 rows ends it, while exactly 10 leaves it on.
        if (page == 1) {
            cloudMeetAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    cloudMeetAdapter.loadMoreEnd();
                }
            }
        } else {
            // Later pages are appended, and loadMoreComplete lets the next scroll trigger another
            // request.
            cloudMeetAdapter.addData(data);
            cloudMeetAdapter.loadMoreComplete();
        }


    }

    @Override
    public void onErrorHomeMeet(String error) {
        // Only a failed load-more is undone. A failed first page leaves page at 1 and changes
        // nothing on screen.
        if (page > 1) {
            page--;
            cloudMeetAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoHome() {
        // An empty first page clears the list so the empty view with its image appears. An empty
        // later page ends load-more and shows a toast.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }


    private void setNoComment() {
        // The image is placed above the label at its intrinsic size, and the label's text is
        // cleared.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }


    public void setStatusBarColor(boolean isTransStatus) {
        // Applies only on API levels above LOLLIPOP. onCreate passes true, so the status bar is
        // set to black.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (isTransStatus) {
                getWindow().setStatusBarColor(Color.parseColor("#000000"));//形成沉浸式效果
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));//形成沉浸式效果
            }

        }
    }
}
