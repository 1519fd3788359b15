/*
 * Pages through project labels, all of them at first, then those matching the word searched from
 * the keyboard. Results arrive through three callbacks: a page of labels, no labels, or an error.
 * They share page and keyword with the search and load-more handlers. A page that is not full ends
 * loading after the first page, and a failed later page rolls page back so the same page is asked
 * for again.
 */
package cn.elleRo.airport.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.model.CoorModel;
import cn.elleRo.airport.result.GetCoorLabelResult;
import cn.elleRo.airport.view.GetCoorLabelView;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * "标签找项目": the project labels, all of them or those whose name holds the searched word, paged.
 * A tap opens the label's page (CoorLabelActivity), where it is subscribed to.
 */
public class CoorLabelSearchActivity extends BaseActivity implements GetCoorLabelView {
    private TextView imgCancel;
    private TextView tvTitle;
    private EditText searchTvs;
    private RecyclerView labelSearchRy;
    private BaseQuickAdapter<GetCoorLabelResult.DataBean, BaseViewHolder> labelAdapter;
    private CoorModel coorModel;
    /**
     * The page currently shown or being requested, starting at 1.
     */
    private int page = 1;
    /**
     * Holds the last searched word, not the live text, so that load-more pages keep the search
     * they belong to.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coor_label_search;
    }

    @Override
    protected void initView() {
        imgCancel = (TextView) findViewById(R.id.img_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        searchTvs = (EditText) findViewById(R.id.search_tvs);
        labelSearchRy = (RecyclerView) findViewById(R.id.label_search_ry);
        tvTitle.setText("标签找项目");
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        imgCancel.setOnClickListener(v -> finish());
        // A search restarts at page 1 with the trimmed text. An empty search brings back all
        // labels.
        searchTvs.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchTvs.getText().toString().trim();
                page = 1;
                coorModel.getCoorLabel("2", keyword, 1, "0", this);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchTvs.getWindowToken(), 0);
            }
            // Returning true consumes every editor action, search or not.
            return true;
        });
        labelAdapter = new BaseQuickAdapter<GetCoorLabelResult.DataBean, BaseViewHolder>(R.layout.item_coor_label_search) {
            @Override
            protected void convert(BaseViewHolder helper, GetCoorLabelResult.DataBean item) {
                helper.setText(R.id.tv_label_name, item.getLabel_name());
                // The subscribe icon is hidden in every row, because subscribing happens on the
                // label's own page.
                helper.getView(R.id.iv_coor_sub).setVisibility(View.GONE);
            }
        };
        labelAdapter.setEnableLoadMore(true);
        labelAdapter.setOnLoadMoreListener(() -> {
            // page moves forward before the request. onErCoorLabel moves it back if that page
            // fails.
            page++;
            coorModel.getCoorLabel("2", keyword, page, "0", this);
        });
        labelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, CoorLabelActivity.class);
            intent.putExtra("topic_id", labelAdapter.getItem(position).getLabel_id());
            startActivity(intent);
        });
        labelSearchRy.setLayoutManager(new LinearLayoutManager(this));
        labelSearchRy.setAdapter(labelAdapter);
    }

    @Override
    protected void initData() {
        coorModel = new CoorModel();
        coorModel.getCoorLabel("2", keyword, page, "0", this);
    }

    @Override
    public void onSucCoorLabel(GetCoorLabelResult result) {
        List<GetCoorLabelResult.DataBean> data = result.getData();
        // The first page replaces the list. For example, 7 labels are fewer than 10, so load-more
        // ends straight away.
        if (page == 1) {
            labelAdapter.setNewData(data);
            if (data == null || data.size() < 10) {
                labelAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended, and load-more stays on for the next scroll.
            labelAdapter.addData(data);
            labelAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNoCoorLabel() {
        // An empty first page clears the list. The "not found" toast is shown only for a real
        // search word. Either way, load-more stops.
        if (page == 1) {
            labelAdapter.setNewData(null);
            if (!TextUtils.isEmpty(keyword)) {
                showToast("没有找到相关标签");
            }
        }
        labelAdapter.loadMoreEnd();
    }

    @Override
    public void onErCoorLabel(String msg) {
        showToast(msg);
        // A failed later page takes page back, so the next scroll asks for it again. A failed
        // first page only shows the toast.
        if (page > 1) {
            page--;
            labelAdapter.loadMoreComplete();
        }
    }
}
