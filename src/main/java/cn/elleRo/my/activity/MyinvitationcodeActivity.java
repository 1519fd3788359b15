/*
 * Loads the user's invite data once in initData and shows the code, the count of users it brought
 * and the invited users. The copy button reads the code back from its TextView, so it copies
 * whatever onSuccInvite last wrote. onNoInvite clears the list and shows the empty note, and
 * onErrorInvite only shows a toast, leaving the screen as it was.
 */
package cn.elleRo.my.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.elleRo.R;
import cn.elleRo.base.BaseActivity;
import cn.elleRo.my.adapter.InviteCodeAdapter;
import cn.elleRo.my.presenter.MyInviteCodePresenter;
import cn.elleRo.my.result.InviteCodeResult;
import cn.elleRo.my.view.InviteCodeView;

import java.util.List;

/**
 * My invite code: the code (tap copy to put it on the clipboard), how many users it brought and
 * who they are.
 */
public class MyinvitationcodeActivity extends BaseActivity implements InviteCodeView {
    private TextView tvInviteCode;
    private TextView tvInviteNum;
    private TextView tvEmpty;
    private InviteCodeAdapter inviteCodeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinvitationcode;
    }

    @Override
    protected void initView() {
        setStatusTextColor();
        tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteNum = findViewById(R.id.tv_invite_num);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView inviteRecy = findViewById(R.id.invite_recy);
        inviteRecy.setLayoutManager(new LinearLayoutManager(this));
        inviteCodeAdapter = new InviteCodeAdapter(0);
        inviteRecy.setAdapter(inviteCodeAdapter);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            // Until a reply has filled the code view its text is empty, so a tap then does
            // nothing.
            String code = tvInviteCode.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is plain text labelled "invite_code" and holds the code exactly as
                // shown.
                clipboard.setPrimaryClip(ClipData.newPlainText("invite_code", code));
                showToast(getString(R.string.ms_invite_copied));
            }
        });
    }

    @Override
    protected void initData() {
        new MyInviteCodePresenter().getMyInvite(this);
    }

    @Override
    public void onSuccInvite(InviteCodeResult inviteCodeResult) {
        InviteCodeResult.DataBean data = inviteCodeResult.getData();
        tvInviteCode.setText(data.getInvite_code());
        // act_invite_num is the value placed into the count string.
        tvInviteNum.setText(getString(R.string.ms_invite_num, data.getAct_invite_num()));
        List<InviteCodeResult.DataBean.InviteUsersBean> users = data.getInvite_users();
        inviteCodeAdapter.setNewData(users);
        // The empty note shows when the user list is null or empty.
        tvEmpty.setVisibility(users == null || users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onErrorInvite(String msg) {
        showToast(msg);
    }

    @Override
    public void onNoInvite(String msg) {
        // The message is not shown; the cleared list and the empty note stand for the no-invite
        // case.
        inviteCodeAdapter.setNewData(null);
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
