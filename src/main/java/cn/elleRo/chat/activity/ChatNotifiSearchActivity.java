/*
 * Searches chat notifications by keyword and lists the results in pages. Nothing loads until the
 * user presses the keyboard's search action with non-empty text. That stores the keyword, resets
 * page to 1 and requests the first page; load-more then asks for later pages with the same stored
 * keyword. The ChatNotifiView callbacks replace the list on page 1, append on later pages, and
 * switch the empty view to a no-data image on failure or an empty first page. Row and avatar taps
 * open the conversation and the user profile, as on the main notification list.
 */
package cn.elleRo.chat.activity;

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

import butterknife.InjectView;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.chat.adapter.ChatNotifiAdapter;
import cn.elleRo.chat.model.ChatModel;
import cn.elleRo.chat.result.ChatNotifiResult;
import cn.elleRo.chat.view.ChatNotifiView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChatNotifiSearchActivity extends BaseActivity implements View.OnClickListener, ChatNotifiView {

    /**
     * Assigned by ChatNotifiSearchActivity$$ViewInjector.inject, which sets these fields directly,
     * so they cannot be private.
     */
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.ib_clear)
    ImageButton ibClear;
    @InjectView(R.id.ll_title)
    LinearLayout llTitle;
    @InjectView(R.id.recycler_notifi)
    RecyclerView recyclerNotifi;
    private InputMethodManager imm;
    /**
     * Last searched text. Load-more reuses it, so paging continues the same search even after the
     * field is edited or cleared.
     */
    private String keyword = "";
    /**
     * 1-based page of the current search.
     */
    private int page = 1;
    private ChatModel chatModel;
    private List<ChatNotifiResult.DataBean> chatdata;
    private ChatNotifiAdapter chatNotifiAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_notifi_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvCancel.setOnClickListener(this);
        ibClear.setOnClickListener(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Created once here, so the search action and load-more share one instance.
        chatModel = new ChatModel();
        initAdapter();
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions do nothing, yet the listener returns true for all of them, so
            // none reach the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etInput.getText().toString().trim();
                // Blank or whitespace-only input is ignored: no request is sent, the list is
                // unchanged and the keyboard stays open.
                if (!TextUtils.isEmpty(keyword)) {
                    page = 1;
                    chatModel.getChatNotifi(1, keyword, this);
                    // Hides the soft keyboard only after a search is actually sent.
                    imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                }
            }
            return true;
        });
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        // Label for the adapter's empty view; setNoComment puts the no-data image on it.
        textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout emptyLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.setBackgroundColor(Color.WHITE);
        emptyLayout.addView(textView);

        recyclerNotifi.setLayoutManager(new LinearLayoutManager(this));
        chatNotifiAdapter = new ChatNotifiAdapter(0);
        chatNotifiAdapter.setEnableLoadMore(true);
        chatNotifiAdapter.setEmptyView(emptyLayout);
        recyclerNotifi.setAdapter(chatNotifiAdapter);
        chatNotifiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. If the page fails, onErrorChatNotifi lowers it again,
                // so the next load-more asks for the same page.
                page++;
                // next page of the current search
                chatModel.getChatNotifi(page, keyword, ChatNotifiSearchActivity.this);
            }
        });
        chatNotifiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatNotifiResult.DataBean item = chatNotifiAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_item:
                        Intent intent = new Intent(ChatNotifiSearchActivity.this, ChatListActivity.class);
                        intent.putExtra("chat_id", item.getChat_id());
                        intent.putExtra("nickName", item.getNickname());
                        startActivity(intent);
                        break;
                    case R.id.iv_head_chat:
                        Intent intent1 = new Intent(ChatNotifiSearchActivity.this, OtherNewUserActivity.class);
                        intent1.putExtra("uid", item.getChat_uid());
                        intent1.putExtra("type", item.getChat_type());
                        startActivity(intent1);
                        break;
                }
            }
        });

    }

    private TextView textView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_clear:
                // Only empties the input; the stored keyword and the shown results stay.
                etInput.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onSucChatNotifi(ChatNotifiResult chatNotifiResult) {
        // There is no swipe spinner to stop here. Page 1 replaces the results and later pages
        // append.
        chatdata = chatNotifiResult.getData();
        if (page == 1) {
            chatNotifiAdapter.setNewData(chatdata);
            // A first page with fewer than 10 items ends load-more, e.g. 4 matches. A null list
            // skips this check.
            if (chatdata != null && chatdata.size() < 10) {
                chatNotifiAdapter.loadMoreEnd();
            }
        } else {
            chatNotifiAdapter.addData(chatdata);
            chatNotifiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorChatNotifi(String error) {
        // The no-data image is set even when a later page fails, though it only shows while the
        // list is empty.
        setNoComment();
        showToast(error);
        // On a later-page failure, page goes back one (e.g. 2 to 1) and the adapter marks the load
        // as failed. A first-page failure leaves the previous results.
        if (page > 1) {
            page--;
            chatNotifiAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoChatNotifi() {
        if (page == 1) {
            setNoComment();
            // Empties the list, so a search with no matches shows the empty view with the no-data
            // image.
            chatNotifiAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            // An empty later page ends load-more for this search.
            chatNotifiAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLogin() {

    }

    private void setNoComment() {
        // Draws the image above the empty text in the empty view's label.
        Drawable drawable_three = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable_three, null, null);
        textView.setText("");
    }
}
