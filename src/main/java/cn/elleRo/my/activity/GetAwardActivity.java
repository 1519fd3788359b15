/*
 * Shows the award list page by page from MyPresenter in a GetAwardAp-backed RecyclerView,
 * appending load-more pages and rolling the page counter back when one fails. A row's child views
 * open a user page, open AwardsChoiceActivity to link or edit an award, or, for a linked award,
 * confirm and request unlinking, with the row index kept in delpos for the delete callback.
 * onResume resets to page 1 and reloads, and the search row opens GetAwardSearchActivity.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

public class GetAwardActivity extends BaseActivity implements GetawardsView, DeleteAwardsView {

    private RecyclerView ry_prize;
    private TextView img_cancel;
    private RelativeLayout rl_search;
    private Intent intent;
    private GetAwardAp getAwardAp;
    /**
     * Number of the page last requested, starting at 1; raised before each load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private MyPresenter myPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_award;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        img_cancel = findViewById(R.id.img_cancel);
        rl_search = findViewById(R.id.rl_search);
        ry_prize = findViewById(R.id.ry_prize);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, img_cancel,
                0);

        getAwardAp = new GetAwardAp(0);
        ry_prize.setLayoutManager(new LinearLayoutManager(this));
        getAwardAp.setEnableLoadMore(true);
        ry_prize.setAdapter(getAwardAp);
        // Scrolling to the end raises page first, then goes through initData, which builds a new
        // MyPresenter and requests that page.
        getAwardAp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                initData();
            }
        });
        getAwardAp.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetAwards.DataBean item = getAwardAp.getItem(position);
                switch (view.getId()) {
                    case R.id.ll:
                        intent = new Intent(GetAwardActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getId());
                        intent.putExtra("type", "2");
                        startActivity(intent);
                        break;
                    case R.id.tv_gl:
                        // A linked award must be confirmed before the unlink request; an unlinked
                        // one goes straight to AwardsChoiceActivity with its logo, short name and
                        // id.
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
                                                    // The row index is kept in a field because the
                                                    // delete response arrives later in sucdelAwards;
                                                    // confirming another row before then overwrites it.
                                                    delpos = position;
                                                    myPresenter.deleteAwards(item.getId(), GetAwardActivity.this);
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
                            intent = new Intent(GetAwardActivity.this, AwardsChoiceActivity.class);
                            intent.putExtra("awardlogo", item.getLogo());
                            intent.putExtra("awardname", item.getShort_name());
                            intent.putExtra("awardid", item.getId());
                            startActivity(intent);
                        }
                        break;
                    // Editing opens the same choice screen whether or not the award is linked.
                    case R.id.tv_bianji:
                        intent = new Intent(GetAwardActivity.this, AwardsChoiceActivity.class);
                        intent.putExtra("awardlogo", item.getLogo());
                        intent.putExtra("awardname", item.getShort_name());
                        intent.putExtra("awardid", item.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(GetAwardActivity.this, GetAwardSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // A fresh presenter is made on every call, including each load-more; the unlink dialog
        // relies on myPresenter, which onResume sets before any row can be tapped.
        myPresenter = new MyPresenter();
        // The list passes an empty keyword; the search screen sends the typed text through this
        // same call.
        myPresenter.getAwards(page, "", GetAwardActivity.this);
    }

    @Override
    public void onSucGetawards(GetAwards result) {
        List<GetAwards.DataBean> data = result.getData();
        if (page == 1) {
            // For example, a first page of 7 rows replaces the list and ends load-more, while 10
            // rows leave load-more on so the next scroll asks for page 2.
            getAwardAp.setNewData(data);
            // Less than a full page on first load: nothing more to fetch
            if (data != null && data.size() < 10)
                getAwardAp.loadMoreEnd();
        } else {
            // Later pages are appended with no size check, so load-more only ends when
            // onNoGetawards reports an empty page.
            getAwardAp.addData(data);
            getAwardAp.loadMoreComplete();
        }
    }

    @Override
    public void onErrorGetawards(String error) {
        // A failed first page changes nothing and keeps the shown rows; a failed page 3 sets page
        // back to 2 and marks the footer failed, so a retry asks for page 3 again.
        if (page > 1) {
            page--;
            getAwardAp.loadMoreFail();
        }
    }

    @Override
    public void onNoGetawards() {
        // An empty first page clears the list; an empty later page just ends load-more.
        if (page == 1) {
            getAwardAp.setNewData(null);
        } else {
            getAwardAp.loadMoreEnd();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page before reloading sends the response down the replace path, so returning
        // from a row's screen shows fresh link states.
        page = 1;
        initData();
    }

    int delpos;

    @Override
    public void sucdelAwards(DeleteAwardsResult result) {
        // Only the local flag is cleared and the row redrawn; the list is not refetched, and
        // delpos is read as it stands when the response arrives.
        getAwardAp.getItem(delpos).setIs_have(false);
        getAwardAp.notifyItemChanged(delpos);
    }

    @Override
    public void errordelAwards(String error) {
        // The row keeps its linked state when unlinking fails.
        showToast(error);
    }
}
