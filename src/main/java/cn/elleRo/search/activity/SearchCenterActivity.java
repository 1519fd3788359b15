/*
 * Suggestion screen opened from the hot-search box. It shows the passed keyword in its own search
 * box and lists suggested terms from SearchModel.searchCenter, sending a new request for each
 * non-empty edit. Tapping a suggestion or pressing the keyboard search action opens
 * AllSearchActivity and finishes this screen, so going back skips it. initView reads the "keyWord"
 * extra and creates searchModel, which initData needs for the first request. Results come back
 * through sucSearchCenter or errorSearchCenter.
 */
package cn.elleRo.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.adapter.SearchCenterAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.SearchCenterResult;
import cn.elleRo.search.view.SearchCenterView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchCenterActivity extends BaseActivity implements SearchCenterView , View.OnClickListener {


    TextView tvCancel;
    EditText editHotSh;
    RecyclerView ryCenter;
    private SearchCenterAdapter searchCenterAdapter;
    private SearchModel searchModel;
    /**
     * This field holds the latest search text; initView replaces it with the intent extra, which
     * is null when the extra is absent.
     */
    private String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        keyword = getIntent().getStringExtra("keyWord");
        searchModel = new SearchModel();
        editHotSh.setText(keyword);
        // Puts the cursor after the prefilled text so typing adds to it.
        editHotSh.setSelection(editHotSh.getText().length());
        tvCancel.setOnClickListener(this);

        searchCenterAdapter = new SearchCenterAdapter(0);
        // The adapter is given the current term here and again on each non-empty edit.
        searchCenterAdapter.setWords(keyword);
        ryCenter.setLayoutManager(new LinearLayoutManager(this));
        ryCenter.setAdapter(searchCenterAdapter);

        searchCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                String item = searchCenterAdapter.getItem(position);

                if (view.getId() == R.id.ll_all) {
                    Intent intent = new Intent(SearchCenterActivity.this, AllSearchActivity.class);
                    intent.putExtra("keyWord", item);
                    startActivity(intent);
                    // Finishing here means the result page replaces this screen instead of
                    // stacking on it.
                    finish();
                }
            }
        });

        //搜索框变化
        editHotSh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                keyword = s.toString();
                // Empty text sends no request, so clearing the box leaves the last suggestions on
                // screen.
                if (!keyword.isEmpty()) {
                    searchCenterAdapter.setWords(keyword);
                    searchModel.searchCenter(keyword, SearchCenterActivity.this);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击键盘搜索按钮跳转搜索结果页
        editHotSh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    //显示或者隐藏输入法
                    imm.showSoftInput(editHotSh, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(editHotSh.getWindowToken(), 0);
                    Intent intent = new Intent(SearchCenterActivity.this, AllSearchActivity.class);
                    // The box text goes out as typed, so a search can start with an empty keyword.
                    intent.putExtra("keyWord", editHotSh.getText().toString());
                    startActivity(intent);
                    finish();

                }
                return true;
            }
        });


    }

    @Override
    protected void initData() {

        // The first request uses the extra's keyword and depends on initView having already
        // created searchModel.
        searchModel.searchCenter(keyword, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel://取消
                finish();
                break;

        }
    }

    @Override
    public void sucSearchCenter(SearchCenterResult result) {
        List<String> list = result.getData();
        // setNewData replaces the whole list with the returned terms.
        searchCenterAdapter.setNewData(list);
    }

    @Override
    public void errorSearchCenter(String msg) {
        showToast(msg);
    }

    /**
     * An empty result does nothing, so the previous suggestions stay visible.
     */
    @Override
    public void noSearchCenter() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_center;
    }
}
