/*
 * Shows a paged message list with pull-to-refresh and load-more. initView shows the refresh
 * spinner and builds the adapter; initData asks AirportModel for the current page, passing "EN"
 * under an English locale, and the model reports back through the AirMescenterView callbacks. The
 * page field is shared by refresh, load-more and the callbacks: refresh resets it to 1, load-more
 * increments it before the request, and a failed load-more steps it back. Tapping an item opens
 * WorkDetailActivity when its jump type is one of the two work-detail types.
 */
package cn.elleRo.airport.activity;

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
import cn.elleRo.airport.adapter.AirmescenAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AirMesCenterResult;
import cn.elleRo.airport.view.AirMescenterView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LanguageUtil;
import cn.elleRo.utils.LogUtils;

import java.util.Locale;

/**
 * 消息中心
 */
public class AirMesCenterActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AirMescenterView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    RelativeLayout vTitle;
    RecyclerView airMescenterRecy;
    SwipeRefreshLayout swipLayout;
    private AirportModel airportModel;
    /**
     * Next page to request, starting at 1. The callbacks read it to tell a fresh list (page 1)
     * from a page that is appended.
     */
    private int page = 1;
    private AirmescenAdapter airmescenAdapter;
    /**
     * Label inside the empty view; setNoComment puts the no-data image on it.
     */
    private TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_mes_center;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        airportModel = new AirportModel();
        tvTitle.setText(getString(R.string.home_msg));
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        swipLayout.setOnRefreshListener(this);
        // The spinner shows before any data arrives; onMescenSuc, onMescenError and onNoMes each
        // turn it off.
        swipLayout.setRefreshing(true);
        initAdapter();
    }

    private void initAdapter() {
        // Builds the empty view: a white, full-size RelativeLayout with a centred grey 12sp label,
        // which the adapter shows when the list has no items.
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
         textView.setTextColor(android.graphics.Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        airmescenAdapter = new AirmescenAdapter(0);
        airMescenterRecy.setLayoutManager(new LinearLayoutManager(this));
        airmescenAdapter.setEnableLoadMore(true);
        airmescenAdapter.setEmptyView(relativeLayout);
        airMescenterRecy.setAdapter(airmescenAdapter);
        // Load-more advances page before calling initData, so the request asks for the next page;
        // onMescenError undoes the step if the request fails.
        airmescenAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });
        airmescenAdapter.setOnItemClickListener((adapter, view, position) -> {
            AirMesCenterResult.DataBean item = airmescenAdapter.getItem(position);
            if (item.getUser_type().equals("1")) {
                jump(item);
            } else {
                jump(item);
            }
        });
    }

    private void jump(AirMesCenterResult.DataBean item) {
        // Only the two work-detail jump types open a screen. They differ only in the "evalu"
        // extra: "1" for the detail and "0" for the evaluation. Any other j_type does nothing.
        Intent intent;
        switch (item.getJ_type()) {
            case "j_airport_works_detail":// 作品详情
                intent = new Intent(this, WorkDetailActivity.class);
                intent.putExtra("j_id", item.getJ_id());
                intent.putExtra("evalu", "1");
                startActivity(intent);
                break;
            case "j_airport_works_detail_evalu":// 作品详情评价
                intent = new Intent(this, WorkDetailActivity.class);
                intent.putExtra("j_id", item.getJ_id());
                intent.putExtra("evalu", "0");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initData() {
        //英文环境传 EN，其他传空
        Locale currentLocale = LanguageUtil.getCurrentLocale(this);
        LogUtils.log888(currentLocale.getLanguage() + "   LSNGE");
        String language = "";
        // Only the language code "en" maps to "EN"; every other locale sends an empty string. For
        // example, a "zh" locale sends "".
        if(currentLocale.getLanguage().equals("en")){
            language = "EN";
        }else{
            language = "";
        }
        airportModel.getMesCenter("", page, language, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onMescenSuc replace the list instead of appending to it.
        page = 1;
        initData();
    }

    @Override
    public void onMescenSuc(AirMesCenterResult result) {
        swipLayout.setRefreshing(false);
        // Page 1 replaces the list. If that page has fewer than 10 items (7, say), load-more is
        // ended at once; a null list skips this check.
        if (page == 1) {
            airmescenAdapter.setNewData(result.getData());
            if (result.getData() != null && result.getData().size() < 10) {
                airmescenAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended, and loadMoreComplete lets the adapter ask for the next
            // page again.
            airmescenAdapter.addData(result.getData());
            airmescenAdapter.loadMoreComplete();

        }
    }


    @Override
    public void onMescenError(String msg) {
        swipLayout.setRefreshing(false);
        // The empty view switches to the no-data image on every error, whether on the first page
        // or a later one.
        setNoComment();
        // A failed load-more steps page back, for example from 3 to 2, so the next load-more asks
        // for page 3 again.
        if (page > 1) {
            page--;
            airmescenAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onNoLog() {

    }

    @Override
    public void onNoMes(String msg) {
        swipLayout.setRefreshing(false);
        // An empty first page clears the list so the empty view shows; an empty later page ends
        // load-more and shows a toast.
        if (page == 1) {
            airmescenAdapter.setNewData(null);
        } else {
            airmescenAdapter.loadMoreEnd();
            showToast(getString(R.string.no_more_data));
        }
    }

    private void setNoComment() {
        // Places the no-data image above the label and clears the label's text.
        Drawable nodrawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nodrawable, null, null);
        textView.setText("");
    }
}
