/*
 * Runs a keyword search over one of two listings, chosen by the searchtype extra. With 1, results
 * go to a GhostListAdapter; otherwise they go to a JobListAdapter, both shown in a two-column
 * grid. Searches start from the search_keyword extra or the keyboard's search action and go
 * through AirportModel.getAirportData, with this activity as its AirportView. page and keyword are
 * shared by all requests and callbacks: a new search resets page to 1, each load-more raises it,
 * and a failure lowers it. A profile-completeness flag fetched at start decides whether the second
 * page may load.
 */
package cn.elleRo.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.activity.PromotionActivity;
import cn.elleRo.airport.adapter.GhostListAdapter;
import cn.elleRo.airport.adapter.JobListAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.MatchResult;
import cn.elleRo.airport.view.AirportView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.main.activity.EditCompanyActivity;
import cn.elleRo.main.presenter.CompletePerenter;
import cn.elleRo.main.result.CompleteResult;
import cn.elleRo.main.view.CompleteViewB;
import cn.elleRo.my.activity.EditprofileActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.SelectDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 搜索页
 */
public class AirSearchActivity extends BaseActivity implements AirportView, View.OnClickListener, EmptyView, CompleteViewB {

    /**
     * Current search text. It is set from the search_keyword extra at start, replaced by each
     * keyboard search, and reused for every later page.
     */
    private String keyword = "";
    private AirportModel airportModel;
    private JobListAdapter jobListAdapter;
    private GhostListAdapter ghostListAdapter;
    /**
     * Search type from the searchtype extra: 1 selects the ghost list, and any other value selects
     * the job list.
     */
    private int type = 0;
    private int page = 1;
    /**
     * Profile-completeness answer from bcomplete. It is false until onBSuccess runs, so a
     * load-more before then shows the prompt.
     */
    private boolean is_complete = false;
    private CompletePerenter completePerenter;
    private InputMethodManager imm;
    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView rvJobtitles;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("searchtype", 0);
        airportModel = new AirportModel();
        completePerenter = new CompletePerenter();
        // The stored user type decides which completeness check is requested: "1" sends "1", and
        // anything else, including the empty default, sends "2".
        String user_type = SPUtils.getInstance(this).getValue("type", "");
        if (user_type.equals("1")) {
            completePerenter.bcomplete("1", this);
        } else {
            completePerenter.bcomplete("2", this);
        }
        setStatusTextColor();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A keyboard search with non-blank text starts again at page 1 using the current type, and
        // blank input is ignored. Returning true marks every editor action as handled.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    page = 1;
                    airportModel.getAirportData(type, page, keyword, "0", "0", "", "", AirSearchActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        // The adapters must exist before the initial search below, because its results go straight
        // into them.
        initAdapter();
        // The launching intent has to supply search_keyword, because isEmpty is called on it
        // directly. An empty value leaves an empty list until the user searches.
        keyword = getIntent().getStringExtra("search_keyword");
        if (!keyword.isEmpty()) {
            page = 1;
            airportModel.getAirportData(type, 1, keyword, "", "0", "", "", this);
        }
    }

