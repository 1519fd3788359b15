/*
 * Shows a paged, pull-to-refresh list of meetings loaded through CloudMeetModel.HomeMeet, with
 * this fragment as the callback view for both list and delete results. initView reads the
 * arguments and builds the adapter, and initData creates the model and requests the first page.
 * The page field is the shared state: load-more raises it, refresh resets it to 1, and the
 * success, error and empty callbacks use it to choose between replacing, appending or rolling
 * back. A confirmed delete and a ReleaseMeetEvent posted on EventBus both reload from page 1.
 */
package cn.elleRo.my.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.base.BaseFragment;
import cn.elleRo.cloudmeet.ReleaseMeetEvent;
import cn.elleRo.cloudmeet.activity.CloudDesActivity;
import cn.elleRo.cloudmeet.adapter.CloudMeetAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.DelMeetResult;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.view.DelMeetView;
import cn.elleRo.cloudmeet.view.HomeMeetView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的会议
 */
public class MyMeetingFg extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HomeMeetView, DelMeetView{

    /**
     * Left package-visible so the generated injector can assign them.
     */
    RecyclerView myMeetRy;
    SwipeRefreshLayout myMeetSwp;
    //会议列表
    private CloudMeetAdapter cloudMeetAdapter;
    /**
     * Label inside the adapter's empty view; setNoComment puts the no-data image on it.
     */
    private TextView textView;
    //云会议
    private CloudMeetModel cloudMeetModel;
    private int show_type;
    /**
     * Value 1 blocks opening a meeting's details from this list.
     */
    private int meetT = 0;
    private int meetTj = 0;
    /**
     * One-based page of the last request; page 1 means the list is replaced rather than appended.
     */
    private int page = 1;
    /**
     * label_id and keyWord are sent unchanged on every request; nothing in this class assigns
     * them.
     */
    private String label_id = "";
    private String keyWord = "";
    private String uid = "";
    private String user_type = "";

    @Override
    public int getLayoutResourceId() {
        return R.layout.my_meet_fg;
    }

    @Override
    public void initView() {
        // The guard avoids registering twice, which EventBus rejects, for example if initView runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are required. getInt returns 0 for a missing key and getString returns null,
        // so a missing "meet" leaves item taps enabled.
        Bundle bundle = getArguments();
        meetT = bundle.getInt("meet");
        show_type = bundle.getInt("show_type");
        user_type = bundle.getString("user_type");
        uid = bundle.getString("uid");
        meetTj = bundle.getInt("meetTj",0);
        initAdapter();

    }

