/*
 * Shows one article's comments in a bottom sheet and keeps the header count in step with the list.
 * onViewCreated reads the arguments, sets the count and asks AirportModel for page 1. The model
 * answers through the AllViewEvalueView and ViewEvaluDeleteView callbacks, which replace the rows
 * on page 1 and append them on later pages. The page field moves up before each load-more request
 * and back down when that request fails. The evum count changes locally on a delete and on a
 * "success" event; it is not read back from the server. The EventBus registration made in
 * onCreateView lasts until onDestroy.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.DesignComAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.AllViewEvaluResult;
import cn.elleRo.airport.result.ViewEvaluDeleteResult;
import cn.elleRo.airport.view.AllViewEvalueView;
import cn.elleRo.airport.view.ViewEvaluDeleteView;
import cn.elleRo.common.CommonDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom sheet listing an article's (design view's) comments page by page, as
 * CommentBottomSheetDialogFragment does for works. Arguments: work_id (the point id), evalu_num
 * (the count for the header) and type. Writing and replying open CommentDialogFragment with type
 * "design"; the sheet reloads from page 1 when it posts CommentEvent("success"). Deleting one's
 * own comment posts CommentEvent("delete"), so the host lowers its count.
 */
public class DesignCommentDialogFragment extends BottomSheetDialogFragment implements AllViewEvalueView, ViewEvaluDeleteView {
    /**
     * Holds the rows on screen; a delete removes its row from here by adapter position.
     */
    private DesignComAdapter designComAdapter;
    private AirportModel airportModel;
    /**
     * Sent with every list request and handed to the composer as its work_id.
     */
    private String point_id;
    private String evalu_num;
    /**
     * The page last asked for; the callbacks compare it with 1 to tell a first load from a
     * load-more.
     */
    private int page = 1;
    /**
     * The count shown in the header. It is only changed locally and never drops below zero.
     */
    private int evum = 0;

