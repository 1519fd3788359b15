/*
 * Shows the comments on a meet in a bottom sheet two thirds of the screen high, dimming the host
 * activity while it is open. onViewCreated builds the adapter first and then calls initView, which
 * reads meet_id and fetches a page through CloudMeetModel. The GetMeetEvaluateView callbacks
 * replace or append rows and set the load-more state. Tapping the comment bar opens
 * CommentDialogFragment, and a CommentEvent carrying "success" reloads from page 1.
 */
package cn.elleRo.cloudmeet.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.fragment.CommentDialogFragment;
import cn.elleRo.cloudmeet.adapter.MeetEvaluateAp;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetMeetEvaluateResult;
import cn.elleRo.cloudmeet.view.GetMeetEvaluateView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentCloudFg extends BottomSheetDialogFragment implements GetMeetEvaluateView {
    private String meet_id;
    private String meet_type;
    private CloudMeetModel cloudMeetModel;
    /**
     * 1-based number of the last page requested. It is shared by load-more, the result callbacks
     * and the refresh handler.
     */
    private int page = 1;
    private MeetEvaluateAp meetEvaluateAp;
    private TextView textView;
    /**
     * The latest page received, set on every successful result and used for the fewer-than-10
     * check.
     */
    List<GetMeetEvaluateResult.DataBean> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // Dims the host activity. onDestroyView sets the alpha back to 1.0, so the two calls must
        // stay paired.
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float alpha) {
        // This changes the activity's own window, not this dialog's. Alpha is the opacity of the
        // whole window, so 0.5 makes it half transparent.
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        // Fixes the sheet's height in pixels at two thirds of the screen, using integer
        // arithmetic. A 1920-pixel screen gives 1280, and a 2400-pixel screen gives 1600.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 2 / 3));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv);

        // The adapter must exist before initView starts the first request, because the result
        // callbacks write into meetEvaluateAp.
        initAdapter(recyclerView);

        View comment_ll = view.findViewById(R.id.comment_ll);
        comment_ll.setOnClickListener(v -> {
            CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
            commentDialogFragment.show(getActivity().getFragmentManager(), "CommentDialogFragment");
            Bundle bundle = new Bundle();
            bundle.putString("work_id", meet_id);
            // The dialog learns its target from work_id (set to the meet id), reply_evalu_id "0"
            // and type "meet". The bundle is attached after show is called.
            bundle.putString("reply_evalu_id", "0");//评论id
            bundle.putString("name", "");
            bundle.putString("type", "meet");
            commentDialogFragment.setArguments(bundle);
        });
        initView();
    }

    private void initView() {
        // Re-run on every load-more, so each page re-reads meet_id and builds a fresh
        // CloudMeetModel before fetching the current page.
        final Bundle bundle = getArguments();
        if (bundle != null) {
            meet_id = bundle.getString("meet_id");
        }
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.getMeetEvaluate(meet_id, page, this);
    }

    private void initAdapter(RecyclerView recyclerView) {
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        textView.setLayoutParams(linearLayoutParams);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(textView);

        meetEvaluateAp = new MeetEvaluateAp(0);
        meetEvaluateAp.setEnableLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        meetEvaluateAp.setEmptyView(relativeLayout);
        recyclerView.setAdapter(meetEvaluateAp);
        meetEvaluateAp.setOnLoadMoreListener(() -> {
            // Moves to the next page before fetching; errorMeetEvaluate steps it back if that page
            // fails.
            page++;
            initView();
        });
        meetEvaluateAp.setOnItemChildClickListener((adapter, view, position) -> {
            GetMeetEvaluateResult.DataBean dataBean = meetEvaluateAp.getItem(position);

            switch (view.getId()) {
                // Opens the tapped user's page with their uid and user type, then closes this
                // sheet.
                case R.id.evalu_img_head:
                    //头像
                    Intent intent = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                    intent.putExtra("uid", dataBean.getUid());
                    intent.putExtra("type", dataBean.getUser_type());
                    startActivity(intent);
                    dismiss();//关闭自己
                    break;
                default:
                    break;
            }
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // ADJUST_NOTHING stops the sheet from being resized or pushed up when a keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);

        return dialog;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Height in pixels of the default display, which sets the sheet height in onCreateView.
        return wm.getDefaultDisplay().getHeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        backgroundAlpha(1.0f);
    }

    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_comment);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Override
    public void sucMeetEvaluate(GetMeetEvaluateResult result) {
        List<GetMeetEvaluateResult.DataBean> mlist = result.getData();
        data = mlist;
        // Page 1 replaces the rows, and fewer than 10 ends load-more. So 6 comments show with no
        // further loading, while 10 lets page 2 be requested. A null list skips that check.
        if (page == 1) {
            meetEvaluateAp.setNewData(mlist);
            if (data != null) if (data.size() < 10) {
                meetEvaluateAp.loadMoreEnd();
            }
        } else {
            meetEvaluateAp.addData(mlist);
            meetEvaluateAp.loadMoreComplete();
        }
    }

    @Override
    public void errorMeetEvaluate(String msg) {
        // Any failure puts the no-comment picture in the empty view, which is only seen while the
        // list has no rows. A failed later page also steps page back so the retry asks for it
        // again. The error message is shown as a toast.
        setNoComment();
        if (page > 1) {
            page--;
            meetEvaluateAp.loadMoreFail();
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, msg);
    }

    @Override
    public void onNoMeetEvaluate() {
        // An empty first page clears the rows and shows the no-comment picture. An empty later
        // page means the end, so load-more is closed with a toast.
        if (page == 1) {
            meetEvaluateAp.setNewData(null);
            setNoComment();
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            meetEvaluateAp.loadMoreEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        // Only a "success" message reloads. Page goes back to 1, so sucMeetEvaluate replaces the
        // rows with the fresh first page.
        if ("success".equals(event.getMsg())) {
            page = 1;
            cloudMeetModel.getMeetEvaluate(meet_id, 1, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
