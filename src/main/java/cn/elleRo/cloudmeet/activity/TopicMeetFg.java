/*
 * Shows a paged, pull-to-refresh list of meetings for one topic or label id passed in the fragment
 * arguments. initView reads topic_id and cateType and builds the adapter; initData creates the
 * model and requests page 1; onRefresh restarts from page 1; and the load-more listener asks for
 * the next page. cateType 1 sends the id as the second HomeMeet argument, and any other value
 * sends it as the third. Results come back through onSucHomeMeet, onErrorHomeMeet and onNoHome,
 * which share the page counter to decide whether to replace, append or end the list.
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

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.HomeMeetView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TopicMeetFg extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeMeetView {
    RecyclerView fgRecy;

    SwipeRefreshLayout swp;

    private CloudMeetAdapter cloudMeetAdapter;
    /**
     * The page most recently requested. It starts at 1, is raised before each load-more request,
     * and is lowered again if that request fails.
     */
    private int page = 1;
    private CloudMeetModel cloudMeetModel;
    /**
     * Fixed filters passed unchanged on every HomeMeet call; nothing in this class changes them.
     */
    private int show_type = 0;
    private String label_id = "";
    private String keyWord = "";
    private String uid = "";
    private String user_type = "";
    private int cateType = 0;
    private TextView textView;

    @Override
    public void onLogin() {

    }

    @Override
    public void initView() {
        // getArguments must be non-null. A missing cateType reads as 0 and so selects the
        // third-argument form.
        Bundle arguments = getArguments();
        label_id = arguments.getString("topic_id");
        cateType = arguments.getInt("cateType");
        initAdapter();
    }

    private void initAdapter() {
        // The empty view is a centred TextView inside a full-size white RelativeLayout.
        // setNoComment later adds an image to this same TextView.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);// 设置父布局里的对齐方式，为居中
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        fgRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEnableLoadMore(true);
        fgRecy.setAdapter(cloudMeetAdapter);
        cloudMeetAdapter.setEmptyView(relativeLayout);

        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so the callbacks see the page being loaded;
                // onErrorHomeMeet undoes the increment.
                page++;
                if (cateType == 1) {
                    cloudMeetModel.HomeMeet(page, label_id, "", keyWord, show_type, uid, user_type, "", TopicMeetFg.this);
                } else {
                    cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", TopicMeetFg.this);
                }
            }
        });

        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the fl child open the meeting detail, which receives the item's
                // meeting id.
                HomeMeetResult.DataBean item = cloudMeetAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fl:
                        Intent intent = new Intent(getActivity(), CloudDesActivity.class);
                        intent.putExtra("mettid", item.getMeeting_id());
                        startActivity(intent);

                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

        swp.setOnRefreshListener(this);
        // The spinner shows during the first load and is cleared by whichever callback answers.
        swp.setRefreshing(true);
        // The model is created here, so load-more and refresh both need initData to have run
        // first.
        cloudMeetModel = new CloudMeetModel();
        if (cateType == 1) {
            cloudMeetModel.HomeMeet(page, label_id, "", keyWord, show_type, uid, user_type, "", this);
        } else {
            cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", this);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fg_simple_ry;
    }

    @Override
    public void onRefresh() {
        // Resetting page sends later callbacks down the replace path instead of appending.
        page = 1;
        if (cateType == 1) {
            cloudMeetModel.HomeMeet(1, label_id, "", keyWord, show_type, uid, user_type, "", this);
        } else {
            cloudMeetModel.HomeMeet(1, "", label_id, keyWord, show_type, uid, user_type, "", this);
        }
    }

    @Override
    public void onSucHomeMeet(HomeMeetResult result) {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        List<HomeMeetResult.DataBean> data = result.getData();
        // Page 1 replaces the list. Fewer than 10 items, for example 7, is taken as the final page
        // and ends load-more; 10 or more leaves load-more enabled.
        if (page == 1) {
            cloudMeetAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    cloudMeetAdapter.loadMoreEnd();
                }
            }
        } else {
            // Later pages are appended, and load-more is re-armed.
            cloudMeetAdapter.addData(data);
            cloudMeetAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErrorHomeMeet(String msg) {
        // Example: a failed request for page 3 sets page back to 2, so the next load-more asks for
        // page 3 again. A failed first page only stops the spinner.
        if (page > 1) {
            page--;
            cloudMeetAdapter.loadMoreFail();
        }
        if (swp != null) {
            swp.setRefreshing(false);
        }
    }

    @Override
    public void onNoHome() {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        // An empty first page shows the empty view with its image. An empty later page shows a
        // toast and ends load-more.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // Puts the no-data image above the empty TextView and leaves its text blank.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
