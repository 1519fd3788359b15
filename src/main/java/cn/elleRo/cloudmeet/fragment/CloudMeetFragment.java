/*
 * Shows a paged list of meet items with pull-to-refresh and load-more, fetched through the model
 * and fed into the adapter. initView reads show_type and builds the adapter, and initData creates
 * the model and requests page 1. The load-more listener calls that model, so it relies on initData
 * having run first. The page field is the shared state: refresh and the event reset it to 1,
 * load-more raises it, and the result callbacks read it to choose between replacing and appending.
 * Tapping an item opens the horizontal view with the current page, position and first-page size.
 */
package cn.elleRo.cloudmeet.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.AllEvent;
import cn.elleRo.cloudmeet.activity.HorizontalMeetActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CloudMeetFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeMeetView {

    /**
     * Filled by the view injector and set to null on reset, which is why the callbacks check swp
     * before use.
     */
    RecyclerView fgRecy;
    SwipeRefreshLayout swp;

    private CloudMeetAdapter cloudMeetAdapter;
    private CloudMeetModel cloudMeetModel;
    /**
     * Page number of the latest request, counting from 1.
     */
    private int page = 1;
    /**
     * Nothing here reassigns these filter values, so every request sends them empty.
     */
    private String label_id = "";
    private String keyWord = "";
    private String uid = "";
    private String user_type = "";
    private TextView textView;

    /**
     * Read from the arguments and sent with every request.
     */
    private int show_type;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fg_simple_ry;
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void initView() {
        // An absent key gives 0, because Bundle.getInt defaults to 0.
        show_type = getArguments().getInt("show_type");
        initAdapter();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        // Builds the empty view: a white RelativeLayout that centres this text view, and
        // setNoComment later puts an image on it.
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams rllpparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rllpparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(rllpparams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        // Paired with the vertical LinearLayoutManager, each fling settles with a single item
        // snapped in place.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(fgRecy);
        fgRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEnableLoadMore(true);
        fgRecy.setAdapter(cloudMeetAdapter);
        cloudMeetAdapter.setEmptyView(relativeLayout);
        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LogUtils.log888("  是否增加页数");
                // Raised before the request; onErrorHomeMeet lowers it again, so a failed page 3
                // leaves page at 2.
                page++;
                cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", CloudMeetFragment.this);
            }
        });

        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean dataBean = cloudMeetAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fl:
                        // dataSize is the item count of the last first page, not the whole list.
                        LogUtils.log888(dataSize + "  本页面数据" + page + "页数" + position + "  第几个item");
                        Intent intent = new Intent(getActivity(), HorizontalMeetActivity.class);
                        intent.putExtra("page", page);
                        intent.putExtra("pos", position);
                        intent.putExtra("dataSize", dataSize);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        swp.setOnRefreshListener(this);
        // Shows the spinner before the first request, and each result callback hides it.
        swp.setRefreshing(true);
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", this);
    }

    /**
     * Size of the latest successful first page, also saved in shared preferences under "SpDs" as a
     * string.
     */
    private int dataSize;

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSucHomeMeet replace the list instead of appending to it.
        page = 1;
        cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", this);
    }

    @Override
    public void onSucHomeMeet(HomeMeetResult homeMeetResult) {
        if (swp != null) {
            swp.setRefreshing(false);
        }
        List<HomeMeetResult.DataBean> data = homeMeetResult.getData();
        // Page 1 replaces the data and records its size. Later pages append and finish the
        // load-more footer; for example, page 2 is added after the page-1 items.
        if (page == 1) {
            dataSize = data.size();
            SPUtils.getInstance(getActivity()).putValue("SpDs",String.valueOf(dataSize));
            LogUtils.log888(dataSize + "  数量");
            cloudMeetAdapter.setNewData(data);
        } else {
            cloudMeetAdapter.addData(data);
            cloudMeetAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorHomeMeet(String message) {
        // A first-page failure keeps page at 1 and only stops the spinner.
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
        // With nothing on page 1, the image-only empty view is shown. With nothing on a later
        // page, loadMoreEnd stops further load-more requests, and page keeps its raised value.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        @SuppressWarnings("deprecation")
        Drawable drawableTop = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
        textView.setText("");
    }

    /**
     * Runs on the main thread: it scrolls to the top and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refu(AllEvent event) {
        LogUtils.log888(" GGGGGG");
        fgRecy.scrollToPosition(0);
        // Needed because initData requests the current page without resetting it; it also
        // re-creates the model and re-shows the spinner.
        page = 1;
        initData();
    }
}
