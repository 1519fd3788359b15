/*
 * Shows a paged, pull-to-refresh list of special items loaded through AirportModel.SpecialIndex
 * with the current page and category. Results come back through the SpecialIndexView callbacks:
 * page 1 replaces the list and later pages are appended. Refreshing or tapping the top image
 * starts again at page 1, and an AirCloumnEvent from EventBus switches the category and reloads.
 * Tapping an item's go_view child opens AirColumnDetailActivity with its special_id and name. The
 * fragment registers with EventBus in initView and unregisters in onDestroyView, so those two
 * calls must stay paired.
 */
package cn.elleRo.airport.fragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.AirColumnDetailActivity;
import cn.elleRo.airport.adapter.AirColumnAdapter;
import cn.elleRo.airport.event.AirCloumnEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.SpecialIndexResult;
import cn.elleRo.airport.view.SpecialIndexView;
import cn.elleRo.base.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public
class AirColumnFragment  extends BaseFragment implements SpecialIndexView {


    /**
     * One-based page number; load-more increments it before requesting, and a failed load-more
     * decrements it so a retry asks for the same page again.
     */
    private  int page=1;
    private AirportModel airportModel;
    /**
     * Category sent with every request; it starts as "all" and is replaced by each AirCloumnEvent.
     */
    private String cate_id="all";
    private AirColumnAdapter airColumnAdapter;
    /**
     * Package-visible so the ButterKnife injector can assign these three views.
     */
    RecyclerView recyColumn;
    SmartRefreshLayout columnSwp;
    ImageView topOne;
    private View footView;
    private TextView textView;



    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so this must stay matched
        // by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        columnSwp.autoRefresh();//第一次进入触发自动刷新
        columnSwp.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes onSpecialSuccess replace the list instead of appending to
            // it.
            page=1;
           initData();
            recyColumn.scrollToPosition(0);
        });
        // Triggers the same refresh listener, which resets to page 1 and scrolls back to the top.
        topOne.setOnClickListener(view -> columnSwp.autoRefresh());

        footView = LayoutInflater.from(getContext()).inflate(R.layout.item_foot, null);
        initAdapter();

    }

    /**
     * Animates alpha and both scales to 1 over 400 ms, restoring a view hidden by
     * hideFABAnimation.
     */
    public void showFABAnimation( View view) {
        ObjectAnimator pvhX1 = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f),PropertyValuesHolder.ofFloat("scaleX", 1.0f),PropertyValuesHolder.ofFloat("scaleY", 1.0f));
        pvhX1.setDuration(400);
        pvhX1.start();
    }

    /**
     * Animates alpha and both scales to 0 over 400 ms.
     */
    public void hideFABAnimation( View view) {
        ObjectAnimator pvhX = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 0.0f),PropertyValuesHolder.ofFloat("scaleX", 0.0f),PropertyValuesHolder.ofFloat("scaleY", 0.0f));
        pvhX.setDuration(400);
        pvhX.start();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    private     int distance;
    private  boolean visible = true;
    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The empty view is a centered grey text inside a white full-size RelativeLayout, built
        // with the application context.
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout rl = new RelativeLayout(BaseApplication.getInstance());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);
        rl.addView(textView);
        recyColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        airColumnAdapter = new  AirColumnAdapter(0);
        airColumnAdapter.setEnableLoadMore(true);
        airColumnAdapter.addFooterView(footView);
        airColumnAdapter.setEmptyView(rl);
        airColumnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading; onSpecialError steps it back if the request
                // fails.
                page++;
                initData();
            }
        });
        recyColumn.setAdapter(airColumnAdapter);
        airColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialIndexResult.DataBean DataBean = airColumnAdapter.getItem(position);
                switch (view.getId()){

                    case R.id.go_view:
                        Intent intent = new Intent(getContext(), AirColumnDetailActivity.class);
                        intent.putExtra("special_id",DataBean.getSpecial_id());
                        intent.putExtra("name",DataBean.getName());
                        startActivity(intent);

                        break;
                }

            }
        });

    }



    @Override
    public void initData() {

        // A new model is created on each call, and getFilter reuses the last one, so getFilter
        // relies on initData having run first.
        airportModel=new AirportModel();
        airportModel.SpecialIndex(page,"",cate_id,this);


    }

    @Override
    public void onSpecialSuccess(SpecialIndexResult specialIndexResult) {
        List<SpecialIndexResult.DataBean> data = specialIndexResult.getData();
        // The refresh layout may already be cleared by the injector's reset, so every callback
        // checks it before finishing the refresh.
        if(null!=columnSwp){
            columnSwp.finishRefresh(1000);
        }
        // A first page with fewer than 10 items, for example 7, ends load-more at once; a null
        // list is set without ending load-more.
        if(page==1){
            airColumnAdapter.setNewData(data);
            if(null!=data&&data.size()<10){
                airColumnAdapter.loadMoreEnd();
            }
        }else {
            // Appended pages are marked complete even when short; the end of the list is reached
            // only through onNoDataSpecial.
            airColumnAdapter.addData(data);
            airColumnAdapter.loadMoreComplete();

        }

    }

    @Override
    public void onSpecialError(String msg) {
        if(null!=columnSwp){
            columnSwp.finishRefresh(1000);
        }
        // Example: loading page 3 fails, page goes back to 2, and the retry from loadMoreFail
        // raises it to 3 again; a failed page-1 load only shows the message.
        if(page>1){page--;airColumnAdapter.loadMoreFail();}
        showToast(msg);
    }

    @Override
    public void onNoDataSpecial() {
        if(null!=columnSwp){
            columnSwp.finishRefresh(1000);
        }
        // On later pages an empty result turns load-more off; on page 1 only the refresh indicator
        // is finished and the list is left unchanged.
        if(page!=1){
            showToast(getString(R.string.no_more_data));
            airColumnAdapter.setEnableLoadMore(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFilter(AirCloumnEvent event) {
        // Switches category and restarts at page 1, requesting directly through the existing model
        // without the refresh animation or scrolling to the top.
        cate_id=event.getCate_id();
        page=1;

        airportModel.SpecialIndex(page,"",cate_id,this);

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_air_column;
    }
}
