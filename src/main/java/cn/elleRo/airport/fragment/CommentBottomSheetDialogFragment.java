/*
 * Shows a bottom sheet that lists the comments on one work, loaded page by page from
 * AirportModel.comment, under a header with the comment count. onViewCreated builds the adapter
 * and its empty view, then initView reads the arguments and requests page 1; the model answers
 * through onComment, onError or onNoData, which act on whether page is 1 or a later page. New
 * comments are written in CommentDialogFragment, which posts a CommentEvent "success" over
 * EventBus, and onrefresh then raises the local count and reloads page 1. A delete removes the row
 * at once and asks the model to delete it; onSuc lowers the count and onDeleteView reloads. The
 * fragment is registered on EventBus from onCreateView until onDestroy, and it dims the host
 * activity's window while its view exists.
 */
package cn.elleRo.airport.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.airport.adapter.CommentAdapter;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.EvaluResult;
import cn.elleRo.airport.view.DeleteEvalueView;
import cn.elleRo.airport.view.EvaluView;
import cn.elleRo.common.CommonDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements EvaluView, DeleteEvalueView {
    CommentAdapter commentAdapter;
    private String work_id;
    /**
     * Page last requested. Load more raises it before the request, onError on a later page lowers
     * it again, and a reload after a new comment or a delete sets it back to 1.
     */
    private int page = 1;
    private String name;

    TextView evaluTvNum;
    RecyclerView rv;

    private String evalu_num;
    AirportModel airportModel;
    private String p_id;

    private TextView textView;
    /**
     * Count shown in the header. It is seeded from the evalu_num argument and then kept locally:
     * plus one per successful new comment, minus one per successful delete, never re-read from the
     * server.
     */
    private int evum = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // Dims the host activity's window to half opacity; onDestroyView sets it back to 1.
        backgroundAlpha(0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus throws if an object registers twice, and the registration lasts until
        // onDestroy, so a second onCreateView for the same fragment must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View contentView = inflater.inflate(R.layout.dialog_comment, container, false);
        // The sheet is two thirds of the screen height, e.g. 1920 px gives 1280 px.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 2 / 3));
        // Fills evaluTvNum and rv through the generated ViewInjector; onDestroyView clears them
        // again with ButterKnife.reset.
        ButterKnife.inject(this, contentView);
        return contentView;
    }

    /**
     * Runs on first display. It reads the arguments and sets the header and the count from
     * evalu_num.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            work_id = bundle.getString("work_id");
            evalu_num = bundle.getString("evalu_num");
        }
        airportModel = new AirportModel();
        // airportModel is created here and also used by the load-more listener, so initView has to
        // run before any load more can fire.
        airportModel.comment(page, work_id, this);
        evaluTvNum.setText("全部" + evalu_num + "条评论");
        if (evalu_num != null) {
            // parseInt throws on a value that is not a decimal integer, so evalu_num has to be a
            // plain number string.
            evum = Integer.parseInt(evalu_num);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This local rv is the same view that ButterKnife bound to the field.
        RecyclerView rv = view.findViewById(R.id.rv);
        initAdapter(rv);
        // Opens the writer for a new top-level comment: reply_evalu_id "0" and an empty name, so
        // the writer shows the "添加评论" hint. The arguments are set after show(); the show
        // transaction is committed asynchronously, so they are in place when onCreateDialog reads
        // them.
        view.findViewById(R.id.comment_ll).setOnClickListener(view1 -> {
            CommentDialogFragment fragment = new CommentDialogFragment();
            fragment.show(getActivity().getFragmentManager(), "CommentDialogFragment");
            Bundle args = new Bundle();
            args.putString("work_id", work_id);
            args.putString("reply_evalu_id", "0");
            args.putString("name", "");
            args.putString("type", "work");
            fragment.setArguments(args);
        });

        initView();
    }

    /**
     * Builds the empty view, a centred grey label in a white RelativeLayout that fills the list;
     * setNoComment later puts the no-comment icon on that label.
     */
    private void initAdapter(RecyclerView rv) {
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.parseColor("#b8b8b8"));
        textView.setTextSize(12);
        RelativeLayout.LayoutParams textLayoutPs = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutPs.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(textLayoutPs);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout vg = new RelativeLayout(getContext());
        vg.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        vg.setBackgroundColor(Color.WHITE);
        vg.addView(textView);

        commentAdapter = new CommentAdapter(0);
        commentAdapter.setEnableLoadMore(true);
        rv.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        commentAdapter.setEmptyView(vg);
        rv.setAdapter(commentAdapter);

        // Raises page before asking for it, so with pages 1 and 2 shown the next request is page
        // 3; onError undoes the rise if that request fails.
        commentAdapter.setOnLoadMoreListener(() -> {
            page++;
            airportModel.comment(page, work_id, CommentBottomSheetDialogFragment.this);

        });
        // The clicked item's evalu_id and name are kept in p_id and name, and the reply branch
        // passes them to the writer.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EvaluResult.DataBean item = commentAdapter.getItem(position);
            p_id = item.getEvalu_id();
            name = item.getName();
            boolean isMyself = item.isIs_myself();
            switch (view.getId()) {
                case R.id.evalu_img_head:
                    Intent in = new Intent(SampleApplicationLike.mInstance, OtherNewUserActivity.class);
                    in.putExtra("uid", item.getUid());
                    in.putExtra("type", item.getUser_type());
                    startActivity(in);
                    // The sheet is closed once the user profile screen has been started.
                    dismiss();
                    break;
                case R.id.evalu_tv_delete:
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row leaves the list before the server confirms; onDeleteView
                            // then reloads page 1.
                            commentAdapter.remove(position);

                            airportModel.deleteEvalu(item.getEvalu_id(), CommentBottomSheetDialogFragment.this);
                            dialog.dismiss();
                        }
                    });
                    dialog.deleteEvalu();
                    break;
                case R.id.rl_content:
                    // 自己的评论不能回复
                    if (!isMyself) {
                        CommentDialogFragment fragment = new CommentDialogFragment();
                        fragment.show(getActivity().getFragmentManager(), "CommentDialogFragment");
                        Bundle args = new Bundle();
                        args.putString("work_id", work_id);
                        // A reply carries the clicked comment's evalu_id and the author's name,
                        // which the writer turns into the "回复" + name hint.
                        args.putString("reply_evalu_id", p_id);
                        args.putString("name", name);
                        args.putString("type", "work");
                        fragment.setArguments(args);
                    }

                    break;
            }

        });
    }

    /**
     * Holds the last page that onComment received.
     */
    List<EvaluResult.DataBean> data;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // SOFT_INPUT_ADJUST_NOTHING stops the keyboard from resizing or panning the sheet's
        // window.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);

        return dialog;
    }

    public static int getScreenHeight(Context activity) {
        // Height in pixels of the default display, used to size the sheet.
        return ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    @Override
    public void onComment(EvaluResult result) {
        data = result.getData();
        if (page == 1) {
            commentAdapter.setNewData(data);
            // A null first page clears the list but leaves load more on.
            if (data != null && data.size() < 10) { //第一页不足一页，结束加载更多
                commentAdapter.loadMoreEnd();
            }
        } else {
            commentAdapter.addData(data);
            commentAdapter.loadMoreComplete();

        }

    }

    @Override
    public void onError(String error) {
        // A failure on the first page shows zero comments and the empty-state icon.
        if (page > 1) {
            // Rolls the page back so the retry asks for the same page: a failed page 3 sets page
            // to 2, and the next load more asks for 3 again.
            page--;
            commentAdapter.loadMoreFail();
        } else {
            evaluTvNum.setText("全部0条评论");
            setNoComment();
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, error);

    }

    @Override
    public void onNoData(String msg) {
        if (page == 1) {
            evaluTvNum.setText("全部0条评论");
            commentAdapter.setNewData(null);
            setNoComment();
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.no_more_data));
            commentAdapter.loadMoreEnd();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the views bound in onCreateView and restores the window dimmed in onCreate.
        ButterKnife.reset(this);
        backgroundAlpha(1f);
    }

    /**
     * Puts the no-comment icon above the empty label and clears its text.
     */
    private void setNoComment() {
        Drawable drawable = getResources().getDrawable(R.drawable.no_comment);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        textView.setText("");
    }

    /**
     * Runs on the main thread because it changes views. It acts only on "success", so the "delete"
     * event this fragment posts itself in onSuc is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onrefresh(CommentEvent event) {
        if ("success".equals(event.getMsg())) {
            page = 1;

            // The count is raised locally, e.g. 5 becomes 6, while page 1 is fetched again to show
            // the new comment.
            evum++;
            evaluTvNum.setText("全部" + (evum) + "条评论");
            airportModel.comment(page, work_id, CommentBottomSheetDialogFragment.this);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Lowers the local count after a delete, e.g. 6 becomes 5, and posts a "delete" CommentEvent
     * for other subscribers.
     */
    @Override
    public void onSuc(String msg) {
        evum--;
        evaluTvNum.setText("全部" + (evum) + "条评论");
        ToastUtils.showToast(getContext(), "删除成功");
        EventBus.getDefault().post(new CommentEvent("delete"));

    }

    @Override
    public void onDeleteView(String msg) {
        // The row was taken out at once, so the list is loaded again from page 1.
        page = 1;
        airportModel.comment(page, work_id, this);
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * Sets the alpha of the host activity's window, not the sheet's: 0.5 while the sheet's view
     * exists, 1 afterwards. getActivity() must not be null when this is called.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //1.0完全不透明，0.0完全透明
        getActivity().getWindow().setAttributes(lp);
    }
}
