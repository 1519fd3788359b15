/*
 * Shows the comments for user uid of type user_type as a paged list, with pull-to-refresh,
 * load-more, delete after confirmation, opening the commenter's profile and posting a new comment.
 * Every request goes through one MyPresenter created in initData, which answers through the view
 * interfaces this class implements. The page counter is shared by the load-more listener, refresh
 * and the result callbacks: page 1 replaces the list and later pages append. A posted comment
 * clears the input and reloads from page 1.
 */
package cn.elleRo.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.common.CommonDialog;
import cn.elleRo.my.adapter.MyCommentAdapter;
import cn.elleRo.my.presenter.MyPresenter;
import cn.elleRo.my.result.AddUserEvResult;
import cn.elleRo.my.result.DelUserEvaluateResult;
import cn.elleRo.my.result.GetUserEvaluateResult;
import cn.elleRo.my.view.AddUserEvView;
import cn.elleRo.my.view.DelUserEvaluateView;
import cn.elleRo.my.view.GetUserCommentView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyCommentFg extends BaseFragment implements GetUserCommentView,DelUserEvaluateView,SwipeRefreshLayout.OnRefreshListener, AddUserEvView {
    /**
     * Package-private so the view injector in the same package can assign these four views.
     */
    RecyclerView myCommRecy;
    SwipeRefreshLayout myCommSwp;
    EditText editCommit;
    TextView tvBtSend;
    private int page = 1;
    private MyCommentAdapter myCommentAdapter;
    private MyPresenter myPresenter;
    /**
     * The "" defaults apply only when there are no arguments; Bundle.getString returns null for a
     * missing key.
     */
    private String uid = "";
    private String type="";
    /**
     * Passed to the adapter; Bundle.getInt gives 0 when the key is absent.
     */
    private int delete=0;
    private TextView textView;
    private List<GetUserEvaluateResult.DataBean> data;


    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_comm;
    }
    @Override
    public void initView() {
            // The spinner shows before the first load, and each comment callback turns it off.
            myCommSwp.setRefreshing(true);
            myCommSwp.setOnRefreshListener(this);
            Bundle bundle = getArguments();
            if (bundle != null) {
                uid = bundle.getString("uid");
                type=bundle.getString("user_type");
                delete=bundle.getInt("delete");
            }
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);

        RelativeLayout relativeLayout=new RelativeLayout(SampleApplicationLike.mInstance);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);
            // The delete value goes to the adapter before the adapter is attached to the list.
            this.myCommentAdapter = new MyCommentAdapter(0);
            myCommentAdapter.setDelete(delete);
           myCommentAdapter.setEmptyView(relativeLayout);
           myCommentAdapter.setEnableLoadMore(true);
           myCommRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
           myCommRecy.setAdapter(myCommentAdapter);
           //加载更多
          myCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
               // No flag is kept here; onErComment rolls back any page above 1 instead.
               page++;
               myPresenter.getUserComment(uid,type,page,MyCommentFg.this);
           }
          });
          //点击
            myCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item and position are taken at click time and captured by the dialog's
                    // confirm listener.
                    final GetUserEvaluateResult.DataBean dataBean=myCommentAdapter.getItem(position);
                    switch (view.getId()){
                        case R.id.tv_delete:
                            CommonDialog commonDialog=new CommonDialog(getContext());
                            commonDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //从列表移除该条评论
                                    myCommentAdapter.remove(position);
                                    //删除评论接口
                                    myPresenter.delUserComment(dataBean.getEvaluate_id(), MyCommentFg.this);
                                    commonDialog.dismiss();
                                }
                            });
                            commonDialog.deleteEvalu();
                            break;
                        case R.id.iv_head:
                            // The commenter's uid and type are passed as the "uid" and "type"
                            // extras.
                            Intent intent = new Intent(getActivity(), OtherNewUserActivity.class);
                            intent.putExtra("uid", dataBean.getAdd_uid());
                            intent.putExtra("type", dataBean.getAdd_type());
                            startActivity(intent);
                            break;
                    }
                }
            });

            tvBtSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty only checks length, so text made only of spaces is still
                    // sent.
                    if(!TextUtils.isEmpty(editCommit.getText().toString()))
                    myPresenter.addEv(editCommit.getText().toString(),uid,type,MyCommentFg.this);
                }
            });
    }


    @Override
    public void initData() {
        // Load-more, refresh, delete and send all use this presenter, so they depend on initData
        // having run.
        myPresenter = new MyPresenter();
        myPresenter.getUserComment(uid,type,page,MyCommentFg.this);
    }
    //成功加载我的评论数据
    @Override
    public void onSucComment(GetUserEvaluateResult getUserEvaluateResult) {
       // When data is null, page 1 skips the size check and load-more stays enabled.
       data = getUserEvaluateResult.getData();
        if(myCommSwp!=null)
        myCommSwp.setRefreshing(false);
        if (page == 1) {
            myCommentAdapter.setNewData(data);
            // A first page with fewer than 10 comments ends load-more: 7 items end it, while 10
            // leave it on.
            if (null!=data&&data.size()<10) {
                myCommentAdapter.loadMoreEnd();
            }
        } else {
            myCommentAdapter.addData(data);
            myCommentAdapter.loadMoreComplete();
        }
    }

    //失败加载我的评论失败
    @Override
    public void onErComment(String msg) {
        if(myCommSwp!=null)
        myCommSwp.setRefreshing(false);
        // A failed load shows no message; a later page undoes the increment and marks load-more failed.
        if (page>1) {
        // Example: page 3 fails, so page goes back to 2 and the next load-more asks for 3 again.
        page-=1;
        myCommentAdapter.loadMoreFail();
        }
    }
    //没有更多评论
    @Override
    public void onNoComment() {
        if(myCommSwp!=null)
        myCommSwp.setRefreshing(false);
        // Nothing on page 1 clears the list and shows the empty picture; on a later page, page
        // keeps its increased value and load-more ends.
        if (page == 1) {
            setNoComment();
            myCommentAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            myCommentAdapter.loadMoreEnd();
        }

    }
    private void setNoComment() {
        // The picture sits above the empty text, and the text is cleared so only the picture
        // shows.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds( null, drawable,null, null);
        textView.setText("");
    }
    //成功删除用户管理的评论
    @Override
    public void onSucDelEvaluate(DelUserEvaluateResult delUserEvaluateResult) {
        showToast("删除成功");
    }
    //删除用户管理的评论失败
    @Override
    public void onErrorDelEvaluate(String msg) {
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Used both by the pull gesture and after a comment is posted.
        page = 1;
        myPresenter.getUserComment(uid,type,page,MyCommentFg.this);
    }

    @Override
    public void addSucEv(AddUserEvResult addUserEvResult) {
        // The input is cleared before the reload so the same text is not sent twice by accident.
        editCommit.setText("");
        onRefresh();
    }

    @Override
    public void addErrorEv(String msg) {
        showToast(msg);
    }

}
