/*
 * Lets the user type a keyword and lists matching users from MutualConcernModel, opening a user's
 * profile screen when a row is tapped. initView sets up the list with a custom empty view and the
 * keyboard search action, which calls MutualConcern with this activity as the MutualView callback.
 * onSuccessMutual, onErrorMutual and onNoMutual then fill, extend or empty the adapter. The page
 * field, shared between load-more and the callbacks, decides whether a reply replaces the list or
 * extends it.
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
import cn.elleRo.airport.adapter.MutualconcernAdapter;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.MutualResult;
import cn.elleRo.airport.view.MutualView;
import cn.elleRo.base.BaseActivity;

import java.util.List;

public class SearchGFActivity extends BaseActivity implements View.OnClickListener, MutualView {


    /**
     * Package-private so the view injector can assign them; they are null until injection.
     */
    TextView tvCancel;
    EditText etInput;
    ImageButton ibClear;
    LinearLayout llTitle;
    RecyclerView mgRecy;
    private MutualconcernAdapter mutualconcernAdapter;
    private InputMethodManager imm;
    private int page = 1;
    private MutualConcernModel mutualConcernModel;
    private String keyword="";
    /**
     * The empty view's label; setNoComment later puts an icon on it when there is nothing to show.
     */
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_g_f;
    }

    @Override
    protected void initView() {
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        mutualConcernModel = new MutualConcernModel();

        // Empty view shown when the search returns no results
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParam);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        mgRecy.setLayoutManager(new LinearLayoutManager(this));
        mutualconcernAdapter = new MutualconcernAdapter(0);
        mutualconcernAdapter.setEnableLoadMore(true);
        mutualconcernAdapter.setEmptyView(relativeLayout);
        mgRecy.setAdapter(mutualconcernAdapter);
        // Raises page, then calls initData, so the next callback is handled as an appended page.
        mutualconcernAdapter.setOnLoadMoreListener(() -> {
            page++;
            initData();
        });
        mutualconcernAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MutualResult.DataBean item = mutualconcernAdapter.getItem(position);
            // Only taps on the ll_all_user child open the profile, passing the row's uid and user
            // type as the uid and type extras.
            if (view.getId() == R.id.ll_all_user) {
                Intent intent = new Intent(SearchGFActivity.this, OtherNewUserActivity.class);
                intent.putExtra("uid", item.getUid());
                intent.putExtra("type", item.getUser_type());
                startActivity(intent);
            }
        });
        imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etInput.getText().toString().trim();
                // Blank input is ignored. An accepted search resets page to 1 so onSuccessMutual
                // replaces the list, then hides the keyboard.
                if (!TextUtils.isEmpty(keyword)) {
                    page = 1;
                    mutualConcernModel. MutualConcern(1, keyword,this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            // Every editor action is consumed, not only search.
            return true;
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                this.finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
        }
    }

    @Override
    public void onSuccessMutual(MutualResult result) {
        List<MutualResult.DataBean> data = result.getData();
        // Example: a first page with 6 items is under 10, so load-more ends. A later page is
        // appended and the footer is released for the next load.
        if (page == 1) {
            mutualconcernAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                mutualconcernAdapter.loadMoreEnd();
            }
        } else {
            mutualconcernAdapter.addData(data);
            mutualconcernAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorMutual(String error) {
        // A failed later page rolls page back so the next load-more asks for the same number
        // again. Any failure also puts the no-data icon on the empty view.
        if (page > 1) {
            page--;
            mutualconcernAdapter.loadMoreFail();
        }
        setNoComment();
        showToast(error);
    }

    @Override
    public void onNoMutual() {
        // On the first page the icon is set before the list is cleared, so the empty view appears
        // with it; later pages just end load-more.
        if (page == 1) {
            setNoComment();
            mutualconcernAdapter.setNewData(null);
        } else {
            mutualconcernAdapter.loadMoreEnd();
            showToast(getString(R.string.no_more_data));
        }
    }
    /**
     * Places the no-data image above an empty label, replacing any text the empty view had.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }
}
