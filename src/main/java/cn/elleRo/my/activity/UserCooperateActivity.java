/*
 * Shows a paged list of cooperation links for the user whose id and type arrive as intent extras,
 * and lets entries be removed after a confirmation dialog. Requests go through MyPresenter, which
 * answers through the UserCooperateView and DelUserCooperateView callbacks; the shared page
 * counter decides whether a response replaces the list or is appended to it. Every resume reloads
 * from page 1 and also starts a background read of all stored mention users, which onDestroy waits
 * for and then deletes from the same database. A confirmed removal records its row in delpos, and
 * the success callback removes that row.
 */
package cn.elleRo.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.mention.MentionAllActivity;
import cn.elleRo.mention.dao.MentionDatabase;
import cn.elleRo.mention.dao.MentionUser;
import cn.elleRo.my.adapter.UserCooperateAdapter;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.DelUserCooperateResult;
import cn.elleRo.my.result.UserCooperateResult;
import cn.elleRo.my.view.DelUserCooperateView;
import cn.elleRo.my.view.UserCooperateView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

//合作关联列表
public class UserCooperateActivity extends BaseActivity implements View.OnClickListener, UserCooperateView, SwipeRefreshLayout.OnRefreshListener, DelUserCooperateView {
    TextView imgCancel;
    TextView tvTitle;
    TextView imgRightThree;
    TextView imgRightOne;
    TextView imgRightTwo;
    TextView imgRightFore;
    RelativeLayout vTitle;
    RecyclerView ryCooperate;
    SwipeRefreshLayout swpCooperate;

    private UserCooperateAdapter userCooperateAdapter;
    private TextView textView;
    private MyPresenter myPresenter = new MyPresenter();
    /**
     * 1-based page index: load-more increments it before requesting, onRefresh resets it to 1, and
     * onErrorUserCoop steps it back after a failed later page.
     */
    private int page = 1;
    private String userId;
    private String userType;
    /**
     * Taken from the "homepage" extra with a default of 0; only the value 1 sets the add-link text
     * on imgRightFore.
     */
    private int homePage = 0;
    /**
     * Adapter position of the row whose removal was last confirmed; delSucCooperate removes this
     * position, so it is set before delCooperate is called.
     */
    int delpos;

