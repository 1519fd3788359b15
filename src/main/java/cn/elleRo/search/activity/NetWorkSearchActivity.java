/*
 * Searches by keyword and shows the results as a paged list that loads more rows as the user
 * scrolls. keyword and page together describe the current query: a new query always starts at page
 * 1, and loading more moves page forward. SearchModel reports results through onNetSuccess,
 * onNetError or No, and each of these uses page to choose between replacing the list and adding to
 * it. Tapping a row's child view opens that user's profile screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.adapter.NetWorkSearchTypeAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.NetWorkSearchResult;
import cn.elleRo.search.view.NetWorkSearchView;

import java.util.List;

public class NetWorkSearchActivity extends BaseActivity implements View.OnClickListener, NetWorkSearchView {

    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView rvJobtitles;


    private SearchModel searchModel;
    /**
     * keyword is reused by every load-more request, so paging always continues the last query that
     * was submitted.
     */
    private String keyword = "";
    private int page = 1;
    private InputMethodManager imm;
    private NetWorkSearchTypeAdapter netWorkSearchTypeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Unlike the other search screen, the model is created in initView, before the intent's
        // keyword is searched a few lines below.
        searchModel = new SearchModel();
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);

        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only non-blank input changes keyword and resets page to 1, so empty input leaves
                // the current query and list as they are.
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    page = 1;
                    searchModel.networksearch("1", keyword, page, NetWorkSearchActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });

        // The adapter must be in place before the first search below, because result callbacks
        // write into it.
        initAdapter();

        keyword = getIntent().getStringExtra("sw");

        // The intent keyword is shown only as a hint; the box stays empty, but the search still
        // runs with it.
        if (!keyword.isEmpty()) {
            etInput.setHint(keyword);
            page = 1;
            searchModel.networksearch("1", keyword, page, NetWorkSearchActivity.this);
        }
    }

    private void initAdapter() {
        rvJobtitles.setLayoutManager(new LinearLayoutManager(this));
        // Load more is switched on here; onNetSuccess turns it off by calling loadMoreEnd when the
        // first page is short.
        netWorkSearchTypeAdapter = new NetWorkSearchTypeAdapter(0);
        netWorkSearchTypeAdapter.setEnableLoadMore(true);
        rvJobtitles.setAdapter(netWorkSearchTypeAdapter);
        // page is raised before the request is sent, so the callbacks treat any value above 1 as
        // an appended page.
        netWorkSearchTypeAdapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            searchModel.networksearch("1", keyword, page, NetWorkSearchActivity.this);
        });
        // Only taps on the child view with ID ll open a screen. The row's uid is passed along with
        // the fixed type "1".
        netWorkSearchTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            NetWorkSearchResult.DataBean dataBean = netWorkSearchTypeAdapter.getItem(position);
            if (view.getId() == R.id.ll) {
                Intent intent = new Intent(this, OtherNewUserActivity.class);
                intent.putExtra("uid", dataBean.getUid());
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // Starts again from page 1 and searches for the current keyword.
        page = 1;
        searchModel.networksearch("1", keyword, page, NetWorkSearchActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_work_search;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
        }
    }

    @Override
    public void onNetSuccess(NetWorkSearchResult result) {
        List<NetWorkSearchResult.DataBean> dataBeanList = result.getData();
        // On page 1 the list is replaced. Fewer than 10 rows, for example 7, ends paging; exactly
        // 10 keeps load more active. On later pages the rows are added to the end of the list.
        if (page == 1) {
            netWorkSearchTypeAdapter.setNewData(dataBeanList);
            if (dataBeanList != null && dataBeanList.size() < 10) {
                netWorkSearchTypeAdapter.loadMoreEnd();
            }
        } else {
            netWorkSearchTypeAdapter.addData(dataBeanList);
            netWorkSearchTypeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNetError(String msg) {
        // On a failed later page, page is moved back, so a retry asks for the same page again. For
        // example, failing on page 3 sets page to 2, and the next load-more raises it to 3 again.
        // On page 1 the error is only shown as a message.
        if (page > 1) {
            page--;
            netWorkSearchTypeAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void No() {
        // An empty page 1 clears the list; an empty later page stops further loading.
        if (page == 1) {
            netWorkSearchTypeAdapter.setNewData(null);
        } else {
            netWorkSearchTypeAdapter.loadMoreEnd();
        }
        // page is always lowered here, so an empty page 3 leaves page at 2, and an empty first
        // page leaves it at 0.
        page--;
    }
}
