/*
 * Runs a keyword search over works and shows the results in a three-column staggered grid. A
 * keyboard search action or initData asks AirportModel for page 1. Results come back through the
 * AirportWorkView callbacks, which read the shared page field to decide whether to replace the
 * list, append to it, roll back or end load-more, and the adapter's load-more listener advances
 * page. Tapping a row's topic or image opens the topic or work-detail screen and records that
 * row's id and position. Report popup options send workid, and CommentEvent posts raise the
 * comment count of the row at pos.
 */
package cn.elleRo.search.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.HuaTiActivity;
import cn.elleRo.airport.activity.TopicHNActivity;
import cn.elleRo.airport.activity.WorkDetailActivity;
import cn.elleRo.airport.adapter.AirportWorksAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.WorksResult;
import cn.elleRo.airport.view.AirportWorkView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkSearchActivity extends BaseActivity implements View.OnClickListener, AirportWorkView, EmptyView {

    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView rvJobtitles;
    TextView huati;
    private InputMethodManager imm;
    private AirportModel airportModel;
    /**
     * Category filter sent with every request; only "0" is used here.
     */
    private String type = "0";
    /**
     * Page of the most recent request. The callbacks use it to tell a fresh search (1) from a
     * load-more page.
     */
    private int page = 1;
    private List<WorksResult.DataBean> data;
    private AirportWorksAdapter airportWorkAdapter;

    private PopupWindow mMorePopupWindow;
    private PopupWindow reportpop;
    TextView tv_rotic, tv_adv, tv_sen, tv_infrin, tv_other, cancel, reporttv, share;
    /**
     * Id of the last item whose child view was tapped; every report option sends it.
     */
    String workid;
    private int like;
    private MainPresenter mainPresenter;
    private int collectnum;
    View viewById;
    private String keyword = "";
    private TextView textView;
    int evalu;
    /**
     * Position of that same tapped item; onrefresh updates the row at this index.
     */
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_search;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so onrefresh gets CommentEvent posts only
        // while the activity exists.
        EventBus.getDefault().register(this);

        airportModel = new AirportModel();
        setStatusTextColor();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only on the keyboard search action and ignores empty or blank input. Returning true
        // consumes every editor action either way.
        etInput.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    // Resetting page to 1 makes onSuccess replace the grid rather than append to
                    // the previous keyword's results.
                    page = 1;
                    airportModel.getAirportWorks(1, type, keyword,"0","0","","", this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        initAdapter();
        etInput.setHint(getString(R.string.search_person_com_work));
        huati.setOnClickListener(this);
        // The "sw" extra replaces keyword and is shown only as the hint. initData then searches
        // for it while the input field itself stays empty.
        keyword = getIntent().getStringExtra("sw");
        if (!keyword.isEmpty()) {
            etInput.setHint(keyword);
        }
    }

    private void initAdapter() {


        SpacesItemDecoration decoration = new SpacesItemDecoration(15);
        rvJobtitles.addItemDecoration(decoration);
        // Three vertical staggered columns, with the spacing decoration above built with 15.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
        rvJobtitles.setLayoutManager(gridLayoutManager);
        airportWorkAdapter = new AirportWorksAdapter(0);
        airportWorkAdapter.setEnableLoadMore(true);
        rvJobtitles.setAdapter(airportWorkAdapter);
        // Load-more advances page before requesting, and onError steps it back if that request
        // fails.
        airportWorkAdapter.setOnLoadMoreListener(() -> {
            page++;
            airportModel.getAirportWorks(page, type, keyword,"0","0","","", this);
        });
        airportWorkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WorksResult.DataBean item = airportWorkAdapter.getItem(position);
            List imgs = item.getImgs();
            new ArrayList<>(imgs);
            item.getTitle();
            workid = item.getWorks_id();
            pos = position;
            String new_collect_num = item.getNew_collect_num();
            // A digits-only new_collect_num is parsed as is, for example "12" gives 12. Anything
            // else, such as "1.2k", gives 999.
            if (isNumeric(new_collect_num)) {
                collectnum = Integer.parseInt(new_collect_num);
            } else {
                collectnum = 999;
            }
            Intent intent;
            switch (view.getId()) {


                case R.id.ll_topic:
                    //跳转话题页面
                    intent = new Intent(this, TopicHNActivity.class);
                    intent.putExtra("flagType", "1");
                    intent.putExtra("topic_id", item.getTopic_id());
                    intent.putExtra("topic_name", item.getTopic_name());


                    startActivity(intent);
                    break;
                case R.id.work_img:
                    //跳转作品详情页面
                    intent = new Intent(this, WorkDetailActivity.class);
                    intent.putExtra("j_id", item.getWorks_id());
                    intent.putExtra("evalu", "1");
                    startActivity(intent);
                    break;

            }
        });
    }

    /**
     * Loads page 1 for the current keyword. It needs airportModel, which initView creates.
     */
    @Override
    public void initData() {
        page = 1;
        airportModel.getAirportWorks(1, type, keyword,"0","0","","", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.share:
                report();
                mMorePopupWindow.dismiss();

                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
            case R.id.huati:
                Intent intent = new Intent(this, HuaTiActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.recancel:
                reportpop.dismiss();
                break;
            // Each report option sends report kind "3" for workid with its localized reason, then
            // closes the report popup.
            case R.id.tv_rotic:
                airportModel.report("3", workid, getString(R.string.report_sex), this);
                reportpop.dismiss();
                break;
            case R.id.tv_adv:
                airportModel.report("3", workid, getString(R.string.report_advertise), this);
                reportpop.dismiss();
                break;
            case R.id.tv_sen:
                airportModel.report("3", workid, getString(R.string.report_politics), this);
                reportpop.dismiss();
                break;
            case R.id.tv_infrin:
                airportModel.report("3", workid, getString(R.string.report_infringement), this);
                reportpop.dismiss();
                break;
            case R.id.tv_other:
                airportModel.report("3", workid, getString(R.string.report_other), this);
                reportpop.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(WorksResult datalist) {
        data = datalist.getData();
        // Page 1 replaces the list, and a first page under 10 items (say 7) ends load-more at
        // once. Later pages append and re-arm load-more; their end comes only from onNoData.
        if (page == 1) {
            airportWorkAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                airportWorkAdapter.loadMoreEnd();
            }
        } else {
            airportWorkAdapter.addData(data);
            airportWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onError(String msg) {
        // A failed load-more rolls page back, so if page 3 fails, page becomes 2 and the next
        // load-more asks for 3 again. A failed first page changes nothing.
        if (page > 1) {
            page--;
            if (airportWorkAdapter.isLoading()) airportWorkAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoData(String msg) {
        // No results on a fresh search empties the grid. On a later page it shows a toast and
        // stops load-more.
        if (page == 1) {
            airportWorkAdapter.setNewData(null);
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            airportWorkAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through WorkSearchActivity$$ViewInjector once the superclass
        // onCreate has returned.
        ButterKnife.inject(this);
    }

    public boolean isNumeric(String str) {
        // Accepts strings made only of ASCII digits; the empty string also matches, since the
        // pattern allows zero digits.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    private void report() {
        // Dims the whole activity window while the report popup shows; the dismiss listener below
        // restores full opacity.
        backgroundAlpha(0.5f);
        @SuppressLint("InflateParams") View view = null;
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mLayoutInflater != null) {
            view = mLayoutInflater.inflate(R.layout.report_pop, null);
        }
        // Full width, wrapping height and focusable. The transparent background drawable lets
        // touches outside the popup dismiss it.
        reportpop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        Window window = getWindow();
        reportpop.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });
        // Option views are looked up on each fresh inflate and routed to onClick, which tells them
        // apart by id.
        tv_rotic = view.findViewById(R.id.tv_rotic);
        tv_adv = view.findViewById(R.id.tv_adv);
        tv_sen = view.findViewById(R.id.tv_sen);
        tv_infrin = view.findViewById(R.id.tv_infrin);
        tv_other = view.findViewById(R.id.tv_other);
        cancel = view.findViewById(R.id.recancel);
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the entire window, so 0.5 makes all activity content half transparent
        // behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent comm) {
        // Only a "success" message touches the grid, and only the row at pos, the last tapped
        // item.
        if ("success".equals(comm.getMsg())) {
            WorksResult.DataBean item = airportWorkAdapter.getItem(pos);
            if (item == null) {
                return;
            }
            String evalu_num = null;
            if (item != null) {
                evalu_num = item.getEvalu_num();
            }

            // Counts below 999 go up by one, so "5" becomes "6". A count of 999, or any
            // non-numeric value mapped to 999, keeps its old text.
            if (isNumeric(evalu_num)) {
                evalu = Integer.parseInt(evalu_num);
            } else {
                evalu = 999;
            }
            if (evalu < 999) {
                if (item != null) {
                    item.setEvalu_num((evalu + 1) + "");
                }
            } else {
                item.setEvalu_num(item.getEvalu_num());
            }
            // Rebinds just that row so the new count shows.
            airportWorkAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
