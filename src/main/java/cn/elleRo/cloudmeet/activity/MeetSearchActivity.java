/*
 * Lets the user search meetings by keyword and shows the results as a paged list. A search
 * submitted from the keyboard resets page to 1 and calls CloudMeetModel.HomeMeet, and reaching the
 * list's end raises page and calls it again. The model answers through the HomeMeetView callbacks,
 * which read the same page field to decide whether to replace the list, append to it, roll back or
 * stop paging. Views are injected in onCreate, and tapping an item's fl child opens
 * CloudDesActivity with that meeting's id.
 */
package cn.elleRo.cloudmeet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MeetSearchActivity extends BaseActivity implements View.OnClickListener,HomeMeetView{

    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;

    LinearLayout llTitle;
    RecyclerView rvMeet;
    private InputMethodManager imm;
    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    private int page = 1;
    private int show_type = 0;
    private String label_id = "";
    private String keyWord = "";
    private String uid = "";
    private String user_type = "";

    public void setStatusBarColor(boolean dark){
        // The check is strictly greater than LOLLIPOP (21), so the color is applied from API 22 up
        // and older devices keep their default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                getWindow().setStatusBarColor(Color.parseColor("#000000"));
            } else {
                getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_search;
    }

    @Override
    protected void initView() {
        setStatusBarColor(true);
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        // Only stored here; initView sends no request of its own.
        keyWord = getIntent().getStringExtra("keyword");
        initAdapter();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The listener returns true for every action, so the editor consumes them all. Only the
        // search action with non-blank trimmed text starts a request, and blank input leaves the
        // keyboard open.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyWord = input;
                    // Resetting page to 1 makes onSucHomeMeet replace the list instead of
                    // appending to it.
                    page = 1;
                    cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", MeetSearchActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
        etInput.setHint(getString(R.string.search_meet_hint));
        // The cast requires llTitle's parent to be a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
        linearParams.topMargin = getStatusBarHeight(this);// 标题栏下移状态栏高度
        llTitle.setLayoutParams(linearParams);


    }
    private CloudMeetAdapter cloudMeetAdapter;
    private TextView textView;
    /**
     * Builds a white, centered TextView inside a full-size RelativeLayout and installs it as the
     * adapter's empty view. setNoComment later puts the no-data image on that same TextView.
     */
    private void initAdapter() {
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#ffffff"));
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout  rootLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        rootLayout.addView(textView);
        rvMeet.setLayoutManager(new LinearLayoutManager(this));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEnableLoadMore(true);
        rvMeet.setAdapter(cloudMeetAdapter);
        cloudMeetAdapter.setEmptyView(rootLayout);
        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request. If the request fails, onErrorHomeMeet lowers
                // it again, so the next load-more asks for the same page.
                page++;
                cloudMeetModel.HomeMeet(page, "",label_id, keyWord, show_type, uid, user_type, "", MeetSearchActivity.this);
            }
        });
        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean dataBean = cloudMeetAdapter.getItem(position);
                if (view.getId() == R.id.fl) {
                    Intent intent = new Intent(MeetSearchActivity.this, CloudDesActivity.class);
                    intent.putExtra("mettid", dataBean.getMeeting_id());
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }

    @Override
    public void onLogin() {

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
    public void onSucHomeMeet(HomeMeetResult homeMeetResult) {
        LogUtils.log888("uuuuuuuuuuuuuuu");
        List<HomeMeetResult.DataBean> list = homeMeetResult.getData();
        if (page == 1) {
            cloudMeetAdapter.setNewData(list);
            // Ten is treated as the page size. A first page of 7 items calls loadMoreEnd, so no
            // further request is made, while a full page of 10 keeps load-more enabled.
            if (list != null && list.size() < 10) {
                cloudMeetAdapter.loadMoreEnd();
            }
        } else {
            // Later pages are appended and marked complete whatever their size; paging stops only
            // when onNoHome reports no data.
            cloudMeetAdapter.addData(list);
            cloudMeetAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorHomeMeet(String msg) {
        // Example: load-more moved page from 2 to 3 and failed, so page returns to 2 and the
        // adapter shows its load-failed state. A failure on page 1 changes nothing and leaves the
        // current list in place.
        if (page > 1) {
            page--;
            cloudMeetAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoHome() {
        // On the first page the empty view gets its no-data image and the list is cleared, so that
        // empty view shows. On later pages a toast reports no more data and paging ends.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // Places the drawable above the text at its intrinsic size and clears the text, so only
        // the image shows.
        Drawable nav_up = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, nav_up, null, null);
        textView.setText("");

    }
}