    private void initAdapter() {
        // type decides which adapter and hint are set up, and only that adapter is created. Every
        // later branch on type therefore has to match this one.
        rvJobtitles.setLayoutManager(new GridLayoutManager(this, 2));
        if (type == 1) {
            ghostListAdapter = new GhostListAdapter(0);
            ghostListAdapter.setEnableLoadMore(true);
            rvJobtitles.setAdapter(ghostListAdapter);
            etInput.setHint("搜索姓名/职位/地区名称");
            // page is raised first, and only the step to page 2 checks is_complete. Without a
            // complete profile, a CommonDialog prompts the user, page drops back to 1, and the
            // load is marked failed, so the next scroll asks again. Pages 3 and on load without
            // the check.
            ghostListAdapter.setOnLoadMoreListener(() -> {
                page = page + 1;
                if (page == 2) {
                    if (is_complete) {
                        airportModel.getAirportData(1, page, keyword, "", "0", "", "", AirSearchActivity.this);
                    } else {
                        CommonDialog dialog = new CommonDialog(AirSearchActivity.this);
                        dialog.setOnConfirmListener(v -> dialog.dismiss());
                        // The dialog's cancel button opens EditCompanyActivity, while its confirm
                        // button only closes it.
                        dialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BaseApplication.getInstance(), EditCompanyActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.comprompt();
                        page = page - 1;
                        ghostListAdapter.loadMoreFail();
                    }
                } else {
                    airportModel.getAirportData(1, page, keyword, "", "0", "", "", AirSearchActivity.this);
                }
            });

            // Taps on the job row itself do nothing. tv_ex opens the urgent confirmation and
            // tv_top opens promotion; any other child id shows a retry-later toast.
            ghostListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MatchResult.DataBean item = ghostListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_rl_job:
                        break;
                    case R.id.tv_ex:
                        urgent(item);
                        break;
                    case R.id.tv_top:
                        goTop(item);
                        break;
                    default:
                        ToastUtils.showToast(BaseApplication.getInstance(), "请稍后重试");
                        break;
                }
            });
        } else {

            jobListAdapter = new JobListAdapter(0);
            jobListAdapter.setEnableLoadMore(true);
            rvJobtitles.setAdapter(jobListAdapter);
            etInput.setHint("搜索公司/职位/地区名称");
            // Same gating as the ghost list, but later pages pass type 2, and the prompt's cancel
            // button opens EditprofileActivity.
            jobListAdapter.setOnLoadMoreListener(() -> {
                page = page + 1;
                if (page == 2) {
                    if (is_complete) {
                        airportModel.getAirportData(2, page, keyword, "", "0", "", "", AirSearchActivity.this);
                    } else {
                        CommonDialog dialog = new CommonDialog(AirSearchActivity.this);
                        dialog.setOnCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(BaseApplication.getInstance(), EditprofileActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.prompt();
                        page = page - 1;
                        jobListAdapter.loadMoreFail();
                    }
                } else {
                    airportModel.getAirportData(2, page, keyword, "", "0", "", "", AirSearchActivity.this);
                }
            });
            jobListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MatchResult.DataBean item = jobListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_rl_job:
                        break;
                    case R.id.tv_ex:
                        urgentB(item);
                        break;
                    case R.id.tv_top:
                        goTopB(item);
                        break;
                    default:
                        ToastUtils.showToast(BaseApplication.getInstance(), "请稍后重试");
                        break;
                }
            });
        }
    }

    /**
     * On confirm, getEx is sent with "2" and the item's match_id before the dialog closes; cancel
     * only closes it.
     */
    private void urgentB(MatchResult.DataBean item) {
        SelectDialog dialogex = new SelectDialog(this);
        dialogex.setMessage("").setTitle("加急24小时，消耗50个时机点").setPositive("确定").setSingle(false)
                .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        airportModel.getEx("2", item.getMatch_id(), AirSearchActivity.this);
                        dialogex.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialogex.dismiss();
                    }
                })
                .show();
    }


    /**
     * Opens PromotionActivity for the item's match_id with pro_type and type both set to "2".
     */
    private void goTopB(MatchResult.DataBean bean) {
        Intent intent = new Intent(this, PromotionActivity.class);
        intent.putExtra("pro_type", "2");
        intent.putExtra("proid", bean.getMatch_id());
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    private void urgent(MatchResult.DataBean item) {
        // Unlike urgentB, the dialog is built inside llTitle.post, so it is created on a later
        // pass of the main thread's queue, after the click callback returns. On confirm, getEx is
        // sent with "1".
        llTitle.post(new Runnable() {
            @Override
            public void run() {
                SelectDialog dialogex = new SelectDialog(AirSearchActivity.this);
                dialogex.setMessage("").setTitle("加急24小时，消耗50个时机点").setPositive("确定").setSingle(false)
                        .setOnClickBottomListener(new SelectDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                airportModel.getEx("1", item.getMatch_id(), AirSearchActivity.this);
                                dialogex.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialogex.dismiss();
                            }
                        })
                        .show();
            }
        });

    }


    /**
     * Ghost-list counterpart of goTopB, sending "1" for both pro_type and type.
     */
    private void goTop(MatchResult.DataBean bean) {
        Intent intent = new Intent(this, PromotionActivity.class);
        intent.putExtra("pro_type", "1");
        intent.putExtra("proid", bean.getMatch_id());
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds etInput, ibClear, tvCancel, llTitle and rvJobtitles after super.onCreate returns;
        // those fields stay null until this call.
        ButterKnife.inject(this);
    }


    /**
     * String results are ignored, and the shown list is left as it is.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccess(List<MatchResult.DataBean> list) {
        // Both adapters follow the same rule. Page 1 replaces the list and, with fewer than 10
        // items (say 6), ends load-more at once; later pages append and reopen load-more. A null
        // first page clears the list without closing load-more.
        if (type == 1) {
            if (page == 1) {
                ghostListAdapter.setNewData(list);
                if (list != null) {
                    if (list.size() < 10) {
                        ghostListAdapter.loadMoreEnd();
                    }
                }
            } else {
                ghostListAdapter.addData(list);
                ghostListAdapter.loadMoreComplete();
            }
        } else {
            if (page == 1) {
                jobListAdapter.setNewData(list);
                if (list != null) {
                    if (list.size() < 10) {
                        jobListAdapter.loadMoreEnd();
                    }
                }
            } else {
                jobListAdapter.addData(list);
                jobListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onBSuccess(CompleteResult result) {
        // Refreshes the flag that the load-more listeners check before loading page 2.
        is_complete = result.getData().isIs_complete();
    }

    @Override
    public void onError(String msg) {
        // A page-1 error leaves the list unchanged and shows nothing. A later-page error lowers
        // page, for example from 3 back to 2, so the next scroll asks for 3 again.
        if (page > 1) {
            page--;
            // onError also takes the urgent request's errors; only a pending page is failed.
            BaseQuickAdapter adapter = type == 1 ? ghostListAdapter : jobListAdapter;
            if (adapter.isLoading()) {
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onNoData(String msg) {
        // An empty first page clears the list. An empty later page shows the no-more-data toast
        // and ends load-more, leaving page at the number that came back empty.
        if (type == 1) {
            if (page == 1) {
                ghostListAdapter.setNewData(null);
            } else {
                ToastUtils.showToast(BaseApplication.getInstance(), getString(R.string.no_more_data));
                ghostListAdapter.loadMoreEnd();
            }
        } else {
            if (page == 1) {
                jobListAdapter.setNewData(null);
            } else {
                ToastUtils.showToast(BaseApplication.getInstance(), getString(R.string.no_more_data));
                jobListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLogine() {

    }

    @Override
    public void onClick(View v) {
        // Clearing the input leaves keyword and the shown results unchanged; only a new search
        // replaces them.
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
            default:
                break;
        }
    }
}
