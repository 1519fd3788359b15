/*
 * Project subscription screen that first asks CoorModel for the user's subscription state and then
 * shows one of two panels. When proSubSuc reports the subscription open, the swipe list is shown
 * and filled page by page through getpro, with load-more, refresh and the error and empty
 * callbacks all sharing the page counter. When it is closed, a promo panel with an auto-scrolling
 * sample list and three text lines is shown, and the subscribe button calls openSub, whose success
 * opens PayActivity with the returned pay number and the stored price. Collect taps flip the
 * item's flag at once and flip it back if the request fails.
 */
package cn.elleRo.notify.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.CoorLabelSearchActivity;
import cn.elleRo.airport.activity.MySubProLabelActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.adapter.InitiateAdapter;
import cn.elleRo.airport.adapter.ProSubOpenAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.GetProSubResult;
import cn.elleRo.airport.result.OpenSubResult;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.view.GetProSubView;
import cn.elleRo.airport.view.OpenSubView;
import cn.elleRo.airport.view.ProView;
import cn.elleRo.airport.view.ProjectCollectView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.pay.activity.PayActivity;
import cn.elleRo.utils.AutoPollRecyclerView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.ScrollSpeedLinearLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Acts as its own callback for every CoorModel request it makes by passing this as the listener,
 * so each result arrives in one of the interface methods below.
 */
public class ProJectSubActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, ProView, GetProSubView, ProjectCollectView, OpenSubView {

    /**
     * Current 1-based page of the project list. Load-more raises it before requesting; refresh and
     * an open subscription reset it to 1; a failed later page lowers it again so the next
     * load-more asks for the same page.
     */
    private int page = 1;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView tv_total;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private SwipeRefreshLayout mSwip;
    private RecyclerView mProRecy;
    private CoorModel coorModel;
    /**
     * Label inside the list's empty view; setNoComment picks its picture and, while the
     * subscription is open, a tap on it opens label search.
     */
    private TextView textView;
    private InitiateAdapter initiateAdapter;
    private RelativeLayout mVTitle;
    private LinearLayout mLlSub;
    private TextView mTvNosubTitle;
    private TextView mTvNosubName;
    private TextView mTvNosubContant;
    private ImageView mCoorSub;
    private AutoPollRecyclerView mRySubRecy;
    /**
     * Subscription-open flag from the last proSubSuc; it is false until that arrives, and it gates
     * pull-to-refresh and the empty-view picture.
     */
    private boolean is_openSb;
    /**
     * Promo texts from the server; they are shown only when exactly three lines are present.
     */
    private List<String> sub_info;
    /**
     * Subscription price from proSubSuc, forwarded unchanged to PayActivity after openSub
     * succeeds.
     */
    private double money;
    private ProSubOpenAdapter proSubOpenAdapter;
    /**
     * Adapter position of the most recent collect tap. The collect callbacks use it to redraw or
     * roll back that row, so a second tap before the first reply points both replies at the newer
     * row.
     */
    private int keeppos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_ject_sub;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        tv_total = (TextView) findViewById(R.id.tv_total);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mSwip = (SwipeRefreshLayout) findViewById(R.id.swip);
        mProRecy = (RecyclerView) findViewById(R.id.pro_recy);
        mLlSub = (LinearLayout) findViewById(R.id.ll_sub);
        mTvNosubTitle = (TextView) findViewById(R.id.tv_nosub_title);
        mTvNosubName = (TextView) findViewById(R.id.tv_nosub_name);
        mTvNosubContant = (TextView) findViewById(R.id.tv_nosub_contant);
        mCoorSub = (ImageView) findViewById(R.id.coor_sub);
        mRySubRecy = (AutoPollRecyclerView) findViewById(R.id.ry_sub_recy);
        // The spinner stays on until a list or subscription callback clears it; the
        // closed-subscription branch hides the swipe layout rather than clearing it.
        mSwip.setRefreshing(true);
        mSwip.setOnRefreshListener(this);
        mImgCancel.setOnClickListener(this);
        mImgRightFore.setOnClickListener(this);
        mCoorSub.setOnClickListener(this);
        mImgRightFore.setText("订阅标签设置");
        initAdapter();