    /**
     * The list from the most recent successful page response, replaced on each success.
     */
    List<UserCooperateResult.DataBean> data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_cooperate;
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
        userId = getIntent().getStringExtra("user_id");
        userType = getIntent().getStringExtra("user_type");
        homePage = getIntent().getIntExtra("homepage", 0);
        // The spinner is shown at once because onResume triggers the first load; each of the three
        // list callbacks turns it off again.
        swpCooperate.setRefreshing(true);
        swpCooperate.setOnRefreshListener(this);
        imgCancel.setOnClickListener(this);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);
        initAdapter();
        if (homePage == 1) {
            imgRightFore.setVisibility(View.GONE);
            imgRightFore.setText("添加合作关联");
        } else {
            imgRightFore.setVisibility(View.GONE);
        }

        tvTitle.setText("合作关联");

    }

    private void initAdapter() {
        // Builds the empty-state view, a centred grey label inside a white full-size
        // RelativeLayout, which the adapter shows while its list is empty; setNoComment later puts
        // the no-data image on this label.
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        userCooperateAdapter = new UserCooperateAdapter(0);
        ryCooperate.setLayoutManager(new LinearLayoutManager(this));
        //判定是否为自己的主页
        String type = SPUtils.getInstance(this).getValue("type", "");
        String uid = SPUtils.getInstance(this).getValue("uid", "");
        if (type.equals(userType) && uid.equals(userId)) {
            userCooperateAdapter.setIsmy(true);
        }
        userCooperateAdapter.setEnableLoadMore(true);
        userCooperateAdapter.setEmptyView(relativeLayout);
        ryCooperate.setAdapter(userCooperateAdapter);
        userCooperateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before it is requested; if that request fails,
                // onErrorUserCoop steps it back, so the next load-more asks for the same page
                // again.
                page++;
                myPresenter.UserCooperate(page, userId, userType, UserCooperateActivity.this);
            }
        });
        userCooperateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up at click time, so both branches act on the row that sits
                // at that position when it is tapped.
                UserCooperateResult.DataBean item = userCooperateAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl:
                        Intent intent = new Intent(UserCooperateActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getUser_type());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        //解除合作关联
                        MessageDialog.build()
                                .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#00CFFF")))
                                .setTitle("是否解除该合作关联")
                                .setOkButton(getString(R.string.confirm_meet), new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        WaitDialog.dismiss();
                                        // The position is recorded before the request is sent so
                                        // that delSucCooperate knows which row to remove.
                                        delpos=position;
                                        // The server request identifies the link by the item's uid
                                        // and user type; only the local removal on success uses
                                        // delpos.
                                        myPresenter.delCooperate(item.getUid(),item.getUser_type(),UserCooperateActivity.this);
                                        return false;
                                    }
                                }).setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                WaitDialog.dismiss();
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.VERTICAL)
                                .setCancelable(false).show();

                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.img_right_fore:
                //添加合作关联
                Intent intent = new Intent(this, MentionAllActivity.class);
                // Opens the mention picker with isHomePage set; when the user comes back, onResume
                // reloads this list.
                intent.putExtra("isHomePage", true);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onSucUserCooperate(UserCooperateResult userCooperateResult) {
        // Holds the list returned for the page just requested, which may be null.
        data = userCooperateResult.getData();
        if (swpCooperate != null) {
            swpCooperate.setRefreshing(false);
        }
        // Page 1 replaces the list. Fewer than 10 rows, e.g. 7, ends load-more, while exactly 10
        // keeps it on, so scrolling requests page 2. Later pages append and re-arm load-more.
        if (page == 1) {
            userCooperateAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                userCooperateAdapter.loadMoreEnd();
            }
        } else {
            userCooperateAdapter.addData(data);
            userCooperateAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorUserCoop(String msg) {
        // Only a failed later page is rolled back: if page 3 fails, page returns to 2 and the
        // adapter shows a load-more failure, so a retry requests 3 again. A failed first page
        // leaves the current list unchanged.
        if (page > 1) {
            page--;
            userCooperateAdapter.loadMoreFail();
        }
        if (swpCooperate != null) {
            swpCooperate.setRefreshing(false);
        }
    }

    @Override
    public void onNoUserUserCoop() {
        if (swpCooperate != null) {
            swpCooperate.setRefreshing(false);
        }
        // An empty first page clears the list and puts the no-data image into the empty view; an
        // empty later page only ends load-more and shows a toast.
        if (page == 1) {
            setNoComment();
            userCooperateAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            userCooperateAdapter.loadMoreEnd();
        }
    }


    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the success callback replace the list rather than append to
        // it, dropping any pages loaded before.
        page = 1;
        myPresenter.UserCooperate(page, userId, userType, this);
    }


    private void setNoComment() {
        // Places the drawable above the label and blanks its text, so the empty view shows only
        // the image.
        Drawable draw = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);
        textView.setText("");
    }

    /**
     * Assigned by the reader thread started in onResume and later passed to deleteAll in
     * onDestroy; the reader replaces the field rather than filling this list.
     */
    private List<MentionUser> allMentionUsers = new ArrayList<>();
    /**
     * The most recent reader thread; onDestroy joins it so the deletion sees the list that reader
     * assigned.
     */
    private Thread mentionReadThread;

    @Override
    protected void onResume() {
        super.onResume();
        // Reads and logs all stored mention users off the main thread; each resume starts a new
        // reader.
        mentionReadThread = new Thread(new Runnable() {
            @Override
            public void run() {

                allMentionUsers = MentionDatabase.getInstance(UserCooperateActivity.this, "").mentionUserDao().getAllMentionUsers();
                LogUtils.log888(allMentionUsers.size() + " 数组数量");
                Gson s = new Gson();
                for (int i = 0; i < allMentionUsers.size(); i++) {
                    LogUtils.log888(s.toJson(allMentionUsers.get(i)) + "  jjjjj");
                }
            }
        });
        mentionReadThread.start();

        // Reloads page 1 on every resume, the first one included, so coming back from another
        // screen shows current links.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Captures the latest reader so the cleanup thread can wait for it; if that wait is
        // interrupted, nothing is deleted.
        final Thread reader = mentionReadThread;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (reader != null) {
                    try {
                        reader.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // Deletes whichever list the reader assigned; if no reader ran, it is the initial
                // empty list.
                MentionDatabase.getInstance(UserCooperateActivity.this, "").mentionUserDao().deleteAll(allMentionUsers);
            }
        }).start();
    }

    @Override
    public void delSucCooperate(DelUserCooperateResult delUserCooperateResult) {
        // Removes the row recorded in delpos when the dialog was confirmed, without reloading the
        // list.
        userCooperateAdapter.remove(delpos);
    }

    @Override
    public void delErrorCooperate(String msg) {
        // On failure the row stays in the list and the message is shown.
        showToast(msg);
    }
}
