/*
 * Searches awards by keyword, sharing the plain award list's paging, row actions and unlink flow
 * through GetAwardAp and MyPresenter. Nothing loads when the screen opens; the first request goes
 * out when the keyboard's search action fires with non-blank text, which also resets page to 1 and
 * hides the keyboard. The presenter calls back into onSucGetawards, onErrorGetawards or
 * onNoGetawards for listing, and sucdelAwards or errordelAwards for unlinking.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import cn.elleRo.my.adapter.GetAwardAp;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.DeleteAwardsResult;
import cn.elleRo.my.result.GetAwards;
import cn.elleRo.my.view.DeleteAwardsView;
import cn.elleRo.my.view.GetawardsView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.List;

public class GetAwardSearchActivity extends BaseActivity implements GetawardsView, DeleteAwardsView {

    /**
     * Package-private so the generated injector can fill them.
     */
    TextView imgCancel;
    EditText etInput;
    ImageButton ibClear;
    RelativeLayout rlSearch;
    RecyclerView ry;
    private Intent intent;
    private GetAwardAp getAwardAp;
    private int page = 1;
    private MyPresenter myPresenter;
    /**
     * Keyword of the latest search, reused by load-more so later pages match it even if the box is
     * edited afterwards.
     */
    private String keyword = "";
    private InputMethodManager imm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_award_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel,
                0);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled, yet true is returned for every
                // action, so the others are consumed too.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // keyword is assigned before the blank check, so a blank submit still replaces
                    // it and later load-more requests send that blank value.
                    keyword = etInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Resetting page sends the response down the replace path, so a new search
                        // swaps out the old results instead of appending to them.
                        page = 1;
                        myPresenter.getAwards(page, keyword, GetAwardSearchActivity.this);
                        // The keyboard is hidden only when a request is actually sent.
                        imm.hideSoftInputFromWindow(etInput.getWindowToken(),0);
                    }
                }
                return true;
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel,
                0);

        getAwardAp = new GetAwardAp(0);
        ry.setLayoutManager(new LinearLayoutManager(this));
        getAwardAp.setEnableLoadMore(true);
        ry.setAdapter(getAwardAp);
        getAwardAp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises page, then asks with the stored keyword; a failure lowers page again in
                // onErrorGetawards.
                page++;
                myPresenter.getAwards(page, keyword, GetAwardSearchActivity.this);
            }
        });
        getAwardAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetAwards.DataBean item = getAwardAp.getItem(position);
                switch (view.getId()) {
                    case R.id.ll:
                        intent = new Intent(GetAwardSearchActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getId());
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    case R.id.tv_gl:
                        // Linked awards need confirmation before the unlink request; unlinked ones
                        // go straight to AwardsChoiceActivity with logo, short name and id.
                        if (item.isIs_have()) {
                            MessageDialog.build()
                                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                                    .setTitle("是否解除该合作关联")
                                    .setOkButton(getString(R.string.confirm_meet),
                                            new OnDialogButtonClickListener() {
                                                @Override
                                                public boolean onClick(BaseDialog baseDialog, View v) {
                                                    WaitDialog.dismiss();
                                                    // Kept for sucdelAwards, which runs when the
                                                    // response arrives; confirming another row first
                                                    // overwrites it.
                                                    delpos = position;
                                                    myPresenter.deleteAwards(item.getId(), GetAwardSearchActivity.this);
                                                    return false;
                                                }
                                            }
                                    ).setCancelButton(getString(R.string.search_cancel),
                                    new OnDialogButtonClickListener() {
                                        @Override
                                        public boolean onClick(BaseDialog baseDialog, View v) {
                                            WaitDialog.dismiss();
                                            return false;
                                        }
                                    }).setButtonOrientation(LinearLayout.VERTICAL)
                                    .setCancelable(false).show();
                        } else {
                            intent = new Intent(GetAwardSearchActivity.this, AwardsChoiceActivity.class);
                            intent.putExtra("awardlogo", item.getLogo());
                            intent.putExtra("awardname", item.getShort_name());
                            intent.putExtra("awardid", item.getId());
                            startActivity(intent);
                        }
                        break;
                    // Editing opens the choice screen whether or not the award is linked.
                    case R.id.tv_bianji:
                        intent = new Intent(GetAwardSearchActivity.this, AwardsChoiceActivity.class);
                        intent.putExtra("awardlogo", item.getLogo());
                        intent.putExtra("awardname", item.getShort_name());
                        intent.putExtra("awardid", item.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only the presenter is made here; unlike the plain list, nothing is fetched until a
        // search is submitted.
        myPresenter = new MyPresenter();

    }

    @Override
    public void onSucGetawards(GetAwards result) {
        List<GetAwards.DataBean> data = result.getData();
        if (page == 1) {
            // For example, a first page of 4 results replaces the list and ends load-more, while
            // 10 keep load-more on for page 2.
            getAwardAp.setNewData(data);
            // Less than a full page on first load: nothing more to fetch
            if (data != null && data.size() < 10)
                getAwardAp.loadMoreEnd();
        } else {
            // Later pages are appended without a size check; load-more ends only via
            // onNoGetawards.
            getAwardAp.addData(data);
            getAwardAp.loadMoreComplete();
        }
    }

    @Override
    public void onErrorGetawards(String error) {
        // A failed first search leaves the previous results shown; a failed page 2 drops page back
        // to 1 so a retry asks for 2 again.
        if (page > 1) {
            page--;
            getAwardAp.loadMoreFail();
        }
    }

    @Override
    public void onNoGetawards() {
        // A search with no hits clears the previous search's rows; an empty later page ends
        // load-more.
        if (page == 1) {
            getAwardAp.setNewData(null);
        } else {
            getAwardAp.loadMoreEnd();
        }
    }

    @Override
    public void sucdelAwards(DeleteAwardsResult result) {
        // Only the local flag is cleared and that row redrawn; there is no onResume reload here,
        // so the other results stay as they were.
        getAwardAp.getItem(delpos).setIs_have(false);
        getAwardAp.notifyItemChanged(delpos);
    }

    int delpos;

    @Override
    public void errordelAwards(String error) {
        // The row stays marked as linked when unlinking fails.
        showToast(error);
    }
}