        mTvTitle.setText("项目云订阅");

        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);

    }

    /**
     * Builds the project list: a full-size white empty view wrapping textView, a load-more
     * listener that fetches the next page, and child-click handling for opening and collecting
     * items.
     */
    private void initAdapter() {
        textView = new TextView(BaseApplication.getInstance());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(BaseApplication.getInstance());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(lp);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        mProRecy.setLayoutManager(new LinearLayoutManager(this));
        initiateAdapter = new InitiateAdapter(0);
        initiateAdapter.setEnableLoadMore(true);
        // Lets header and footer views display together with the empty view.
        initiateAdapter.setHeaderAndEmpty(true);
        initiateAdapter.setEmptyView(relativeLayout);
        mProRecy.setAdapter(initiateAdapter);
        // 加载更多
        initiateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increment before the request; onProError undoes it if this page fails. The fixed
                // arguments match onRefresh and proSubSuc so every page continues the same query,
                // and they must be changed together.
                page++;
                coorModel.getpro(page, "3", "0", "0", "", ProJectSubActivity.this);

            }
        });
        initiateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(position);
                int id = view.getId();
                switch (id) {

                    // Type 1 items open a web page by link, title and project id; every other type
                    // opens the detail screen by work id.
                    case R.id.ll_bg://item
                        if (listBean.getType() == 1) {
                            Intent intent = new Intent(ProJectSubActivity.this, ProWebActivity.class);
                            intent.putExtra("webUrl", listBean.getLink_url());
                            intent.putExtra("biaoti", listBean.getTitle());
                            intent.putExtra("id", listBean.getProject_id());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ProJectSubActivity.this, CoorDetailActivity.class);
                            intent.putExtra("work_id", listBean.getWork_id());
                            startActivity(intent);

                        }
                        break;
                    case R.id.iv_keep://收藏
                        // Remember the row so sucProCollect or errorProCollect can find it again.
                        keeppos = position;
                        if (listBean.getType() == 1) {
                            // Type 1 items are collected by project id and others by work id,
                            // matching the ids used for opening them.
                            coorModel.proCollect(listBean.getProject_id(), ProJectSubActivity.this);
                        } else {
                            coorModel.proCollect(listBean.getWork_id(), ProJectSubActivity.this);
                        }
                        // Flip the flag locally before the reply. The row is redrawn only in
                        // sucProCollect, and errorProCollect flips the flag back, so a failed
                        // request leaves the row as it was drawn.
                        if (listBean.isIs_collect()) {
                            listBean.setIs_collect(false);
                        } else {
                            listBean.setIs_collect(true);
                        }


                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // coorModel is first created here. Since onResume always follows onCreate, it exists
        // before any listener set up in initView can fire. Each call replaces it and starts again
        // from the subscription state.
        coorModel = new CoorModel();
        coorModel.getProSub(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen: the subscription state is requested again, and
        // initView rebuilds the list adapter and empty view.
        initData();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.coor_sub:
                // Requests an order for the subscription; onSucOpenSub continues to payment.
                coorModel.openSub(this);

                break;
            case R.id.img_right_fore:
                startActivity(new Intent(ProJectSubActivity.this, MySubProLabelActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Refresh does nothing until the subscription is known to be open; once it is, refresh
        // reloads page 1.
        if (is_openSb) {
            page = 1;
            coorModel.getpro(1, "3", "0", "0", "", this);
        }
    }

    @Override
    public void onProSuc(ProjectResult coorResult) {
        ProjectResult.DataBean data = coorResult.getData();
        List<ProjectResult.DataBean.ListBean> list = data.getList();
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        // Tag every item with demotype "1" before it reaches the adapter.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setDemotype("1");

        }

        // A first page replaces the list and sets the header counts. Fewer than 10 items means no
        // more pages: for example, 7 items end load-more at once, while 10 leave it open for page
        // 2.
        if (page == 1) {
            tv_total.setText("更新订阅" + data.getTotal_num() + "条，本周" + data.getWeek_num() + "条");
            initiateAdapter.setNewData(list);
            if (list != null && list.size() < 10) {
                initiateAdapter.loadMoreEnd();
            }

        } else {
            // Later pages append and leave load-more open; the end is reached only through
            // onPerNo.
            initiateAdapter.addData(list);
            initiateAdapter.loadMoreComplete();

        }

    }

    @Override
    public void onProError(String msg) {
        // Only a later page rolls back. For example, page 3 failing sets page to 2, so the next
        // load-more asks for page 3 again. A failed first page just stops the spinner and shows
        // the message.
        if (page > 1) {
            page--;
            initiateAdapter.loadMoreFail();
        }
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        showToast(msg);
    }

    @Override
    public void onPerNo() {
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        // An empty first page clears the list so the empty view shows. An empty later page keeps
        // the loaded items, ends load-more, and leaves page at the empty number, since no further
        // request follows.
        if (page == 1) {
            setNoComment();
            initiateAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            initiateAdapter.loadMoreEnd();
        }
    }

    /**
     * Chooses the empty-view picture by subscription state, one picture while subscribed and
     * another otherwise; the text stays empty.
     */
    private void setNoComment() {
        if (is_openSb) {
            Drawable drawable = getResources().getDrawable(R.drawable.no_coor_pro);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setText("");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            textView.setText("");
        }

    }

    @Override
    public void proSubError(String msg) {
        // Only stops the spinner and shows the message; no retry is made here.
        if (mSwip != null) {
            mSwip.setRefreshing(false);
        }
        showToast(msg);
    }

    @Override
    public void proSubNo() {

    }

    @Override
    public void proSubSuc(GetProSubResult coorResult) {
        // Stores the open flag, promo texts and price for later use by onRefresh, setNoComment and
        // onSucOpenSub.
        GetProSubResult.DataBean data = coorResult.getData();
        is_openSb = data.isIs_open();
        sub_info = data.getSub_info();
        money = data.getSub_price();
        List<GetProSubResult.DataBean.ProjectBean> project = data.getProject();

        // Hide both panels first, then show only the one that matches the subscription state.
        mSwip.setVisibility(View.GONE);
        mLlSub.setVisibility(View.GONE);
        if (is_openSb) {
            mSwip.setVisibility(View.VISIBLE);
            mLlSub.setVisibility(View.GONE);
            // Starts again from page 1 on this request.
            page = 1;
            coorModel.getpro(1, "3", "0", "0", "", this);
            // While subscribed, tapping the empty view leads to label search.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProJectSubActivity.this, CoorLabelSearchActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            mSwip.setVisibility(View.GONE);
            mLlSub.setVisibility(View.VISIBLE);
            // Sample projects feed an auto-scrolling list; a null or empty list leaves it unset. A
            // new adapter is built on each call.
            if (project != null && project.size() != 0) {
                ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger = new ScrollSpeedLinearLayoutManger(this);
                scrollSpeedLinearLayoutManger.setSmoothScrollbarEnabled(true);
                scrollSpeedLinearLayoutManger.setAutoMeasureEnabled(true);
                mRySubRecy.setLayoutManager(scrollSpeedLinearLayoutManger);
                mRySubRecy.setHasFixedSize(true);
                mRySubRecy.setItemAnimator(new DefaultItemAnimator());
                proSubOpenAdapter = new ProSubOpenAdapter();
                mRySubRecy.setAdapter(proSubOpenAdapter);
                proSubOpenAdapter.setProject(project);
                mRySubRecy.start();
            }
            // Exactly three server lines fill title, name and content in that order; any other
            // count falls back to the built-in texts.
            if (sub_info.size() == 3) {
                mTvNosubTitle.setText(sub_info.get(0));
                mTvNosubName.setText(sub_info.get(1));
                mTvNosubContant.setText(sub_info.get(2));
            } else {
                mTvNosubTitle.setText("欢迎使用项目云引擎");
                mTvNosubName.setText("实时项目锁定提醒\n快速了解全球项目");
                mTvNosubContant.setText("12w 信息日收录\n2000+全网官方发布收录\n10大类项目信息平台\n15+专业/行业垂直锁定");
            }

        }


    }

    @Override
    public void sucProCollect(ProCollectResult proCollectResult) {
        // Redraws the tapped row with the flag already flipped in the click handler.
        initiateAdapter.notifyItemChanged(keeppos);
    }

    @Override
    public void errorProCollect(String msg) {
        // Flip back the local change. getItem gives null for a position past the list, so the
        // check skips a row that is gone after a reload.
        ProjectResult.DataBean.ListBean listBean = initiateAdapter.getItem(keeppos);
        if (listBean != null) {
            listBean.setIs_collect(!listBean.isIs_collect());
        }
        showToast(msg);
    }

    @Override
    public void onSucOpenSub(OpenSubResult openSubResult) {
        // Passes the returned pay number and the price saved by proSubSuc to PayActivity, with
        // payment type "12".
        OpenSubResult.DataBean data = openSubResult.getData();
        Intent intent = new Intent(ProJectSubActivity.this, PayActivity.class);
        intent.putExtra("paytype", "12");
        intent.putExtra("pay_sn", data.getPay_sn());
        intent.putExtra("money", money);
        startActivity(intent);
    }

    @Override
    public void onErrorOpenSub(String msg) {
        showToast(msg);
    }
}
