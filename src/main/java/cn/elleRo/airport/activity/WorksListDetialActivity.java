/*
 * Shows a paged, pull-to-refresh list of works and lets the user comment on, collect or open the
 * author of each entry. initView builds the adapter and its empty view, and initData asks
 * AirportModel for the current page. The model answers through the AirWorksListView callbacks
 * onSuccessWork, onErrorWork or onNoDataWork, which fill or extend the adapter. Load-more raises
 * the shared page field before requesting and pull-to-refresh resets it to 1; the callbacks read
 * page to choose between replacing and appending. Comment counts change through CommentEvent
 * messages on EventBus, applied to the row whose index was saved in pos when its comment dialog
 * opened.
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

import butterknife.InjectView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.adapter.WorksListDetailAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.fragment.CommentBottomSheetDialogFragment;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirWorksListView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorksListDetialActivity extends BaseActivity implements AirWorksListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, EmptyView {
    @InjectView(R.id.img_cancel)
    TextView imgCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_right_three)
    TextView imgRightThree;
    @InjectView(R.id.img_right_one)
    TextView imgRightOne;
    @InjectView(R.id.img_right_two)
    TextView imgRightTwo;
    @InjectView(R.id.img_right_fore)
    TextView imgRightFore;
    @InjectView(R.id.v_title)
    RelativeLayout vTitle;
    @InjectView(R.id.recy_work_list_detail)
    RecyclerView recyWorkListDetail;
    @InjectView(R.id.swp_work_list_detail)
    SwipeRefreshLayout swpWorkListDetail;
    /**
     * Page of the current request; 1 means the response replaces the list instead of being
     * appended to it.
     */
    private int page = 1;
    private WorksListDetailAdapter worksListDetailAdapter;
    private AirportModel airportModel;
    /**
     * Collect count of the last clicked row, parsed from its string; 999 is used when the string
     * is not all digits, and counts at or above 999 are not changed locally.
     */
    private int collectnum;
    private int pos;
    /**
     * Label inside the adapter's empty view; setNoComment puts the no-data image on it.
     */
    private TextView textView;
    private String type = "0";
    String workid;
    int  evalu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onrefresh receive CommentEvent; onDestroy undoes it so the bus stops
        // calling this activity once it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_list_detial;
    }

    @Override
    protected void initView() {
        // The spinner shows at once for the first load, and each of the three result callbacks
        // turns it off.
        swpWorkListDetail.setRefreshing(true);
        swpWorkListDetail.setOnRefreshListener(this);
        tvTitle.setText("每周榜单");
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the empty view, a full-size white RelativeLayout holding the grey centred textView,
     * then wires load-more and child clicks on rows.
     */
    private void initAdapter() {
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
        recyWorkListDetail.setLayoutManager(new LinearLayoutManager(this));
        worksListDetailAdapter = new WorksListDetailAdapter(0);
        worksListDetailAdapter.setContext(this);
        worksListDetailAdapter.setEnableLoadMore(true);
        worksListDetailAdapter.setEmptyView(relativeLayout);
        // Load-more moves page forward before requesting; onErrorWork moves it back if that page
        // fails.
        worksListDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        });
        recyWorkListDetail.setAdapter(worksListDetailAdapter);
        worksListDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click re-reads the row's collect count and work id first, whichever
                // child was tapped.
                WorksResult.DataBean item = worksListDetailAdapter.getItem(position);
                String s = item.getCollect_num();
                if (isNumeric(s)) {
                    collectnum = Integer.parseInt(s);
                } else {
                    collectnum = 999;
                }
                workid = item.getWorks_id();
                switch (view.getId()) {
                    case R.id.work_tv_img:
                        // pos is kept so that the CommentEvent sent after commenting updates this
                        // row's evaluation count.
                        pos = position;
                        CommentBottomSheetDialogFragment dialog = new CommentBottomSheetDialogFragment();
                        dialog.show(getSupportFragmentManager(), "");
                        Bundle bundle = new Bundle();
                        bundle.putString("work_id", item.getWorks_id());
                        bundle.putString("evalu_num", item.getEvalu_num());
                        bundle.putString("type", "work");
                        dialog.setArguments(bundle);
                        break;
                    case R.id.img_collect:
                        // airportModel is assigned in initData, so this relies on a load having
                        // started. The row then flips locally and is redrawn: collect_num "12"
                        // becomes "13" when collecting and "11" when uncollecting, while "999" or
                        // a non-digit string is written back unchanged.
                        airportModel.postWorksCollect(workid, "1", WorksListDetialActivity.this);
                        if (item.isIs_collect()) {
                            item.setIs_collect(false);
                            if (collectnum < 999) {
                                item.setCollect_num((collectnum - 1) + "");
                            } else {
                                item.setCollect_num(s);
                            }
                            showToast(getString(R.string.collect_cancel));
                        } else {
                            item.setIs_collect(true);
                            if (collectnum < 999) {
                                item.setCollect_num((collectnum + 1) + "");
                            } else {
                                item.setCollect_num(s);
                            }
                            showToast(getString(R.string.collect_suc));
                        }
                        worksListDetailAdapter.notifyItemChanged(position);
                        break;
                    case R.id.head_img:
                        Intent intent = new Intent(WorksListDetialActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getType());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        airportModel = new AirportModel();
        airportModel.worksList(page, type, "6", this);
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onSuccessWork(List<WorksResult.DataBean> list) {
        // The null check guards against the injected view having been cleared by reset.
        if (null != swpWorkListDetail) swpWorkListDetail.setRefreshing(false);
        // The first page replaces the list. Fewer than 10 items, such as 7, means no further page
        // exists, so load-more ends at once; a null list skips that check.
        if (page == 1) {
            worksListDetailAdapter.setNewData(list);
            if (null != list && list.size() < 10) worksListDetailAdapter.loadMoreEnd();
        } else {
            worksListDetailAdapter.addData(list);
            worksListDetailAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onErrorWork(String msg) {
        if (null != swpWorkListDetail) swpWorkListDetail.setRefreshing(false);
        // A failed later page is rolled back so the next load-more asks for it again: if page 3
        // fails, page becomes 2 and the next load-more raises it to 3. A failed first page only
        // stops the spinner and shows the message.
        if (page > 1) {
            page--;
            worksListDetailAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onNoDataWork(String msg) {
        if (null != swpWorkListDetail) swpWorkListDetail.setRefreshing(false);
        // An empty first page shows the no-data image in the empty view; an empty later page ends
        // load-more.
        if (page == 1) {
            setNoComment();
        } else {
            worksListDetailAdapter.loadMoreEnd();
            showToast(getString(R.string.no_more_data));
        }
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
        page = 1;
        initData();
    }


    /**
     * True only for a non-null string made wholly of ASCII digits, since matches() requires the
     * whole string to fit: "42" passes, while "", "-3" and "1.5" do not.
     */
    public boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onrefresh(CommentEvent event) {
        // The message "success" adds one to the evaluation count of the row at pos, and any other
        // message takes one away, so "5" becomes "6" or "4". Counts of 999 or more and non-digit
        // strings are left as they are.
        if ("success".equals(event.getMsg())) {
            // The update is skipped when the adapter has no item at pos.
            WorksResult.DataBean dataBean = worksListDetailAdapter.getItem(pos);
            if (dataBean == null) return;
            String ss = dataBean != null ? dataBean.getEvalu_num() : null;
            if (isNumeric(ss)) {
                evalu = Integer.parseInt(ss);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                dataBean.setEvalu_num((evalu + 1) + "");
            } else {
                dataBean.setEvalu_num(dataBean.getEvalu_num());
            }
            worksListDetailAdapter.notifyItemChanged(pos);
        }else{
            WorksResult.DataBean dataBean = worksListDetailAdapter.getItem(pos);
            if (dataBean == null) return;
            String ss = dataBean != null ? dataBean.getEvalu_num() : null;
            if (isNumeric(ss)) {
                evalu = Integer.parseInt(ss);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                dataBean.setEvalu_num((evalu - 1) + "");
            } else {
                dataBean.setEvalu_num(dataBean.getEvalu_num());
            }
            worksListDetailAdapter.notifyItemChanged(pos);
        }

    }

    private void setNoComment() {
        // The picture goes into the top compound-drawable slot and the text is cleared, so the
        // empty view shows only the image.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
