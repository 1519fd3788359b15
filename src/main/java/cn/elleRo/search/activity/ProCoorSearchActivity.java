/*
 * Runs a paged project search for one keyword and fills the list from the ProView callbacks.
 * initView reads the starting keyword and wires the search box, load-more and row taps. initData
 * creates the model and requests page 1. onProSuc, onProError and onPerNo then replace or extend
 * the adapter's data. The page and keyword fields are shared by every request. Each listener calls
 * coorModel, which is only assigned in initData.
 */
package cn.elleRo.search.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.CoorDetailActivity;
import cn.elleRo.airport.activity.ProWebActivity;
import cn.elleRo.airport.adapter.InitiateAdapter;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.ProCollectResult;
import cn.elleRo.airport.result.ProjectResult;
import cn.elleRo.airport.view.ProView;
import cn.elleRo.airport.view.ProjectCollectView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import java.util.List;

/**
 * Project search: the projects whose name holds the word ("sw" starts it), paged. A row opens the
 * official project's page (ProWebActivity) or the team work (CoorDetailActivity); its star collects
 * it.
 */
public class ProCoorSearchActivity extends BaseActivity implements ProView {
    private TextView imgCancel;
    private TextView tvTitle;
    private EditText searchTvs;
    private RecyclerView proSearchRy;
    private InitiateAdapter initiateAdapter;
    private CoorModel coorModel;
    /**
     * The page last requested, starting at 1. Load-more raises it before the request is sent, and
     * onProError lowers it again.
     */
    private int page = 1;
    /**
     * The trimmed search text used by every request. It is empty when the intent has no "sw"
     * extra.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_coor_search;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        searchTvs = (EditText) findViewById(R.id.search_tvs);
        proSearchRy = (RecyclerView) findViewById(R.id.pro_search_ry);
        tvTitle.setText("项目搜索");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(v -> finish());
        String sw = getIntent().getStringExtra("sw");
        // A missing extra becomes "", so trim never runs on null and the first request goes out
        // with an empty keyword.
        keyword = sw == null ? "" : sw.trim();
        searchTvs.setText(keyword);
        searchTvs.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchTvs.getText().toString().trim();
                // Resetting to 1 makes onProSuc replace the list instead of appending the new
                // results to the old search's rows.
                page = 1;
                // Passes 1 directly. This matches page, which was just reset.
                coorModel.getpro(1, "2", "0", "0", keyword, this);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchTvs.getWindowToken(), 0);
            }
            // Returning true consumes every editor action, not only the search action.
            return true;
        });
        initiateAdapter = new InitiateAdapter(0);
        initiateAdapter.setEnableLoadMore(true);
        initiateAdapter.setOnLoadMoreListener(() -> {
            // Incrementing first means the request asks for the next page. If it fails, onProError
            // rolls it back, so a later retry asks for the same page.
            page++;
            coorModel.getpro(page, "2", "0", "0", keyword, this);
        });
        initiateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ProjectResult.DataBean.ListBean item = initiateAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_bg:
                    if (item.getType() == 1) {
                        Intent intent = new Intent(this, ProWebActivity.class);
                        intent.putExtra("webUrl", item.getLink_url());
                        intent.putExtra("biaoti", item.getTitle());
                        intent.putExtra("id", item.getProject_id());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, CoorDetailActivity.class);
                        intent.putExtra("work_id", item.getWork_id());
                        startActivity(intent);
                    }
                    break;
                case R.id.iv_keep:
                    // Collects by project id for type 1 and by work id otherwise, the same split
                    // the open branch above uses.
                    coorModel.proCollect(item.getType() == 1 ? item.getProject_id() : item.getWork_id(), new ProjectCollectView() {
                        @Override
                        public void sucProCollect(ProCollectResult result) {
                            showToast(result.getMsg());
                            // Looks the item up again because the list may have been replaced
                            // while the request ran. An index of -1 skips the redraw.
                            int pos = initiateAdapter.getData().indexOf(item);
                            if (pos >= 0) {
                                initiateAdapter.notifyItemChanged(pos);
                            }
                        }

                        @Override
                        public void errorProCollect(String error) {
                            showToast(error);
                            // Flips the flag back, undoing the toggle made just after the request
                            // was sent.
                            item.setIs_collect(!item.isIs_collect());
                        }
                    });
                    // Toggles the star as soon as the request is issued. The success callback then
                    // redraws the row at its current position.
                    item.setIs_collect(!item.isIs_collect());
                    break;
            }
        });
        proSearchRy.setLayoutManager(new LinearLayoutManager(this));
        proSearchRy.setAdapter(initiateAdapter);
    }

    @Override
    protected void initData() {
        coorModel = new CoorModel();
        coorModel.getpro(page, "2", "0", "0", keyword, this);
    }

    @Override
    public void onProSuc(ProjectResult projectResult) {
        // Every row of the page is tagged with demotype "1" before the adapter gets it.
        List<ProjectResult.DataBean.ListBean> list = projectResult.getData().getList();
        for (ProjectResult.DataBean.ListBean bean : list) {
            bean.setDemotype("1");
        }
        if (page == 1) {
            initiateAdapter.setNewData(list);
            // A first page shorter than 10 rows ends load-more. For example, 7 results means no
            // further page is requested.
            if (list.size() < 10) {
                initiateAdapter.loadMoreEnd();
            }
        } else {
            initiateAdapter.addData(list);
            // Later pages are appended without a size check, so paging on them ends only through
            // onPerNo.
            initiateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onProError(String error) {
        showToast(error);
        // Only a load-more failure is rolled back. A first-page failure leaves the current list
        // and page as they are.
        if (page > 1) {
            page--;
            initiateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onPerNo() {
        // An empty reply clears the list only on page 1, and it shows the not-found toast only
        // when a keyword was typed. Load-more is ended in every case.
        if (page == 1) {
            initiateAdapter.setNewData(null);
            if (!TextUtils.isEmpty(keyword)) {
                showToast("没有找到相关项目");
            }
        }
        initiateAdapter.loadMoreEnd();
    }
}
