/*
 * Searches special sessions by keyword and shows them in a paged vertical list. A keyboard search
 * stores the trimmed text in keyword, resets page to 1 and calls AirportModel.SpecialIndex with
 * the "all" filter, passing this activity as its SpecialIndexView. Scrolling to the end raises
 * page and asks for the next page with the same keyword. The three callbacks read page to decide
 * whether to replace the list, append to it, or roll back a failed page.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.AirColumnDetailActivity;
import cn.elleRo.airport.adapter.AirColumnAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.SpecialIndexResult;
import cn.elleRo.airport.view.SpecialIndexView;
import cn.elleRo.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AirColumnSearchActivity extends BaseActivity implements SpecialIndexView, View.OnClickListener {

    private AirportModel airportModel;
    private AirColumnAdapter airColumnAdapter;
    /**
     * Page of the last request; 1 means a fresh search, and the callbacks assume it still names
     * the page that answered.
     */
    private int page = 1;
    /**
     * Last submitted search text, reused by load-more; it is empty until the first search.
     */
    private String keyword = "";
    private InputMethodManager imm;
    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView rvJobtitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_column_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        airportModel = new AirportModel();
        setStatusTextColor();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Blank or whitespace-only input sends nothing. The listener returns true for every
        // action, so no editor action falls through to the default handling.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    page = 1;
                    airportModel.SpecialIndex(page, keyword, "all", AirColumnSearchActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        etInput.setHint("搜索专场");
        initAdapter();
    }

    private void initAdapter() {
        rvJobtitles.setLayoutManager(new LinearLayoutManager(this));
        airColumnAdapter = new AirColumnAdapter(0);
        airColumnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so the callback sees the page being loaded;
                // onSpecialError lowers it again on failure.
                page++;
                airportModel.SpecialIndex(page, keyword, "all", AirColumnSearchActivity.this);
            }
        });
        airColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialIndexResult.DataBean item = airColumnAdapter.getItem(position);
                // Only taps on card_view open the detail screen, passing the item's special_id and
                // name.
                if (view.getId() == R.id.card_view) {
                    Intent intent = new Intent(AirColumnSearchActivity.this, AirColumnDetailActivity.class);
                    intent.putExtra("special_id", item.getSpecial_id());
                    intent.putExtra("name", item.getName());
                    startActivity(intent);
                }
            }
        });
        rvJobtitles.setAdapter(airColumnAdapter);
    }

    @Override
    public void onSpecialSuccess(SpecialIndexResult result) {
        List<SpecialIndexResult.DataBean> data = result.getData();
        // Page 1 replaces the list. If a first page has fewer than 10 items, say 7, it is treated
        // as the whole result and load-more is closed. A null first page clears the list and skips
        // that check.
        if (page == 1) {
            airColumnAdapter.setNewData(data);
            if (data != null) {
                if (data.size() < 10) {
                    airColumnAdapter.loadMoreEnd();
                }
            }
        } else {
            // Later pages append and reopen load-more for the next scroll.
            airColumnAdapter.addData(data);
            airColumnAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onSpecialError(String msg) {
        // A failed later page is rolled back: if page 3 fails, page returns to 2 and the next
        // scroll asks for 3 again. A failed first page keeps the current list, and the message is
        // shown in both cases.
        if (page > 1) {
            page--;
            airColumnAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onNoDataSpecial() {
        // An empty later page only shows a toast and leaves page raised; an empty first page
        // clears the list.
        if (page != 1) {
            showToast(getString(R.string.no_more_data));
        } else {
            airColumnAdapter.setNewData(null);
        }
    }

    @Override
    public void onClick(View v) {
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
