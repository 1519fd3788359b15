/*
 * Chooses one of two list adapters from the search_type extra and drives both with one page
 * counter and one keyword. load() picks the request by which adapter exists: a non-null
 * natureComAdapter means brands via natureCompanyBand, otherwise people via natureNetWorkType.
 * Each request answers on its own callback pair, and onNo is shared. A search action resets to
 * page 1 with the trimmed keyword, and reaching the list end bumps the page. A failed or empty
 * later page rolls the page back. initView must run before initData, because load() reads the
 * adapters that initView creates.
 */
package cn.elleRo.search.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.adapter.NatureComAdapter;
import cn.elleRo.search.adapter.NatureNetWorkAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.NatureComBandResult;
import cn.elleRo.search.result.NatureNetWorkResult;
import cn.elleRo.search.view.NatureComBandView;
import cn.elleRo.search.view.NatureNetWorkView;

/**
 * People ("search_type" "11") or brands ("12") grouped by label, searchable by keyword, page by
 * page.
 */
public class PerComSearchActivity extends BaseActivity implements View.OnClickListener, NatureNetWorkView, NatureComBandView {

    TextView imgCancel;
    TextView tvTitle;
    EditText etInput;
    ImageButton ibClear;
    RecyclerView rvPerCom;

    /**
     * Normalised in initView to "11" or "12"; any other value, or no extra, becomes "11".
     */
    private String searchType;
    /**
     * Starts empty, so the first load is sent with an empty keyword.
     */
    private String keyWord = "";
    private int page = 1;
    private SearchModel searchModel;
    private NatureNetWorkAdapter natureNetWorkAdapter;
    /**
     * Only one of the two adapters is ever created; the other stays null, and load() and onNo use
     * that null to tell which mode is active.
     */
    private NatureComAdapter natureComAdapter;
    private InputMethodManager imm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_com_search;
    }

    @Override
    protected void initView() {
        imgCancel = findViewById(R.id.img_cancel);
        tvTitle = findViewById(R.id.tv_title);
        etInput = findViewById(R.id.et_input);
        ibClear = findViewById(R.id.ib_clear);
        rvPerCom = findViewById(R.id.rv_per_com);

        searchType = getIntent().getStringExtra("search_type");
        boolean brands = "12".equals(searchType);
        // An unknown or missing type falls back to people; for example "13" or null becomes "11".
        searchType = brands ? "12" : "11";
        tvTitle.setText(getString(brands ? R.string.all_brand : R.string.all_figure));
        imgCancel.setText(getString(R.string.search_cancel));
        imgCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed, so a query of only spaces searches with an empty keyword.
                keyWord = etInput.getText().toString().trim();
                // A new keyword restarts at page 1, so the callbacks replace the list instead of
                // appending to it.
                page = 1;
                load();
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
            // Returning true consumes every editor action, not only search.
            return true;
        });

        rvPerCom.setLayoutManager(new LinearLayoutManager(this));
        if (brands) {
            natureComAdapter = new NatureComAdapter(0);
            natureComAdapter.setEnableLoadMore(true);
            natureComAdapter.setOnLoadMoreListener(() -> {
                page++;
                load();
            });
            rvPerCom.setAdapter(natureComAdapter);
        } else {
            natureNetWorkAdapter = new NatureNetWorkAdapter(0);
            natureNetWorkAdapter.setEnableLoadMore(true);
            natureNetWorkAdapter.setOnLoadMoreListener(() -> {
                page++;
                load();
            });
            rvPerCom.setAdapter(natureNetWorkAdapter);
        }
    }

    @Override
    protected void initData() {
        searchModel = new SearchModel();
        load();
    }

    private void load() {
        // The adapter, not searchType, picks the request; both were set together in initView, so
        // they agree.
        if (natureComAdapter != null) {
            searchModel.natureCompanyBand(searchType, keyWord, page, this);
        } else {
            searchModel.natureNetWorkType(searchType, keyWord, page, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.ib_clear:
                // Clearing the text does not reload; the list keeps the last results until the
                // next search action.
                etInput.setText("");
                break;
        }
    }

    @Override
    public void sucNatureNetWork(NatureNetWorkResult result) {
        NatureNetWorkResult.DataBeanX data = result.getData();
        if (page == 1) {
            // The rows are the inner list of the reply's DataBeanX.
            natureNetWorkAdapter.setNewData(data.getData());
            // As on the other paged lists, a first page with fewer than 10 rows ends paging at
            // once.
            if (data.getData() == null || data.getData().size() < 10) {
                natureNetWorkAdapter.loadMoreEnd();
            }
        } else {
            // A later page is appended below the rows already shown.
            natureNetWorkAdapter.addData(data.getData());
            natureNetWorkAdapter.loadMoreComplete();
        }
    }

    @Override
    public void errorNaturNetWork(String response) {
        if (page > 1) {
            // Rolled back so the next load-more asks for the failed page again; for example, a
            // failed page 3 leaves page at 2, and scrolling requests 3 once more.
            page--;
            natureNetWorkAdapter.loadMoreFail();
        }
        showToast(response);
    }

    @Override
    public void sucNatureCom(NatureComBandResult result) {
        NatureComBandResult.DataBeanX data = result.getData();
        if (page == 1) {
            natureComAdapter.setNewData(data.getData());
            if (data.getData() == null || data.getData().size() < 10) {
                natureComAdapter.loadMoreEnd();
            }
        } else {
            natureComAdapter.addData(data.getData());
            natureComAdapter.loadMoreComplete();
        }
    }

    @Override
    public void errorNatureCom(String response) {
        if (page > 1) {
            // Same rollback as for people, so the brands list retries the page that failed.
            page--;
            natureComAdapter.loadMoreFail();
        }
        showToast(response);
    }

    /**
     * Nothing (more) found: a first page empties the list, a later one ends paging.
     */
    @Override
    public void onNo() {
        if (page == 1) {
            if (natureComAdapter != null) {
                natureComAdapter.setNewData(null);
            } else {
                natureNetWorkAdapter.setNewData(null);
            }
        } else {
            // Undoes the bump made for this empty page before ending paging, so page again names
            // the last page that had rows.
            page--;
            if (natureComAdapter != null) {
                natureComAdapter.loadMoreEnd();
            } else {
                natureNetWorkAdapter.loadMoreEnd();
            }
        }
    }
}
