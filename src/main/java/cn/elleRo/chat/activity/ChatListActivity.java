/*
 * Chat screen for one chat_id. It loads messages page by page from ChatModel into a list laid out
 * in reverse, sends new messages, and files reports about the chat through a bottom pop-up.
 * ChatModel answers through the GetChatMsgView, AddChatMsgView and EmptyView callbacks, and the
 * shared page counter decides whether a result replaces the list or is appended to it. A
 * successful send, or a ChatEvent posted on the EventBus, resets page to 1 and reloads from the
 * start. The report options share this activity's click handler with the send and back buttons.
 */
package cn.elleRo.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.chat.ChatEvent;
import cn.elleRo.chat.adapter.ChatListCydAdapter;
import cn.elleRo.chat.model.ChatModel;
import cn.elleRo.chat.result.AddChatMsgResult;
import cn.elleRo.chat.result.ChatMsgResult;
import cn.elleRo.chat.view.AddChatMsgView;
import cn.elleRo.chat.view.GetChatMsgView;
import cn.elleRo.my.activity.HomePageActivity;
import cn.elleRo.notify.view.EmptyView;
import cn.elleRo.utils.DrawableUtil;
import cn.elleRo.utils.KeyboardStateObserver;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatListActivity extends BaseActivity implements GetChatMsgView, AddChatMsgView, View.OnClickListener, EmptyView {

    private RelativeLayout mVTitle;
    private TextView mImgCancel;
    private TextView mTvTitle;
    private TextView mImgRightThree;
    private TextView mImgRightOne;
    private TextView mImgRightTwo;
    private TextView mImgRightFore;
    private RecyclerView mChatRecycler;
    private EditText mEditCommit;
    private TextView mTvBtSend;
    private ChatModel chatModel;
    private ChatListCydAdapter chatListCydAdapter;
    private String chat_id;
    private String nickName;
    private int page = 1;
    private LinearLayoutManager layout;
    private AirportModel airportModel;
    private PopupWindow reportpop;
    TextView tv_rotic;
    TextView tv_adv;
    TextView tv_sen;
    TextView tv_infrin;
    TextView tv_other;
    TextView recancel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ChatEvent posts reach chat() only
        // while this screen exists.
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
        // nickName is read without a null check below, so both extras are expected.
        chat_id = getIntent().getStringExtra("chat_id");
        nickName = getIntent().getStringExtra("nickName");
        mVTitle = (RelativeLayout) findViewById(R.id.v_title);
        mImgCancel = (TextView) findViewById(R.id.img_cancel);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mImgRightThree = (TextView) findViewById(R.id.img_right_three);
        mImgRightOne = (TextView) findViewById(R.id.img_right_one);
        mImgRightTwo = (TextView) findViewById(R.id.img_right_two);
        mImgRightFore = (TextView) findViewById(R.id.img_right_fore);
        mChatRecycler = (RecyclerView) findViewById(R.id.chat_recycler);
        mEditCommit = (EditText) findViewById(R.id.edit_commit);
        mTvBtSend = (TextView) findViewById(R.id.tv_bt_send);
        DrawableUtil.toDrable(R.drawable.new_cancel_pg, 0, 0, 65, 65, mImgCancel, 0);
        DrawableUtil.toDrable(R.drawable.xf_icon, 0, 0, 65, 65, mImgRightFore, 0);
        // Titles longer than 10 characters are cut to their first 10 characters plus "..."; a
        // 14-character name shows 10 characters and the ellipsis, while a 10-character name shows
        // in full.
        if (nickName.length() >10){
            mTvTitle.setText(nickName.substring(0,10)+"...");
        }else{
            mTvTitle.setText(nickName);
        }
        mTvBtSend.setOnClickListener(this);
        mImgCancel.setOnClickListener(this);
        mImgRightFore.setOnClickListener(this);
        initAdapter();
        // Whenever the keyboard appears, the list jumps to position 0, which the reversed layout
        // places at the bottom edge beside the input.
        KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        mChatRecycler.scrollToPosition(0);
                    }

                    @Override
                    public void onKeyboardHide() {
                    }
                });


    }

    private void initAdapter() {
        layout = new LinearLayoutManager(this);
        // 控制list显示之后, 默认在哪里显示(0:表示默认顶部显示 否则其他位置)
        layout.scrollToPositionWithOffset(0, 0);
        // 是否以服务器数据为终点开始往上叠加排列
        layout.setReverseLayout(true);
        chatListCydAdapter = new ChatListCydAdapter(0);
        mChatRecycler.setLayoutManager(layout);
        chatListCydAdapter.setEnableLoadMore(true);
        mChatRecycler.setAdapter(chatListCydAdapter);
        mChatRecycler.scrollToPosition(chatListCydAdapter.getItemCount() - 1);
        // Load-more raises page before the request is made. If that request fails, onErrorChatmsg
        // steps page back, so a retry asks for the same page again.
        chatListCydAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                chatModel.getChatMsg(page, chat_id, ChatListActivity.this);
            }
        });

        // Tapping the other person's avatar opens their profile with the message's uid and
        // user_type. Tapping one's own avatar opens HomePageActivity without extras.
        chatListCydAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ChatMsgResult.DataBean item = chatListCydAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.other_head:
                        Intent intent = new Intent(ChatListActivity.this, OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", item.getUser_type());
                        startActivity(intent);
                        break;
                    case R.id.my_head:
                        intent = new Intent(ChatListActivity.this, HomePageActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both models are created here, so the send, load-more and report handlers rely on
        // initData having run first.
        airportModel = new AirportModel();
        chatModel = new ChatModel();

        // Requests whatever page currently holds; every caller leaves it at 1 before this runs.
        chatModel.getChatMsg(page, chat_id, this);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNoLogin() {

    }

    /**
     * Page 1 replaces the whole list, and later pages are appended and end the loading state. On
     * page 1, fewer than 10 items (say 7) end paging at once, while exactly 10 leaves load-more on
     * so page 2 can be asked for. A null page 1 clears the list without ending paging.
     */
    @Override
    public void onSucChatMsg(ChatMsgResult addrecardBean) {

        List<ChatMsgResult.DataBean> data = addrecardBean.getData();
        if (page == 1) {
            chatListCydAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                //不足十条 表示没有下一页
                chatListCydAdapter.loadMoreEnd();
            }
        } else {
            chatListCydAdapter.addData(data);
            chatListCydAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErrorChatmsg(String error) {
        // Only a failed later page is rolled back; a failed first load leaves page at 1 and the
        // list unchanged.
        if (page > 1) {
            page--;
            chatListCydAdapter.loadMoreFail();
        }
    }

    @Override
    public void onSucAddMsg(AddChatMsgResult addrecardBean) {
        // After a successful send, the input is cleared and the conversation reloads from page 1,
        // so the sent message shows in the fresh first page.
        LogUtils.log888("发送成功");
        mEditCommit.setText("");
        page = 1;
        chatModel.getChatMsg(1, chat_id, this);
    }

    @Override
    public void onErrorAddMsg(String error) {
        showToast(error);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            //发送
            case R.id.tv_bt_send:
                // Empty input is ignored, but text made only of spaces has a nonzero length and is
                // sent.
                if (!TextUtils.isEmpty(mEditCommit.getText().toString())) {
                    chatModel.addMsgChat(chat_id, mEditCommit.getText().toString(), this);
                }

                break;
            //取消
            case R.id.img_cancel:
                finish();
                break;
            //举报
            case R.id.img_right_fore:
                report();
                break;
            //举报弹出框
            case R.id.tv_adv:
                // Each report option sends the same "9" value with this chat_id and its own reason
                // string, then closes the pop-up; the dismiss listener then restores the window
                // alpha.
                airportModel.report("9", chat_id, getString(R.string.report_advertise),  this);
                reportpop.dismiss();
                break;
            //举报弹出框
            case R.id.tv_infrin:
                airportModel.report("9", chat_id, getString(R.string.report_personal_abuse),  this);
                reportpop.dismiss();
                break;
            //举报弹出框
            case R.id.tv_other:
                airportModel.report("9", chat_id, getString(R.string.report_other),  this);
                reportpop.dismiss();
                break;
            //举报弹出框
            case R.id.tv_rotic:
                airportModel.report("9", chat_id, getString(R.string.report_sex), this);
                reportpop.dismiss();
                break;
            //举报弹出框
            case R.id.tv_sen:
                airportModel.report("9", chat_id, getString(R.string.report_politics), this);
                reportpop.dismiss();
                break;
            //举报关闭
            case R.id.recancel:
                reportpop.dismiss();
                break;
        }
    }

    //刷新内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chat(ChatEvent event) {
        page = 1;
        initData();

    }

    /**
     * 举报
     */
    private void report() {
        //设置半透明
        backgroundAlpha(0.5f);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View reportview = null;
        if (inflater != null) {
            reportview = inflater.inflate(R.layout.report_pop, null);
        }
        // Focusable and outside-touchable with a transparent background, so a tap outside the
        // pop-up dismisses it, and that also resets the dimming.
        reportpop = new PopupWindow(reportview, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        reportpop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reportpop.setFocusable(true);
        reportpop.setOutsideTouchable(true);
        reportpop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        reportpop.setOnDismissListener(() -> backgroundAlpha(1f));
        // A new pop-up and new option views are made on every report tap. Their clicks go to this
        // activity's onClick, which is why the option ids appear in its switch.
        tv_rotic = (TextView) reportview.findViewById(R.id.tv_rotic);
        tv_adv = (TextView) reportview.findViewById(R.id.tv_adv);
        tv_sen = (TextView) reportview.findViewById(R.id.tv_sen);
        tv_infrin = (TextView) reportview.findViewById(R.id.tv_infrin);
        tv_other = (TextView) reportview.findViewById(R.id.tv_other);
        recancel = (TextView) reportview.findViewById(R.id.recancel);
        tv_infrin.setText(getString(R.string.report_personal_abuse));
        tv_rotic.setOnClickListener(this);
        tv_adv.setOnClickListener(this);
        tv_sen.setOnClickListener(this);
        tv_infrin.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        recancel.setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the report pop-up is open and 1 once
     * it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * On page 1 this clears the list. On later pages it shows the no-more-data toast and ends
     * load-more, leaving page at its raised value.
     */
    @Override
    public void NoNu() {
        if (page == 1) {

            chatListCydAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            chatListCydAdapter.loadMoreEnd();
        }

    }

    /**
     * Shows the report-success toast whatever text it is given.
     */
    @Override
    public void onSuccess(String error) {
        showToast(getString(R.string.report_suc));
    }

}