    private TextView evaluTvNum;
    /**
     * The label inside the empty view; setNoComment puts the no-comment picture on it.
     */
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, before onCreateDialog builds the dialog, so the frameless style
        // and theme apply to it.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because EventBus throws on a second register. onCreateView can run
        // again for the same instance before onDestroy, the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View contentView = inflater.inflate(R.layout.dialog_comment, container, false);
        // Two thirds of the screen height, as the works comment sheet.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 2 / 3));
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosts set the arguments right after show(), before the sheet's view is made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            point_id = bundle.getString("work_id");
            evalu_num = bundle.getString("evalu_num");
        }
        // A missing or empty count, or one that is not all digits such as "-3" or "12a", gives 0;
        // "25" gives 25.
        evum = isNumber(evalu_num) ? Integer.parseInt(evalu_num) : 0;
        evaluTvNum = view.findViewById(R.id.evalu_tv_num);
        evaluTvNum.setText("全部" + evum + "条评论");
        // The adapter must exist before the first request is sent, because every result callback
        // writes to it.
        initAdapter(view.findViewById(R.id.rv));

        // A top-level comment: reply id "0" and no name.
        View write = view.findViewById(R.id.comment_ll);
        write.setOnClickListener(v -> openComposer("0", ""));

        // The model is only created here. onrefresh checks it for null because an event can arrive
        // after registration but before this line.
        airportModel = new AirportModel();
        airportModel.getAllViewEvalu(page, point_id, this);
    }

    /**
     * Opens the composer for a top-level comment or a reply. replyEvaluId is the comment being
     * answered and name is its author.
     */
    private void openComposer(String replyEvaluId, String name) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        // CommentDialogFragment is a framework DialogFragment, hence the framework manager.
        fragment.show(getActivity().getFragmentManager(), "CommentDialogFragment");
        Bundle args = new Bundle();
        args.putString("work_id", point_id);
        args.putString("reply_evalu_id", replyEvaluId);
        args.putString("name", name);
        args.putString("type", "design");
        // The arguments are attached after show(). The show transaction runs later, so they are in
        // place before the composer reads them.
        fragment.setArguments(args);
    }

    private void initAdapter(RecyclerView rv) {
        // Builds the empty view by hand: a full-size white RelativeLayout with a centred grey
        // label.
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(params);
        RelativeLayout empty = new RelativeLayout(getContext());
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setBackgroundColor(Color.WHITE);
        empty.addView(textView);

        designComAdapter = new DesignComAdapter(0);
        designComAdapter.setEnableLoadMore(true);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        designComAdapter.setEmptyView(empty);
        rv.setAdapter(designComAdapter);

        // onViewEvalueError steps page back, so a failed page is asked for again.
        designComAdapter.setOnLoadMoreListener(() -> {
            // The page goes up before the request. A failure brings it back down.
            page++;
            airportModel.getAllViewEvalu(page, point_id, DesignCommentDialogFragment.this);
        });
        designComAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AllViewEvaluResult.DataBean item = designComAdapter.getItem(position);
            // With no item at that position the click does nothing.
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.evalu_img_head:
                    Intent in = new Intent(getContext(), OtherNewUserActivity.class);
                    in.putExtra("uid", item.getUid());
                    in.putExtra("type", item.getUser_type());
                    startActivity(in);
                    // Opening a profile also closes the sheet.
                    dismiss();
                    break;
                case R.id.evalu_tv_delete:
                    // Nothing is removed or sent until the dialog is confirmed; only the confirm
                    // listener acts.
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setOnConfirmListener(v -> {
                        // The row goes at once; onDeleteEvaluSuccess lowers the count.
                        designComAdapter.remove(position);
                        // Uses the item captured before the removal, so its evalu_id is still at
                        // hand.
                        airportModel.viewEvaluDelete(item.getEvalu_id(), DesignCommentDialogFragment.this);
                        dialog.dismiss();
                    });
                    dialog.deleteEvalu();
                    break;
                case R.id.rl_content:
                    // 自己的评论不能回复
                    if (!item.isIs_myself()) {
                        // A reply to someone else's comment sends that comment's id and its
                        // author's name to the composer.
                        openComposer(item.getEvalu_id(), item.getName());
                    }
                    break;
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // ADJUST_NOTHING keeps the keyboard from resizing or moving the sheet.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        return dialog;
    }

    /**
     * Returns the full display height in pixels. For example, 1920 px gives a sheet of 1280 px.
     */
    public static int getScreenHeight(Context activity) {
        return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    private static boolean isNumber(String s) {
        // The empty check comes first because isDigitsOnly on its own accepts a zero-length
        // string.
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    @Override
    public void onViewEvalueSuccess(AllViewEvaluResult evaluResult) {
        // The first page replaces the rows. If it has fewer than 10 rows, say 7, there is no next
        // page, so load-more is closed at once.
        if (page == 1) {
            designComAdapter.setNewData(evaluResult.getData());
            if (evaluResult.getData() != null && evaluResult.getData().size() < 10) {
                designComAdapter.loadMoreEnd();
            }
        } else {
            // A later page is appended, and load-more is reopened for the page after it.
            designComAdapter.addData(evaluResult.getData());
            designComAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onViewEvalueError(String msg) {
        // Only a failed load-more steps the page back. A failure on page 3 leaves page at 2, so
        // the next scroll asks for 3 again. A failed first load stays on 1.
        if (page > 1) {
            page--;
            designComAdapter.loadMoreFail();
        }
        setNoComment();
        ToastUtils.showToast(SampleApplicationLike.mInstance, msg);
    }

    @Override
    public void onViewEvalueNot() {
        // An empty first page resets the header to zero and clears the rows so the empty view
        // shows. An empty later page only ends load-more.
        if (page == 1) {
            evum = 0;
            evaluTvNum.setText("全部0条评论");
            designComAdapter.setNewData(null);
            setNoComment();
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            designComAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDeleteEvaluSuccess(ViewEvaluDeleteResult deleteResult) {
        // The count is clamped, so a delete while the header shows 0 keeps 0.
        evum = Math.max(0, evum - 1);
        evaluTvNum.setText("全部" + evum + "条评论");
        if (designComAdapter.getData().isEmpty()) {
            setNoComment();
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, "删除成功");
        // Posted after the local count drops. onrefresh in this sheet ignores "delete", so only
        // other subscribers act on it.
        EventBus.getDefault().post(new CommentEvent("delete"));
    }

    @Override
    public void onDeleteEvaluError(String error) {
        // The row was taken out at once, so the list is loaded again from page 1.
        page = 1;
        airportModel.getAllViewEvalu(page, point_id, this);
        ToastUtils.showToast(SampleApplicationLike.mInstance, error);
    }

    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_comment);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        // Only "success" reloads. The null check covers an event that arrives before the model
        // exists.
        if ("success".equals(event.getMsg()) && airportModel != null) {
            // Where the new comment lands is the server's, so the list starts again from page 1.
            page = 1;
            // The count goes up by one locally before the reload, without waiting for the server's
            // figure.
            evum++;
            evaluTvNum.setText("全部" + evum + "条评论");
            airportModel.getAllViewEvalu(page, point_id, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is the counterpart of the registration in onCreateView; after it, no CommentEvent
        // reaches the sheet.
        EventBus.getDefault().unregister(this);
    }
}
