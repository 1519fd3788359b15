/*
 * Searches the follow or fan list by keyword with the same adapter, presenter callbacks and follow
 * toggle as the list screen. A search starts only from the keyboard's search action with non-empty
 * trimmed text. That action stores the keyword, resets to page 1 and calls MyFollowFunsPre, and
 * results return through onSuccessFF, onErrorFF or noFF. There is no pull-to-refresh here, and
 * initData is empty.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.adapter.MyFollowFunsAdapter;
import cn.elleRo.my.presenter.MyFollowFunsPre;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.result.MyFollowFunsResult;
import cn.elleRo.my.view.FollowView;
import cn.elleRo.my.view.MyFollowFusnView;

import java.util.List;

public class MySearchFansActivity extends BaseActivity implements View.OnClickListener, MyFollowFusnView, FollowView {
    TextView tvCancel;
    EditText etInput;
    ImageButton ibClear;
    LinearLayout llTitle;
    RecyclerView fanAtten;
    private int page = 1;
    private TextView textView;
    private MyFollowFunsAdapter myFollowFunsAdapter;
    private MyFollowFunsPre myFollowFunsPre;
    /**
     * Type passed from the list screen; "3" is sent to the presenter as "2", as on that screen.
     */
    private String mytype;
    /**
     * Last trimmed search text, assigned inside the editor-action condition.
     */
    private String keyword = "";
    private InputMethodManager imm;
    private MyPostFollowPre myPostFollowPre;
    MyFollowFunsResult.DataBean item;
    int followPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_search_fans;
    }

    @Override
    protected void initView() {
        myPostFollowPre = new MyPostFollowPre();
        myFollowFunsPre = new MyFollowFunsPre();
        mytype = getIntent().getStringExtra("type");
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        initAdapter();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Because && short-circuits, the keyword is read only for the search action. An empty
            // trimmed input stores "" but sends no request.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword = etInput.getText().toString().trim())) {
                page = 1;
                if (mytype.equals("3")) {
                    myFollowFunsPre.getMyFollowFuns("2", page, keyword, this);
                } else {
                    myFollowFunsPre.getMyFollowFuns(mytype, page, keyword, this);
                }
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0); //隐藏键盘
            }
            // Returning true consumes every editor action, search or not, so none gets default
            // handling.
            return true;
        });

    }



    /**
     * Builds the white empty view with a grey centered label that setNoComment fills, and attaches
     * the adapter with load-more enabled.
     */
    private void initAdapter() {
        //使用默认值创建目标大小的LayoutParams
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
        myFollowFunsAdapter = new MyFollowFunsAdapter(0);
        fanAtten.setLayoutManager(new LinearLayoutManager(this));
        myFollowFunsAdapter.setEnableLoadMore(true);
        myFollowFunsAdapter.setEmptyView(relativeLayout);
        fanAtten.setAdapter(myFollowFunsAdapter);
        myFollowFunsAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });
        //关注
        myFollowFunsAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            // The row and position are kept for onFollowSucc, which updates whichever row's
            // follow button was tapped last.
            MyFollowFunsResult.DataBean clicked = myFollowFunsAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.bt_follow:
                    item = clicked;
                    followPos = position;
                    myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), this);
                    break;
                case R.id.ll_all_user:
                    Intent intent = new Intent(this, OtherNewUserActivity.class);
                    intent.putExtra("uid", clicked.getUid());
                    intent.putExtra("type", clicked.getUser_type());
                    startActivity(intent);
                    break;
            }
        }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.ib_clear:
                // Clearing the field leaves the shown results and the stored keyword as they are
                // until the next search.
                etInput.setText("");
                break;
        }
    }



    @Override
    public void onFollowSucc(String msg) {
        // Flips the follow flag of the row stored at tap time; only a change to followed shows a
        // toast. Only that row is redrawn.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        myFollowFunsAdapter.notifyItemChanged(followPos);
    }

    @Override
    public void onFollowError(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessFF(MyFollowFunsResult myFollowFunsResult) {
        List<MyFollowFunsResult.DataBean> data = myFollowFunsResult.getData();
        // Page 1 replaces earlier results. Fewer than 10 rows, for example 4 matches, ends
        // load-more; later pages are appended.
        if (page == 1) {
            myFollowFunsAdapter.setNewData(data);
            if ((data != null) && (data.size() < 10)) {
                myFollowFunsAdapter.loadMoreEnd();
            }
        } else {
            myFollowFunsAdapter.addData(data);
            myFollowFunsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorFF(String msg) {

        // A failed later page steps page back, for example 2 to 1, so the counter matches the rows
        // already shown.
        if (page > 1) {
            page--;
        }
        // The no-data image is set in every error case, but it shows only while the list is empty.
        setNoComment();
        showToast(msg);
    }

    @Override
    public void noFF(String msg) {
        // An empty first page clears earlier results so the empty view appears.
        if (page == 1) {
            setNoComment();
            myFollowFunsAdapter.setNewData(null);
        } else {
            myFollowFunsAdapter.loadMoreEnd();
        }
    }

    /**
     * Puts the no-data image above the empty view's label and clears its text.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }


}
