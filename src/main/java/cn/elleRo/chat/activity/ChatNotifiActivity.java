/*
 * Shows a paged list of chat notifications loaded from ChatModel, reloading on swipe-to-refresh,
 * scroll-to-end, resume and ChatEvent posts. Every reload path sets page to 1 before it requests,
 * and load-more raises it. The ChatNotifiView callbacks then use page to decide whether to replace
 * the list (page 1) or append to it. The swipe spinner starts in initView and each of the three
 * callbacks stops it. An empty view built in initAdapter switches to a no-data image when a
 * request fails or the first page is empty, and taps open the conversation, the user profile or
 * ChatNotifiSearchActivity.
 */
package cn.elleRo.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.chat.ChatEvent;
import cn.elleRo.chat.adapter.ChatNotifiAdapter;
import cn.elleRo.chat.model.ChatModel;
import cn.elleRo.chat.result.ChatNotifiResult;
import cn.elleRo.chat.view.ChatNotifiView;
import cn.elleRo.utils.DrawableUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知
 */
public class ChatNotifiActivity extends BaseActivity implements ChatNotifiView, SwipeRefreshLayout.OnRefreshListener {
    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private RecyclerView mRecyclerNotifi;
    private List<ChatNotifiResult.DataBean> chatdata;
    private ChatNotifiAdapter chatNotifiAdapter;
    /**
     * 1-based number of the page last requested. Load-more raises it, every reload path resets it
     * to 1, and a failed load-more lowers it back.
     */
    private int page = 1;
    private ChatModel chatModel;
    private int chatdelpos;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView mImgRightOne;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_notifi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ChatEvent posts reach the chat()
        // subscriber for the whole life of the activity.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = findViewById(R.id.img_right_three);
        mImgRightOne = findViewById(R.id.img_right_one);
        mImgRightTwo = findViewById(R.id.img_right_two);
        mImgRightFore = findViewById(R.id.img_right_fore);
        mRecyclerNotifi = (RecyclerView) findViewById(R.id.recycler_notifi);
        swipeRefreshLayout = findViewById(R.id.swp);
        // The spinner shows at once because a first load is already expected from onResume; each
        // result callback turns it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        mImgCancel.setOnClickListener(view -> {
            finish();
        });
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 50, 50, mImgCancel, 0);
        DrawableUtil.toDrable(R.drawable.cloud_media_search, 0, 0, 50, 50, mImgRightFore, 0);
        mImgRightFore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatNotifiActivity.this, ChatNotifiSearchActivity.class);
                startActivity(intent);
            }
        });
        mTvTitle.setText(getString(R.string.chat_messages));
        initAdapter();
    }

    @Override
    protected void initData() {
        // A new ChatModel is made on every call. onRefresh uses whichever one was made last, so
        // initData must have run at least once first, which onResume ensures.
        chatModel = new ChatModel();
        // The empty string means no keyword filter, unlike the search screen, which passes the
        // typed text.
        chatModel.getChatNotifi(page, "", this);
    }

    @Override
    public void onLogin() {

    }

    /**
     * Label inside the adapter's empty view; setNoComment adds the no-data image to it.
     */
    private TextView textView;

    private void initAdapter() {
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
        // Container for the empty view, handed to the adapter, which shows it whenever the list
        // holds no items.
        RelativeLayout emptyLayout = new RelativeLayout(SampleApplicationLike.mInstance);
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout.setBackgroundColor(Color.WHITE);
        emptyLayout.addView(textView);

        mRecyclerNotifi.setLayoutManager(new LinearLayoutManager(this));
        chatNotifiAdapter = new ChatNotifiAdapter(0);
        chatNotifiAdapter.setEnableLoadMore(true);
        chatNotifiAdapter.setEmptyView(emptyLayout);
        mRecyclerNotifi.setAdapter(chatNotifiAdapter);
        chatNotifiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting. If the request fails, onErrorChatNotifi
                // undoes this: e.g. page 3 fails, page returns to 2, and the next load-more asks
                // for 3 again.
                page++;
                initData();
            }
        });
        chatNotifiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up by adapter position, and the clicked child's id picks the
                // target screen.
                ChatNotifiResult.DataBean item = chatNotifiAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_item:
                        Intent intent = new Intent(ChatNotifiActivity.this, ChatListActivity.class);
                        intent.putExtra("chat_id", item.getChat_id());
                        intent.putExtra("nickName", item.getNickname());
                        startActivity(intent);
                        break;
                    case R.id.iv_head_chat:
                        Intent intent1 = new Intent(ChatNotifiActivity.this, OtherNewUserActivity.class);
                        intent1.putExtra("uid", item.getChat_uid());
                        intent1.putExtra("type", item.getChat_type());
                        startActivity(intent1);
                        break;
                }
            }
        });

    }

    @Override
    public void onSucChatNotifi(ChatNotifiResult chatNotifiResult) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only page 1 replaces the list; later pages append to it.
        chatdata = chatNotifiResult.getData();
        if (page == 1) {
            chatNotifiAdapter.setNewData(chatdata);
            // Fewer than 10 items on the first page is taken as the whole result. For example, 7
            // items stops load-more, while exactly 10 leaves it on and an empty next page ends it
            // through onNoChatNotifi. A null list skips the check.
            if (chatdata != null && chatdata.size() < 10) {
                chatNotifiAdapter.loadMoreEnd();
            }
        } else {
            chatNotifiAdapter.addData(chatdata);
            // Lets the adapter fire the next load-more when the user again scrolls to the end.
            chatNotifiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorChatNotifi(String error) {
        setNoComment();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        showToast(error);
        // A first-page failure leaves page at 1 and the list as it was; only the empty view's
        // image changes.
        if (page > 1) {
            page--;
            chatNotifiAdapter.loadMoreFail();
        }
    }

    @Override
    public void onNoChatNotifi() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (page == 1) {
            setNoComment();
            // Clearing the data makes the adapter show the empty view with the no-data image.
            chatNotifiAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            // Stops further load-more requests after an empty later page; page stays at that empty
            // page's number.
            chatNotifiAdapter.loadMoreEnd();
        }
    }

    private void setNoComment() {
        // The image sits above the label's blank text, so the empty view shows only the picture.
        Drawable drawable_three = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable_three, null, null);
        textView.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chat(ChatEvent chatEvent) {
        // Any ChatEvent reloads from the first page. It is delivered on the main thread, so the
        // adapter can be updated directly.
        page = 1;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the front, so the list reflects
        // changes made since it was last shown.
        page = 1;
        initData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Requests page 1 with no keyword on the existing ChatModel. The result replaces the list
        // because page was reset first.
        chatModel.getChatNotifi(1, "", this);
    }
}
