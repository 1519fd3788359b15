/*
 * Shows a paged, pull-to-refresh list of users from CloudMeetModel.effectUser and lets each row be
 * toggled either as a stored mention or, on the home page, as a cooperation through MyPresenter.
 * initView reads the arguments, sends the page-1 request and wires up the adapter. The
 * EffectUserView callbacks (onSucEffect, onErEffect, onNo) then fill the adapter according to the
 * shared page counter, which load-more raises and onRefresh resets. Mention toggles read and write
 * the mention database on background threads and post back to the list before redrawing the row.
 * Cooperation changes flip the row flag at once, and a failed cooperation request reloads page 1.
 */
package cn.elleRo.mention;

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

import cn.commonlibrary.utils.SPUtils;
import cn.elleRo.R;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.EffectUserResult;
import cn.elleRo.cloudmeet.view.EffectUserView;
import cn.elleRo.mention.dao.MentionDatabase;
import cn.elleRo.mention.dao.MentionUser;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.AddUserCooperateResult;
import cn.elleRo.my.result.DelUserCooperateResult;
import cn.elleRo.my.view.AddUserCooperateView;
import cn.elleRo.my.view.DelUserCooperateView;
import cn.elleRo.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MentionFg extends BaseFragment implements EffectUserView, SwipeRefreshLayout.OnRefreshListener, DelUserCooperateView, AddUserCooperateView {
    /**
     * Assigned by MentionFg$$ViewInjector.inject; initView dereferences both straight away, so
     * injection has to happen first.
     */
    RecyclerView fgRecy;
    SwipeRefreshLayout swp;
    /**
     * One-based page of the latest request: load-more raises it before asking, onRefresh resets it
     * to 1, and onErEffect lowers it after a failed later page. The callbacks read it to decide
     * between replacing and appending rows.
     */
    private int page = 1;
    private CloudMeetModel cloudMeetModel;
    /**
     * Passed to every effectUser call as its first argument and to the adapter through setType.
     */
    private int userType;
    private String labelId = "0";
    private MentionAdapter mentionAdapter;
    /**
     * Text view inside the adapter's empty view; setNoContent puts an image above it.
     */
    private TextView textView;
    /**
     * Snapshot of the stored mention rows, replaced on the UI thread just before each
     * insterMention call; its size is what the 12-entry limit checks.
     */
    List<MentionUser> allMentionUsers = new ArrayList<>();
    private String user_id;
    private String user_type;
    boolean even = false;
    /**
     * When this is 1, every effectUser call sends "2" as its last string argument, otherwise "1";
     * the value is also handed to the adapter.
     */
    private int guanliantiji = 0;
    /**
     * Chooses what tv_attention toggles: cooperation when true, a stored mention when false.
     */
    private boolean isHomePage = false;
    private MyPresenter myPresenter = new MyPresenter();

    @Override
    public int getLayoutResourceId() {
        return R.layout.fg_simple_ry;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The first request goes out further down, so the spinner is shown now; every effectUser
        // callback turns it off.
        swp.setRefreshing(true);
        swp.setOnRefreshListener(this);

        cloudMeetModel = new CloudMeetModel();
        Bundle bundle = getArguments();
        // Without arguments the field defaults stay. With arguments, a missing labelId key yields
        // null, because Bundle.getString returns null for absent keys.
        if (bundle != null) {
            userType = bundle.getInt("userType");
            guanliantiji = bundle.getInt("guanliantiji");
            labelId = bundle.getString("labelId");
            isHomePage=bundle.getBoolean("isHomePage");
        }
        // The current user's uid and type, both defaulting to ""; each tapped row is compared with
        // them so users cannot mention themselves.
        user_id = SPUtils.getInstance(getActivity()).getValue("uid", "");
        user_type = SPUtils.getInstance(getActivity()).getValue("type", "");
        // Page-1 request. The same guanliantiji branch is repeated in load-more and in onRefresh.
        if (guanliantiji==1){
            cloudMeetModel.effectUser(userType, "0", page, labelId,"2", this);
        }else {
            cloudMeetModel.effectUser(userType, "0", page, labelId,"1", this);
        }
        // Builds a white, full-size RelativeLayout with grey 12sp text centred in it, which
        // becomes the adapter's empty view.
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParmas = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置居中
        layoutParmas.addRule(RelativeLayout.CENTER_IN_PARENT);

        textView.setLayoutParams(layoutParmas);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout rl = new RelativeLayout(getContext());
        rl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl.setBackgroundColor(Color.WHITE);
        rl.addView(textView);

        fgRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        mentionAdapter = new MentionAdapter(0);
        mentionAdapter.setGuanliantiji(guanliantiji);
        mentionAdapter.setHomePage(isHomePage);
        mentionAdapter.setEnableLoadMore(true);
        mentionAdapter.setEmptyView(rl);
        mentionAdapter.setType(userType);
        fgRecy.setAdapter(mentionAdapter);
        mentionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raise page before asking; if the request fails, onErEffect lowers it again, for
                // example 2 to 3 and back to 2, so the next load-more retries page 3.
                page++;
                if (guanliantiji==1){
                    cloudMeetModel.effectUser(userType, "0", page, labelId,"2", MentionFg.this);
                }else {
                    cloudMeetModel.effectUser(userType, "0", page, labelId,"1", MentionFg.this);
                }
            }
        });
        LogUtils.log888(isHomePage+"   shisbushi zhuye");
        mentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EffectUserResult.DataBean item = mentionAdapter.getItem(position);
                switch (view.getId()) {
                    // Tapping the title opens that user's profile screen, passing their type and
                    // uid.
                    case R.id.card_title:
                        Intent intent = new Intent(getActivity(), OtherNewUserActivity.class);
                        intent.putExtra("type", item.getUser_type());
                        intent.putExtra("uid", item.getUid());
                        startActivity(intent);
                        break;
                    case R.id.tv_attention:
                        // The cooperation flag is flipped on the row before the server answers; on
                        // failure, delErrorCooperate or onErrorAddUserCoop reloads page 1.
                        if (isHomePage){
                            if (user_id.equals(item.getUid()) && user_type.equals(item.getUser_type())) {
                                showToast("您好不能提及自己呦");
                            } else {
                                if (item.isIs_cooperate()){
                                    myPresenter.delCooperate(item.getUid(),item.getUser_type(),MentionFg.this);
                                    item.setIs_cooperate(false);
                                }else {
                                    item.setIs_cooperate(true);
                                    // AddUserCooperate receives the uid and user type joined by a
                                    // dash, for example uid 42 and type 1 give "42-1".
                                    String s = item.getUid()+"-"+item.getUser_type();
                                    myPresenter.AddUserCooperate(s,MentionFg.this);
                                }
                        }
                        }else {
                            if (user_id.equals(item.getUid()) && user_type.equals(item.getUser_type())) {
                                showToast("您好不能提及自己呦");
                            } else {
                                // Already mentioned: clear the flag now and delete the stored row
                                // in the background.
                                if (item.isIs_mention()) {
                                    item.setIs_mention(false);
                                    deleteMention(item);
                                } else {
                                    // Not yet mentioned: read every stored mention off the main
                                    // thread, then return to the UI thread through fgRecy.post, so
                                    // insterMention checks the limit against a fresh count and the
                                    // row is redrawn after its flag may have changed.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            final List<MentionUser> users = MentionDatabase.getInstance(getActivity(), "").mentionUserDao().getAllMentionUsers();
                                            LogUtils.log888(users.size() + " 数组数量");
                                            fgRecy.post(new Runnable() {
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
                        }
                        // Runs immediately on every tv_attention tap, before the background read
                        // ends, so the posted notify above is what shows a newly added mention.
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
                MentionDatabase.getInstance(getActivity(), "").mentionUserDao().delete(user);
            }
        }).start();
    }

    /**
     * Adds the row only while fewer than 12 mentions are stored, counted from allMentionUsers;
     * with 12 stored it shows the "full" toast and the flag stays false. The flag is set here on
     * the UI thread, while the insert runs on its own thread.
     */
    private void insterMention(EffectUserResult.DataBean item) {
        if (allMentionUsers.size() < 12) {
            item.setIs_mention(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MentionUser user = new MentionUser();
                    user.setUserName(item.getNickname());
                    user.setUserId(item.getUid());
                    user.setUserType(item.getUser_type());
                    MentionDatabase.getInstance(getActivity(), "").mentionUserDao().insert(user);
                }
            }).start();
        } else {
            showToast("所提及已满请删除重新添加");
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh and both cooperation error handlers restart from page 1, so onSucEffect
        // replaces the list instead of appending to it.
        page = 1;
        if (guanliantiji==1){
            cloudMeetModel.effectUser(userType, "0", page, labelId,"2", MentionFg.this);
        }else {
            cloudMeetModel.effectUser(userType, "0", page, labelId,"1", MentionFg.this);
        }
    }

    @Override
    public void onSucEffect(EffectUserResult result) {
        swp.setRefreshing(false);
        List<EffectUserResult.DataBean> data = result.getData();
        // Page 1 replaces the list. Fewer than 10 rows, for example 7, means there is no further
        // page, so load-more is ended. A null list on page 1 clears the adapter without ending
        // load-more.
        if (page == 1) {
            mentionAdapter.setNewData(data);
            if (data != null && data.size() < 10) {
                mentionAdapter.loadMoreEnd();
            }
        } else {
            // Later pages append and leave load-more able to fire again.
            mentionAdapter.addData(data);
            mentionAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onErEffect(String msg) {
        swp.setRefreshing(false);
        // Only a failed later page is undone; a failed page 1 leaves page at 1.
        if (page > 1) {
            page--;
            mentionAdapter.loadMoreFail();
        }
        showToast(msg);
        setNoContent();
    }

    @Override
    public void onNo() {
        swp.setRefreshing(false);
        // No data on page 1 empties the list so the empty view shows; on a later page it tells the
        // user and stops load-more.
        if (page == 1) {
            mentionAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            mentionAdapter.loadMoreEnd();
        }
        setNoContent();
    }

    /**
     * Puts the no_works image above the empty-view text and clears the text; this is only visible
     * while the adapter holds no rows.
     */
    private void setNoContent() {
        Drawable img_re_connect = getResources().getDrawable(R.drawable.no_works);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, img_re_connect, null, null);
        textView.setText("");
    }

    /**
     * Nothing to do on success, because the row flag was flipped before the request was sent.
     */
    @Override
    public void delSucCooperate(DelUserCooperateResult result) {

    }

    @Override
    public void delErrorCooperate(String msg) {
        showToast(msg);
        onRefresh();
    }

    @Override
    public void onSucAddUserCoop(AddUserCooperateResult result) {

    }

    @Override
    public void onErrorAddUserCoop(String msg) {
        showToast(msg);
        onRefresh();
    }
}
