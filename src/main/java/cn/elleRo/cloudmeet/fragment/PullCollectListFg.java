/*
 * Lists meetings in a dialog pinned to the bottom of the screen so one can be picked to invite the
 * user named in the arguments. onCreate reads that user id and the stored uid and type and
 * requests the first page through CloudMeetModel.HomeMeet; onCreateDialog then builds the dialog,
 * its list and its empty view. Results return through the HomeMeetView callbacks, which share the
 * page counter with the load-more listener. Pressing an item's invite button calls meetInvite, and
 * a successful invite shows a toast and closes the dialog.
 */
package cn.elleRo.cloudmeet.fragment;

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

import cn.commonlibrary.utils.SPUtils;
import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.adapter.PullCollectAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.HomeMeetResult;
import cn.elleRo.cloudmeet.result.MeetInviteResult;
import cn.elleRo.cloudmeet.view.HomeMeetView;
import cn.elleRo.cloudmeet.view.MeetInviteView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PullCollectListFg extends DialogFragment implements HomeMeetView, MeetInviteView {
    /**
     * Dialog built in onCreateDialog; its content view holds the title, the cancel button and the
     * list.
     */
    private Dialog mDialog;
    /**
     * User to invite, read from the user_id argument in onCreate.
     */
    private String rc_user_id;
    /**
     * Page sent with the next HomeMeet request; 1 means a fresh list, higher values an appended
     * page.
     */
    private int page = 1;

    private CloudMeetModel cloudMeetModel;
    private PullCollectAdapter pullAdapter;

    private TextView textView; //空视图

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a plain Dialog in the BottomDialog style with no title bar, then pins its window
        // to the bottom at full width.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pull_group_list);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            lp = window.getAttributes();
        }
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        // Views are found on the dialog because they live in its content view rather than in a
        // fragment view.
        TextView cancelList = mDialog.findViewById(R.id.pull_cancel_list);
        TextView textList = mDialog.findViewById(R.id.tv_tt);
        RecyclerView pulllistRecy = mDialog.findViewById(R.id.pulllist_recy);
        textList.setText(getString(R.string.invite_my_meet));
        cancelList.setOnClickListener(v -> PullCollectListFg.this.dismiss());
        pulllistRecy.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));

        // Builds the empty view: a white full-size RelativeLayout with a grey 12sp text view
        // centred in it, shown while the list is empty.
        textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout emptyView = new RelativeLayout(getActivity());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setBackgroundColor(Color.WHITE);
        emptyView.addView(textView);
        pullAdapter = new PullCollectAdapter(0);
        pullAdapter.setEmptyView(emptyView);
        pulllistRecy.setAdapter(pullAdapter);
        // Stored type and uid are read here and captured by the load-more listener, so every later
        // page is requested with these values.
        String user_type = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("type", "");
        String uid = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("uid", "");
        pullAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises page before the request; onErrorHomeMeet steps it back if that page
                // fails.
                page++;
                cloudMeetModel.HomeMeet(page, "", "", "", 4, uid, user_type, "", PullCollectListFg.this);
            }
        });
        // Only the tv_yq child is handled: it invites rc_user_id into the tapped meeting, and the
        // result comes to meetInviteSuc or meetInviteEr.
        pullAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeMeetResult.DataBean mt = pullAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_yq:
                        cloudMeetModel.meetInvite(mt.getMeeting_id(), rc_user_id,PullCollectListFg.this);
                        break;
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            rc_user_id = bundle.getString("user_id");
        }
        String user_type = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("type", "");
        String uid = SPUtils.getInstance(SampleApplicationLike.mInstance).getValue("uid", "");

        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.HomeMeet(page, "", "", "", 4, uid, user_type, "", this);
    }

    @Override
    public void onSucHomeMeet(HomeMeetResult rlt_data) {
        List<HomeMeetResult.DataBean> data = rlt_data.getData();
        if (page == 1) {
            pullAdapter.setNewData(data);
            if (data != null && data.size() < 10)
                pullAdapter.loadMoreEnd();
        } else {
            pullAdapter.addData(data);
            pullAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onErrorHomeMeet(String rlt_msg) {
        if (page > 1) {
            page--;
            pullAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onNoHome() {
        if (page == 1) {
            setNo();
            pullAdapter.setNewData(null);
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            pullAdapter.loadMoreEnd();
        }
    }

    @Override
    public void meetInviteSuc(MeetInviteResult rlt_data) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, SampleApplicationLike.mInstance.getString(R.string.invite_suc));
        dismiss();
    }

    @Override
    public void meetInviteEr(String rlt_msg) {

    }
    /**
     * Puts the no_datas_pg drawable above the empty text view and clears its text, so only the
     * picture shows.
     */
    private void setNo() {
        Drawable dra = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, dra, null, null);
        textView.setText("");
    }
}
