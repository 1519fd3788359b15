/*
 * Shows a paged, pull-to-refresh list of mutual follows and opens a user's profile when an entry
 * is tapped. initView sets up the adapter, the empty view and the listeners. initData requests the
 * current page from MutualConcernModel with an empty second argument, and the answer arrives
 * through onSuccessMutual, onErrorMutual or onNoMutual. All three read the shared page counter,
 * which load-more increments, refresh resets to 1 and a failed later page decrements.
 */
package cn.elleRo.airport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.MutualconcernAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.MutualResult;
import cn.elleRo.airport.view.MutualView;
import cn.elleRo.base.BaseFragment;

import java.util.List;

public class MutualconcernFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MutualView {
    private MutualconcernAdapter mutualconcernAdapter;
    private MutualConcernModel mutualConcernModel;
    /**
     * One-based: 1 means the next result replaces the list, and anything higher appends to it.
     */
    private int page = 1;

    /**
     * Package-visible so the injector class can assign and clear these views directly.
     */
    RecyclerView mgRecy;
    SwipeRefreshLayout mgSwp;
    TextView tvGroupNum;
    private TextView textView;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_group_mutu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // The spinner starts on and is switched off in each of the three result callbacks.
        mgSwp.setRefreshing(true);
        mgSwp.setOnRefreshListener(this);

        // Empty-state label built in code; setNoComment later gives it the no-data image.
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        mgRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mutualconcernAdapter = new MutualconcernAdapter(0);
        mutualconcernAdapter.setEnableLoadMore(true);
        mutualconcernAdapter.setEmptyView(relativeLayout);
        mgRecy.setAdapter(mutualconcernAdapter);

        mutualconcernAdapter.setOnLoadMoreListener(() -> {
            // Increments before requesting, for example from 2 to 3. If page 3 fails,
            // onErrorMutual takes it back to 2.
            page++;
            initData();
        });

        mutualconcernAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MutualResult.DataBean item = mutualconcernAdapter.getItem(position);
            // Only the ll_all_user child opens the profile, passing the item's uid and user type.
            if (view.getId() == R.id.ll_all_user) {
                Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("type", item.getUser_type());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // A new model is created on each call, so every refresh and load-more uses a fresh
        // instance.
        mutualConcernModel = new MutualConcernModel();
        mutualConcernModel.MutualConcern(page, "", this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        initData();
    }


    @Override
    public void onSuccessMutual(MutualResult mutualResult) {
        if (mgSwp != null) {
            mgSwp.setRefreshing(false);
        }
        List<MutualResult.DataBean> data = mutualResult.getData();
        if (page == 1) {
            mutualconcernAdapter.setNewData(data);
            // A first page under 10 items, such as 4, ends paging at once; a null list skips the
            // check.
            if (data != null && data.size() < 10) {
                mutualconcernAdapter.loadMoreEnd();
            }
        } else {
            // Appended pages are not size-checked; paging stops only when onNoMutual reports no
            // more data.
            mutualconcernAdapter.addData(data);
            mutualconcernAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorMutual(String msg) {
        if (mgSwp != null) {
            mgSwp.setRefreshing(false);
        }
        // Only later pages roll back; a failed first page keeps page at 1.
        if (page > 1) {
            page--;
            mutualconcernAdapter.loadMoreFail();
        }
        // The image is visible only while the list is empty, because it sits on the empty view.
        setNoComment();
        showToast(msg);

    }

    @Override
    public void onNoMutual() {
        if (mgSwp != null) {
            mgSwp.setRefreshing(false);
        }
        // With no data on page 1, the list is cleared to show the empty view. On later pages the
        // footer shows end-of-data and a toast appears.
        if (page == 1) {
            setNoComment();
            mutualconcernAdapter.setNewData(null);
        } else {
            mutualconcernAdapter.loadMoreEnd();
            showToast(getString(R.string.no_more_data));
        }
    }

    private void setNoComment() {
        // getResources needs the fragment to be attached to a context.
        Drawable nodata = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nodata, null, null);
        textView.setText("");
    }
}
