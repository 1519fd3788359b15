/*
 * Searches users by keyword with paged results from CloudMeetModel.effectUser and lets each result
 * be toggled as a stored mention. initView reads searchType and guanliantiji from the intent,
 * builds the empty view and adapter, and wires up the keyboard search action, load-more and row
 * clicks. A search resets page to 1 and saves the keyword that load-more reuses; the
 * EffectUserView callbacks then replace or append rows according to page. Mention toggles follow
 * the same background-read, post-back and insert flow as MentionFg, but the limit here is 5 stored
 * mentions.
 */
package cn.elleRo.mention;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.mention.dao.MentionDatabase;
import cn.elleRo.mention.dao.MentionUser;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MentionSearchActivity extends BaseActivity implements View.OnClickListener, EffectUserView {


    /**
     * Assigned by MentionSearchActivity$$ViewInjector.inject; initView uses them, so injection has
     * to come first.
     */
    TextView imgCancel;
    EditText etInput;
    ImageButton ibClear;
    RelativeLayout rlSearch;
    RecyclerView ry;
    private InputMethodManager imm;
    /**
     * The last submitted search text; load-more sends it again, and it stays "" until a search is
     * made.
     */
    private String keyword = "";

    private CloudMeetModel cloudMeetModel = new CloudMeetModel();
    private MentionAdapter mentionAdapter = new MentionAdapter(0);
    /**
     * One-based page: a new search sets it to 1, load-more pre-increments it, and onErEffect
     * lowers it after a failed later page.
     */
    private int page = 1;
    private TextView textView;

    /**
     * Snapshot of the stored mentions, refreshed on the UI thread before each insterMention call;
     * its size is what the 5-entry limit checks.
     */
    List<MentionUser> allMentionUsers = new ArrayList<>();
    /**
     * Sent as the first effectUser argument and given to the adapter; a value of 2 selects the
     * brand hint, anything else the contacts hint.
     */
    private int searchType;
    private String user_id;
    private String user_type;
    /**
     * Only passed to the adapter; search requests always send "1" as their last string argument.
     */
    private int guanliantiji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mention_search;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, imgCancel, 0);

        searchType = getIntent().getIntExtra("searchType", 0);
        guanliantiji = getIntent().getIntExtra("guanliantiji", 0);
        LogUtils.log888(guanliantiji + "  搜索的关联字段");
        imgCancel.setOnClickListener(this);
        // The current user's uid and type, defaulting to ""; tapped rows are compared with them to
        // block self-mentions.
        user_id = SPUtils.getInstance(this).getValue("uid", "");
        user_type = SPUtils.getInstance(this).getValue("type", "");

        // Same empty view as in MentionFg: grey 12sp text centred in a white, full-size
        // RelativeLayout.
        textView = new TextView(MentionSearchActivity.this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置居中
        layoutParmas.addRule(RelativeLayout.CENTER_IN_PARENT);

        textView.setLayoutParams(layoutParmas);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout rl = new RelativeLayout(MentionSearchActivity.this);
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);
        rl.addView(textView);

        ry.setLayoutManager(new LinearLayoutManager(MentionSearchActivity.this));
        mentionAdapter.setType(searchType);
        mentionAdapter.setGuanliantiji(guanliantiji);
        mentionAdapter.setEnableLoadMore(true);
        mentionAdapter.setEmptyView(rl);
        ry.setAdapter(mentionAdapter);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only the search action with non-blank input starts a search, since the text is trimmed
        // first. Returning true consumes every editor action, including those that start nothing.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = etInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        keyword = input;
                        // A new search starts at page 1, so onSucEffect replaces the old results
                        // rather than appending to them.
                        page = 1;
                        cloudMeetModel.effectUser(searchType, keyword, page, "", "1", MentionSearchActivity.this);
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    }
                }
                return true;
            }
        });

        if (searchType == 2) {
            etInput.setHint("搜索品牌");
        } else {
            etInput.setHint("搜索人脉");
        }
        imgCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);

        // Pre-increment sends the next page, for example 1 becomes 2, together with the saved
        // keyword; onErEffect undoes the increment on failure.
        mentionAdapter.setOnLoadMoreListener(() -> {
            cloudMeetModel.effectUser(searchType, keyword, ++page, "", "1", MentionSearchActivity.this);
        });
        mentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EffectUserResult.DataBean item = mentionAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // Rows whose uid and type both match the current user only show a toast.
                        if (user_id.equals(item.getUid()) && user_type.equals(item.getUser_type())) {
                            showToast("您好不能提及自己呦");
                        } else {
                            if (item.isIs_mention()) {
                                item.setIs_mention(false);
                                deleteMention(item);
                            } else {
                                // Reads every stored mention off the main thread, then posts to ry
                                // so insterMention checks a fresh count on the UI thread and the
                                // row is redrawn.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final List<MentionUser> users = MentionDatabase.getInstance(MentionSearchActivity.this, "").mentionUserDao().getAllMentionUsers();
                                        LogUtils.log888(users.size() + " 数组数量");
                                        ry.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                allMentionUsers = users;
                                                insterMention(item);
                                                mentionAdapter.notifyItemChanged(position);
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                        // Runs immediately, before the background read ends; the posted notify is
                        // what shows a newly added mention.
                        mentionAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    /**
     * Deletes, on a new thread, a MentionUser built from the row's nickname, uid and type; the
     * caller has already cleared the row's flag.
     */
    private void deleteMention(EffectUserResult.DataBean item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MentionUser user = new MentionUser();
                user.setUserName(item.getNickname());
                user.setUserId(item.getUid());
                user.setUserType(item.getUser_type());
                MentionDatabase.getInstance(MentionSearchActivity.this, "").mentionUserDao().delete(user);
            }
        }).start();
    }

    /**
     * Adds the row only while fewer than 5 mentions are stored; with 5 stored it shows the "full"
     * toast and the flag stays false.
     */
    private void insterMention(EffectUserResult.DataBean item) {
        if (allMentionUsers.size() < 5) {
            item.setIs_mention(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MentionUser user = new MentionUser();
                    user.setUserName(item.getNickname());
                    user.setUserId(item.getUid());
                    user.setUserType(item.getUser_type());
                    MentionDatabase.getInstance(MentionSearchActivity.this, "").mentionUserDao().insert(user);
                }
            }).start();
        } else {
            showToast("所提及已满请删除重新添加");
        }
    }

    @Override
    public void onClick(View view) {
        // Cancel closes the screen; clear only empties the input field and leaves the current
        // results and saved keyword as they are.
        switch (view.getId()) {
            case R.id.img_cancel:
                finish();
                break;
            case R.id.ib_clear:
                etInput.setText("");
                break;
        }
    }

    @Override
    public void onSucEffect(EffectUserResult result) {
        List<EffectUserResult.DataBean> data = result.getData();
        // Page 1 replaces the results, and fewer than 10 rows ends load-more; later pages append
        // and re-enable load-more.
        if (page == 1) {
            mentionAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                mentionAdapter.loadMoreEnd();
            }
        } else {
            mentionAdapter.addData(data);
            mentionAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErEffect(String msg) {
        // Only a failed later page is rolled back. Unlike MentionFg, nothing here sets the
        // empty-view image.
        if (page > 1) {
            page--;
            mentionAdapter.loadMoreFail();
        }
        showToast(msg);
    }

    @Override
    public void onNo() {
        // No data on page 1 empties the list; on a later page it shows the no-more-data message
        // and ends load-more.
        if (page == 1) {
            mentionAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            mentionAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
