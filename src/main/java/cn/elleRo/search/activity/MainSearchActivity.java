/*
 * Runs a keyword search and shows the results as grouped sections in one list. The starting
 * keyword comes from the launching intent and is searched once; the keyboard's search action then
 * runs new searches. SearchModel reports back through onSucSearch or onErrorSearch. On success,
 * each non-empty result category becomes one list item tagged with a type number, and a fresh
 * MainSearchAdapter is built to show them.
 */
package cn.elleRo.search.activity;

import android.content.Context;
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
import cn.elleRo.base.BaseActivity;
import cn.elleRo.search.RecycleViewItemData;
import cn.elleRo.search.adapter.MainSearchAdapter;
import cn.elleRo.search.model.SearchModel;
import cn.elleRo.search.result.SearchResult;
import cn.elleRo.search.view.SearchAllTagView;

import java.util.ArrayList;
import java.util.List;

public class MainSearchActivity extends BaseActivity implements View.OnClickListener, SearchAllTagView {

    /**
     * These five view fields are package-private so the view injector can assign them; they stay
     * null until injection has run.
     */
    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView rvJobtitles;

    private SearchModel searchModel;
    /**
     * Holds the last searched text and is also passed to each new adapter built in onSucSearch.
     */
    private String keywords = "";
    private MainSearchAdapter mainSearchAdapter;

    private InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Replaces the empty default with the intent extra and shows it only as a hint, so the
        // input box itself starts empty.
        keywords = getIntent().getStringExtra("keywords");
        etInput.setHint(keywords);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The lambda uses searchModel, which initData creates, so it only works once initData has
        // run.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keywords = etInput.getText().toString().trim();
                // Blank or whitespace-only input sends no request and leaves the keyboard open.
                if (!TextUtils.isEmpty(keywords)) {
                    searchModel.getSearch(keywords, MainSearchActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            // Returns true for every editor action, not just search, so all of them count as
            // handled.
            return true;
        });
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Builds the model and at once searches for the keyword taken from the intent.
        searchModel = new SearchModel();
        searchModel.getSearch(keywords, MainSearchActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_search;
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the screen; clear only empties the text box and leaves the current results
        // visible.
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
    public void onSucSearch(SearchResult searchResult) {
        SearchResult.DataBean data = searchResult.getData();
        List<RecycleViewItemData> dataList = new ArrayList<>();
        // The eight checks run in a fixed order and add only categories that are non-null and
        // non-empty. Their type numbers run from 1 for users to 8 for group. For example, if only
        // works and courses have entries, the list holds two items, typed 2 then 6.
        if (data.getUsers() != null && data.getUsers().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getUsers());
            userData.setDataType(1);
            dataList.add(userData);
        }
        if (data.getWorks() != null && data.getWorks().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getWorks());
            userData.setDataType(2);
            dataList.add(userData);
        }
        if (data.getProject() != null && data.getProject().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getProject());
            userData.setDataType(3);
            dataList.add(userData);
        }
        if (data.getBmatchs() != null && data.getBmatchs().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getBmatchs());
            userData.setDataType(4);
            dataList.add(userData);
        }
        if (data.getContents() != null && data.getContents().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getContents());
            userData.setDataType(5);
            dataList.add(userData);
        }
        if (data.getCourses() != null && data.getCourses().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getCourses());
            userData.setDataType(6);
            dataList.add(userData);
        }
        if (data.getBusers() != null && data.getBusers().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getBusers());
            userData.setDataType(7);
            dataList.add(userData);
        }
        if (data.getGroup() != null && data.getGroup().size() != 0) {
            RecycleViewItemData userData = new RecycleViewItemData<>();
            userData.setT(data.getGroup());
            userData.setDataType(8);
            dataList.add(userData);
        }

        // The layout manager and adapter are created anew on each successful search, so the
        // previous results are replaced instead of being added to.
        rvJobtitles.setLayoutManager(new LinearLayoutManager(this));
        mainSearchAdapter = new MainSearchAdapter(this, keywords);
        rvJobtitles.setAdapter(mainSearchAdapter);
        mainSearchAdapter.setSearchList(dataList);
    }

    @Override
    public void onErrorSearch(String msg) {
        // A failed search only shows the message and keeps whatever list is already on screen.
        showToast(msg);
    }
}
