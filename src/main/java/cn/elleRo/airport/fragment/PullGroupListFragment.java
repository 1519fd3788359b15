/*
 * Shows a bottom-anchored dialog that lists groups page by page and lets the user invite someone
 * into one of them. onCreate reads the user id and type from the arguments and requests page 1,
 * and in the DialogFragment lifecycle it runs before onCreateDialog builds the list and its
 * adapter. The group callbacks fill that adapter: page 1 replaces the list, later pages append,
 * and failures or empty results show a no-group image in the empty view. Tapping an item's
 * invitation control sends the invitation through AirportModel. Its result is toasted and the
 * dialog closes.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.adapter.GroupPullAdapter;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.GroupListResult;
import cn.elleRo.airport.view.GroupListRongView;
import cn.elleRo.airport.view.GroupListView;
import cn.elleRo.notify.view.EmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PullGroupListFragment extends DialogFragment implements GroupListView, EmptyView, GroupListRongView {

    private Dialog mDialog;
    private GroupPullAdapter groupPullAdapter;
    private TextView textView;
    /**
     * Page that getGroupList asks for next, starting at 1; load-more raises it and a failed later
     * page lowers it again.
     */
    private int page=1;
    /**
     * Page counter for the getGroupListRong request; each success raises it and onNoDataRong sets
     * it to -1.
     */
    private int pages=1;
    private AirportModel airportModel;
    private List<GroupListResult.DataBean> data;
    private String rc_user_id;//融云ID
    private String user_type;//用户类型
    private List<GroupListResult.DataBean> dataRong;
    /**
     * Built in onCreate as user id, a dash, then user type, e.g. "42" and "1" give "42-1", or
     * "null-null" when no arguments were passed.
     */
    private String uid_type;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pull_group_list);
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = mDialog.getWindow();
        final WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        TextView pullCancelList = mDialog.findViewById(R.id.pull_cancel_list);
        RecyclerView pulllistRecy = mDialog.findViewById(R.id.pulllist_recy);

        // The cancel text only closes the dialog.
        pullCancelList.setOnClickListener(v-> dismiss());
        pulllistRecy.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));

        // Label used as the list's empty state; setNo later puts the no-group image above it.
        textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);

        // The white full-size RelativeLayout lets CENTER_IN_PARENT centre the label, and the whole
        // layout becomes the adapter's empty view.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        groupPullAdapter=new GroupPullAdapter(0);
        groupPullAdapter.setEmptyView(relativeLayout);
        pulllistRecy.setAdapter(groupPullAdapter);

        // page is raised before initData so the request asks for the following page; onErrroGroup
        // lowers it again so the next load-more retries the same page.
        groupPullAdapter.setOnLoadMoreListener(() -> {
                page++;
                initData();
        });

        groupPullAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupListResult.DataBean item = groupPullAdapter.getItem(position);
                // Only the invitation control reacts; its result comes back through onSuccess or
                // onError, and both close the dialog.
                if (view.getId()==R.id.invitation_tv){
                    airportModel.invitation(item.getGroup_id(),rc_user_id,user_type,PullGroupListFragment.this);
                }
            }
        });


        return mDialog;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys "user_id" and "user_type"; without arguments both fields stay null.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            rc_user_id = bundle.getString("user_id");
            user_type=bundle.getString("user_type");
        }

        initData();
        uid_type=rc_user_id+"-"+user_type;
    }


    private void getAllGroup(){
        airportModel.getGroupListRong(pages,"","",rc_user_id,"","","",this);

    }


    /**
     * Each call makes a new AirportModel and requests the current page with fixed filter
     * arguments; the reply arrives in onSuccessGroup, onNoData or onErrroGroup.
     */
    private void initData() {
        airportModel=new AirportModel();
        airportModel.getGroupList(page,"","","","7","","",this);
    }


    @Override
    public void onSuccessGroup(GroupListResult result) {
        data = result.getData();
        // Page 1 replaces the list, and fewer than 10 rows (say 7) means no later page, so
        // load-more is ended; later pages append and leave load-more open.
        if (page==1){
            groupPullAdapter.setNewData(data);
            if (data!=null && data.size()<10)
                groupPullAdapter.loadMoreEnd();

        }else {
            groupPullAdapter.addData(data);
            groupPullAdapter.loadMoreComplete();

        }

    }

    @Override
    public void onErrroGroup(String error) {
        // The empty view gets its image; only a failed later page is rolled back and the load-more
        // footer shows failure.
        setNo();
        if (page>1) {
            page--;
            groupPullAdapter.loadMoreFail();
        }

        ToastUtils.showToast(BaseApplication.getInstance(), error);
    }

    @Override
    public void onNoData() {
        // With no data on page 1, the list is cleared so the empty view with its image shows; on
        // later pages it toasts and ends load-more.
        if (page==1){
            groupPullAdapter.setNewData(null);
            setNo();

        }else {
            ToastUtils.showToast(BaseApplication.getInstance(), getString(R.string.no_more_data));
            groupPullAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    /**
     * onSuccess and onError carry the invitation result: each shows its message and closes the
     * dialog.
     */
    @Override
    public void onSuccess(String result) {
        ToastUtils.showToast(BaseApplication.getInstance(), result);
        dismiss();
    }

    @Override
    public void onError(String error) {
        ToastUtils.showToast(BaseApplication.getInstance(), error);
        dismiss();
    }


    /**
     * Puts the no_group drawable above the empty-state label and clears its text, so only the
     * image shows.
     */
    private void setNo() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_group);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    public void onSuccessGroupRong(GroupListResult result) {
        // Each success moves to the next page and keeps the returned rows in dataRong.
        pages++;
        dataRong = result.getData();
        for (GroupListResult.DataBean re : this.data) {

        }


    }

    @Override
    public void onNoDataRong() {
        pages=-1;
    }

    @Override
    public void onErrroGroupRong(String error) {

    }

}
