/*
 * Searches users by keyword and shows the results as a paged list with follow buttons. The
 * keyboard's search action, or a "keyword" intent extra, asks CloudMeetModel.effectUser for page
 * 1, and load-more asks for the following pages. EffectUserView callbacks use the shared page
 * field to replace the rows, append to them or roll back. Tapping a head opens that user's
 * profile. Tapping the attention button posts a follow through MyPostFollowPre, and onFollowSucc
 * then flips the remembered row's follow flag and redraws that row.
 */
package cn.elleRo.cloudmeet.activity;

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
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.adapter.EffectAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.my.presenter.MyPostFollowPre;
import cn.elleRo.my.view.FollowView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class EffectSearchActivity extends BaseActivity implements View.OnClickListener, EffectUserView, FollowView {


    EditText etInput;
    ImageButton ibClear;
    TextView tvCancel;
    LinearLayout llTitle;
    RecyclerView ry;
    /**
     * Read from the "userType" extra, defaulting to 0. It is passed to every search, to the
     * adapter and to the profile screen.
     */
    private int userType;
    private CloudMeetModel cloudMeetModel;
    private InputMethodManager imm;
    /**
     * Kept so that load-more pages query the same term as the search that produced page 1.
     */
    private String keyword = "";
    private EffectAdapter effectAdapter = new EffectAdapter(0);
    private int page = 1;
    private MyPostFollowPre myPostFollowPre = new MyPostFollowPre();
    /**
     * followPos and item remember the row whose follow request is pending, and onFollowSucc reads
     * them. A second tap before the reply replaces them.
     */
    int followPos;
    EffectUserResult.DataBean item;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_effect_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        userType = getIntent().getIntExtra("userType", 0);
        cloudMeetModel = new CloudMeetModel();
        ry.setLayoutManager(new LinearLayoutManager(this));
        ry.setAdapter(effectAdapter);
        effectAdapter.setType(userType);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-blank input starts a query. Returning true consumes
            // every editor action, including the ones that are ignored.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String input = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    keyword = input;
                    // page is reset before the request so that onSucEffect replaces the old
                    // results instead of appending to them.
                    page = 1;
                    cloudMeetModel.effectUser(userType, keyword, 1, "", "0", EffectSearchActivity.this);
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        effectAdapter.setOnLoadMoreListener(() -> {
            // page is raised first. onErEffect lowers it again if the request fails.
            page++;
            cloudMeetModel.effectUser(userType, keyword, page, "", "0", EffectSearchActivity.this);
        });
        effectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EffectUserResult.DataBean row = effectAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_head) {
                    // The profile screen receives the row's uid and userType as a string.
                    startActivity(new Intent(EffectSearchActivity.this, OtherNewUserActivity.class).putExtra("uid", row.getUid()).putExtra("type", String.valueOf(userType)));
                } else if (id == R.id.tv_attention) {
                    item = row;
                    followPos = position;
                    // The follow request sends the row's own user type, not this screen's
                    // userType.
                    myPostFollowPre.postFollow(item.getUid(), item.getUser_type(), EffectSearchActivity.this);
                }
            }
        });
        // A keyword passed in the intent starts a first-page search straight away.
        keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            cloudMeetModel.effectUser(userType, keyword, 1, "", "0", this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.ib_clear) {
            // Only clears the input; the current results stay in the list.
            etInput.setText("");
        }
    }

    @Override
    public void onSucEffect(EffectUserResult result) {
        List<EffectUserResult.DataBean> data = result.getData();
        // Page 1 replaces the list. Fewer than 10 rows ends load-more: 4 results end it, while 10
        // leave it on.
        if (page == 1) {
            effectAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                effectAdapter.loadMoreEnd();
            }
        } else {
            effectAdapter.addData(data);
            effectAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErEffect(String error) {
        // Only a failed load-more is rolled back, but the error toast appears for every failure.
        if (page > 1) {
            page--;
            effectAdapter.loadMoreFail();
        }
        showToast(error);
    }

    @Override
    public void onNo() {
        // An empty page 1 clears the list. An empty later page ends load-more and shows a toast.
        if (page == 1) {
            effectAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            effectAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFollowSucc(String data) {
        // The flag is flipped from its local value, not from the reply. A followed row becomes
        // unfollowed and shows the unsubscribe toast.
        if (item.isIs_follow()) {
            item.setIs_follow(false);
            showToast(getString(R.string.unsubscribe));
        } else {
            item.setIs_follow(true);
            showToast(getString(R.string.Followed));
        }
        effectAdapter.notifyItemChanged(followPos);
    }

    @Override
    public void onFollowError(String ex) {
        showToast(ex);
    }

}
