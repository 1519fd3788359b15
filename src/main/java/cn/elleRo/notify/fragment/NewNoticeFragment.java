package cn.elleRo.notify.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.event.AirportNoticEvent;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.chat.ChatEvent;
import cn.elleRo.chat.activity.ChatNotifiActivity;
import cn.elleRo.notify.activity.NoticeDTLActivity;
import cn.elleRo.notify.activity.ProJectSubActivity;
import cn.elleRo.notify.event.NoticeEvent;
import cn.elleRo.notify.event.RefershRemindEvent;
import cn.elleRo.notify.presenter.RedNumPredenter;
import cn.elleRo.notify.result.RedResult;
import cn.elleRo.notify.view.RedNumView;

/**
 * The Messages tab: one row per category with its unread count (chats, new followers, notices,
 * the project-cloud subscription). A row opens its list; coming back reloads the counts and tells
 * the main screen to do the same (NoticeEvent).
 */
public class NewNoticeFragment extends BaseFragment implements RedNumView, View.OnClickListener {

    /**
     * notice_type values of NoticeDTLActivity's list.
     */
    public static final String NOTICE_TYPE_FOLLOW = "1";
    public static final String NOTICE_TYPE_SYSTEM = "2";

    LinearLayout llChat;
    LinearLayout llFollow;
    LinearLayout llNotice;
    LinearLayout llProSub;
    TextView tvChatNum;
    TextView tvFollowNum;
    TextView tvNoticeNum;
    TextView tvProSubNum;

    private RedNumPredenter redNumPredenter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_new_notice;
    }

    @Override
    public void initView() {
        llChat = mRootView.findViewById(R.id.ll_chat);
        llFollow = mRootView.findViewById(R.id.ll_follow);
        llNotice = mRootView.findViewById(R.id.ll_notice);
        llProSub = mRootView.findViewById(R.id.ll_pro_sub);
        tvChatNum = mRootView.findViewById(R.id.tv_chat_num);
        tvFollowNum = mRootView.findViewById(R.id.tv_follow_num);
        tvNoticeNum = mRootView.findViewById(R.id.tv_notice_num);
        tvProSubNum = mRootView.findViewById(R.id.tv_pro_sub_num);
        llChat.setOnClickListener(this);
        llFollow.setOnClickListener(this);
        llNotice.setOnClickListener(this);
        llProSub.setOnClickListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        redNumPredenter = new RedNumPredenter();
        redNumPredenter.getRed(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (redNumPredenter != null) {
            redNumPredenter.getRed(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_chat) {
            startActivity(new Intent(getActivity(), ChatNotifiActivity.class));
        } else if (id == R.id.ll_follow) {
            openNotices(NOTICE_TYPE_FOLLOW);
        } else if (id == R.id.ll_notice) {
            openNotices(NOTICE_TYPE_SYSTEM);
        } else if (id == R.id.ll_pro_sub) {
            startActivity(new Intent(getActivity(), ProJectSubActivity.class));
        }
        EventBus.getDefault().post(new NoticeEvent());
    }

    private void openNotices(String noticeType) {
        Intent intent = new Intent(getActivity(), NoticeDTLActivity.class);
        intent.putExtra("type", SPUtils.getInstance(getActivity()).getValue("type", "1"));
        intent.putExtra("notice_type", noticeType);
        startActivity(intent);
    }

    @Override
    public void onRedSuccess(RedResult redResult) {
        if (redResult.getData() == null || tvChatNum == null) {
            return;
        }
        showNum(tvChatNum, redResult.getData().getChat_unread_num());
        showNum(tvFollowNum, redResult.getData().getFollow_unread_num());
        showNum(tvNoticeNum, redResult.getData().getNotice_unread_num());
        showNum(tvProSubNum, redResult.getData().getLabel_up_num());
    }

    private void showNum(TextView textView, int num) {
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRedError(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefersh(RefershRemindEvent event) {
        redNumPredenter.getRed(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotice(AirportNoticEvent event) {
        redNumPredenter.getRed(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChat(ChatEvent event) {
        redNumPredenter.getRed(this);
    }
}
