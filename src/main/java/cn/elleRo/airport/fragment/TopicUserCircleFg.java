/*
 * Shows a paged list of users for one topic, with pull-to-refresh and load-more. initView builds
 * the empty-state view and the adapter. initData creates the model and asks for page 1, and the
 * callbacks onSucTpU, onErTpU and onNo settle the list and the spinner. The page field is shared:
 * load-more raises it before asking, an error lowers it again, and refresh resets it to 1.
 * initData reads topicId set in initView, and the listeners use the model created in initData.
 */
package cn.elleRo.airport.fragment;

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

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.GetUserTopicAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.GetTopicUserResult;
import cn.elleRo.airport.view.GetTopicUserView;
import cn.elleRo.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TopicUserCircleFg extends BaseFragment implements GetTopicUserView, SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recy;
    /**
     * Index of the last page requested; 1 means the first page.
     */
    private int page = 1;
    SwipeRefreshLayout swip;
    RelativeLayout rl;
    private String topicId = "";
    private TextView textView;
    private MutualConcernModel mutualConcernModel;
    private GetUserTopicAdapter getUserTopicAdapter;
    RelativeLayout rlTl;
    TextView tvDesc;

    @Override
    public void initView() {
        swip.setOnRefreshListener(this);
        // The spinner shows until the first callback clears it.
        swip.setRefreshing(true);
        // The topic id comes from the "select_type" argument, so the fragment needs arguments set
        // before it starts.
        topicId = getArguments().getString("select_type");
        // The centred grey label in a white RelativeLayout becomes the adapter's empty view;
        // setNoComment later puts an image above it.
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
        recy.setLayoutManager(new LinearLayoutManager(getContext()));
        getUserTopicAdapter = new GetUserTopicAdapter(0);
        getUserTopicAdapter.setEnableLoadMore(true);
        getUserTopicAdapter.setEmptyView(relativeLayout);
        getUserTopicAdapter.setContext(getActivity());
        recy.setAdapter(getUserTopicAdapter);
        getUserTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so the callback knows it is a later page;
                // onErTpU lowers it again on failure.
                page++;
                mutualConcernModel.getTopicUser(topicId, page, TopicUserCircleFg.this);
            }
        });
        // Only taps on iv_head are handled; they open OtherNewUserActivity with the row's uid and
        // user type.
        getUserTopicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GetTopicUserResult.DataBean dataBean = getUserTopicAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_head:
                    Intent intent=new Intent(getActivity(), OtherNewUserActivity.class);
                    intent.putExtra("uid",dataBean.getUid());
                    intent.putExtra("type",dataBean.getUser_type());
                    startActivity(intent);
                    break;
            }
        });
    }

    @Override
    public void initData() {
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.getTopicUser(topicId, page, this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onSucTpU(GetTopicUserResult getTopicUserResult) {
        List<GetTopicUserResult.DataBean> data = getTopicUserResult.getData();
        if (swip != null)
            swip.setRefreshing(false);
        // Page 1 replaces the list. Fewer than 10 rows means there is no next page: 7 rows calls
        // loadMoreEnd, while 10 rows keeps load-more on. Null data clears the list but leaves
        // load-more on.
        if (page == 1) {
            getUserTopicAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                getUserTopicAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and the load-more footer is reset.
            getUserTopicAdapter.addData(data);
            getUserTopicAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErTpU(String mag) {
        // Only a failed later page is rolled back. If page 3 fails, page becomes 2, so the next
        // load-more asks for 3 again. A failed page 1 keeps page at 1.
        if (page > 1) {
            page--;
            getUserTopicAdapter.loadMoreFail();
        }
        if (swip != null)
            swip.setRefreshing(false);
    }

    @Override
    public void onNo() {
        if (swip != null)
            swip.setRefreshing(false);
        // With no data on page 1 the empty view shows the no-data image. On later pages a toast
        // shows and load-more stops.
        if (page == 1) {
            setNoComment();
            getUserTopicAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            getUserTopicAdapter.loadMoreEnd();
        }

    }

    /**
     * 设置没评论
     */
    private void setNoComment() {
        // The drawable goes above the label and the text is cleared, so only the image shows.
        Drawable drawable = SampleApplicationLike.mInstance.getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next load-more ask for page 2.
        page = 1;
        mutualConcernModel.getTopicUser(topicId, 1, this);
    }
}