    /**
     * Builds a white RelativeLayout with the grey label centred in it; the adapter shows this
     * layout whenever its data is empty.
     */
    private void initAdapter() {
        textView = new TextView(SampleApplicationLike.mInstance);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(rl);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout view = new RelativeLayout(SampleApplicationLike.mInstance);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.WHITE);
        view.addView(textView);
        myMeetRy.setLayoutManager(new LinearLayoutManager(getContext()));
        cloudMeetAdapter = new CloudMeetAdapter(0);
        cloudMeetAdapter.setEmptyView(view);
        cloudMeetAdapter.setShow_type(1);
        cloudMeetAdapter.setEnableLoadMore(true);
        myMeetRy.setAdapter(cloudMeetAdapter);
        cloudMeetAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request so the callbacks see the page being
                // loaded. onErrorHomeMeet lowers it again if the request fails.
                page++;
                cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", MyMeetingFg.this);
            }
        });
        cloudMeetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up before the switch so both buttons act on the tapped row's meeting.
                HomeMeetResult.DataBean dataBean = cloudMeetAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.fl:
                        // While meetT is 1 the user is told to leave the current meeting first,
                        // and no detail screen opens.
                        if (meetT == 1) {
                            showToast("您好想要查看其它会议，请先退出当前会议");
                        } else {
                            Intent ceIntent = new Intent(getActivity(), CloudDesActivity.class);
                            ceIntent.putExtra("mettid", dataBean.getMeeting_id());
                            startActivity(ceIntent);
                        }
                        break;
                    case R.id.tv_del:
                        // Asks for confirmation before deleting. Only the OK button calls
                        // deleteMeet, and onSucDelMeet then reloads the list.
                        MessageDialog.build()
                        .setOkTextInfo(new TextInfo()
                                .setFontColor(Color.parseColor("#00CFFF")))
                        .setCancelTextInfo(new TextInfo()
                                .setFontColor(Color.parseColor("#00CFFF")))
                        .setTitle("是否删除该会议！")
                        .setOkButton(getString(R.string.confirm_meet), new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                WaitDialog.dismiss();
                                cloudMeetModel.deleteMeet(dataBean.getMeeting_id(), MyMeetingFg.this);
                                // In DialogX, returning false lets the dialog close itself after
                                // the click.
                                return false;
                            }
                        })
                        .setCancelButton(getString(R.string.search_cancel), new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                WaitDialog.dismiss();
                                return false;
                            }
                        })
                        .setButtonOrientation(LinearLayout.VERTICAL)
                        .setCancelable(false)
                        .show();
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus keeps no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Creates the model here, so load-more and refresh depend on initData having run. The spinner
     * is shown before the request, and each HomeMeet callback clears it.
     */
    @Override
    public void initData() {
        myMeetSwp.setOnRefreshListener(this);
        myMeetSwp.setRefreshing(true);
        cloudMeetModel = new CloudMeetModel();
        //云会议列表
        cloudMeetModel.HomeMeet(page, "", label_id, keyWord, show_type, uid, user_type, "", this);
    }

    @Override
    public void onRefresh() {
        // Resets the page so onSucHomeMeet replaces the data instead of appending to it.
        page = 1;
        cloudMeetModel.HomeMeet(1, "", label_id, keyWord, show_type, uid, user_type, "", this);

    }


    @Override
    public void onSucHomeMeet(HomeMeetResult result) {
        if (myMeetSwp != null) {
            myMeetSwp.setRefreshing(false);
        }
        List<HomeMeetResult.DataBean> dataBeans = result.getData();
        if (page == 1) {
            cloudMeetAdapter.setNewData(dataBeans);
            // A short first page ends load-more at once. For example, 7 items is fewer than 10, so
            // no next page is requested. A null list skips this check.
            if (dataBeans != null && dataBeans.size() < 10) {
                cloudMeetAdapter.loadMoreEnd();
            }
        } else {
            cloudMeetAdapter.addData(dataBeans);
            cloudMeetAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErrorHomeMeet(String msg) {
        // Only load-more failures roll back. For example, a failed page 3 sets page to 2, so the
        // retry that loadMoreFail offers asks for page 3 again. A failed first page only stops the
        // spinner.
        if (page > 1) {
            page--;
            cloudMeetAdapter.loadMoreFail();
        }
        if (myMeetSwp != null) {
            myMeetSwp.setRefreshing(false);
        }

    }

    /**
     * 云会议列表
     */
    @Override
    public void onNoHome() {
        if (myMeetSwp != null) {
            myMeetSwp.setRefreshing(false);
        }
        // An empty first page clears the list and shows the image; an empty later page only ends
        // load-more.
        if (page == 1) {
            setNoComment();
            cloudMeetAdapter.setNewData(null);
        } else {
            showToast(getString(R.string.no_more_data));
            cloudMeetAdapter.loadMoreEnd();
        }
    }

    //无数据时显示空页面图片
    private void setNoComment() {
        // Placed above the label's text, and the text is cleared so only the image shows.
        Drawable drawable = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onSucDelMeet(DelMeetResult result) {
        // Reloads from the first page so the deleted meeting drops out of the list.
        onRefresh();
    }

    @Override
    public void onErDelMeet(String msg) {

    }

    /**
     * Delivered on the main thread, so refreshing the list here touches views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remeetEvent(ReleaseMeetEvent releaseMeetEvent){
        onRefresh();
    }
}
