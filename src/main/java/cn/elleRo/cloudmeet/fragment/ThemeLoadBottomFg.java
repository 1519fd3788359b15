/*
 * Shows a meeting's files in a bottom sheet half the screen tall, with pull-to-refresh, paged
 * loading and an optional button that opens FastBoardFileActivity for the meeting and closes the
 * sheet. While the sheet exists it dims the host activity's window to half alpha, and
 * onDestroyView restores full alpha. onViewCreated reads meetId and isShow, wires the refresh
 * layout and adapter and requests page 1; onResume then refreshes from page 1 as well. Every
 * request goes through CloudMeetModel.getMeetfile, and the GetMeetFileView callbacks stop the
 * refresh spinner and use the shared page counter to choose between replacing and appending.
 */
package cn.elleRo.cloudmeet.fragment;

import android.annotation.SuppressLint;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.adapter.BoardFileAp;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.GetMeetingFileResult;
import cn.elleRo.cloudmeet.view.GetMeetFileView;
import cn.elleRo.cloudmeet.whiteboard.FastBoardFileActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public class ThemeLoadBottomFg extends BottomSheetDialogFragment implements SwipeRefreshLayout.OnRefreshListener, GetMeetFileView {
    /**
     * List and refresh layout are looked up in onViewCreated; the callbacks check swp for null
     * before stopping its spinner.
     */
    RecyclerView ry;
    SwipeRefreshLayout swp;
    BasePopupView popupView;

    private int page = 1;
    private CloudMeetModel cloudMeetModel;
    private String meetId;
    /**
     * 1 makes the rltt area visible; any other value leaves it invisible while it still takes its
     * space.
     */
    private int isShow = 0;//是否显示添加按钮
    private BoardFileAp boardFileAp;
    private TextView textView; //空视图
    private int delpos;

    /**
     * Sets the alpha of the host activity's window, 0.5 to dim it and 1 to restore it; it needs
     * the fragment attached, since the window comes from getActivity().
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the bottom-sheet theme, set here so it applies when the dialog is
        // created.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);

        backgroundAlpha(0.5f);
    }

    TextView tv_up_img;
    RelativeLayout rltt;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_uplod_meet_img, container, false);
        // Fixes the sheet at half the screen height; a 1920-pixel display gives 1920 * 1 / 2 = 960
        // pixels.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 1 / 2));
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            meetId = arguments.getString("meetId");
            isShow = arguments.getInt("isShow");
        }
        ry = view.findViewById(R.id.ry);
        swp = view.findViewById(R.id.swp);
        swp.setOnRefreshListener(this);
        tv_up_img = view.findViewById(R.id.tv_up_img);
        rltt = view.findViewById(R.id.rltt);
        // initAdapter uses ry, so it must run after the lookup above.
        initAdapter();
        if (isShow == 1) {
            rltt.setVisibility(View.VISIBLE);
        } else {
            rltt.setVisibility(View.INVISIBLE);
        }
        cloudMeetModel = new CloudMeetModel();
        // First request for page 1; the result comes back through this fragment's GetMeetFileView
        // methods.
        cloudMeetModel.getMeetfile(page, meetId, this);

        tv_up_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FastBoardFileActivity for this meeting and closes the sheet behind it.
                Intent intent = new Intent(getContext(), FastBoardFileActivity.class);
                intent.putExtra("meet_id", meetId);
                startActivity(intent);

                dismiss();
            }
        });
    }

    private void initAdapter() {
        // Builds the empty view with the application context: a white full-size RelativeLayout
        // with a grey 12sp text view centred in it.
        textView = new TextView(SampleApplicationLike.mInstance);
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
        RelativeLayout emptyView = new RelativeLayout(SampleApplicationLike.mInstance);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setBackgroundColor(Color.WHITE);
        emptyView.addView(textView);
        ry.setLayoutManager(new LinearLayoutManager(getContext()));
        boardFileAp = new BoardFileAp(0);
        boardFileAp.setEmptyView(emptyView);
        boardFileAp.setEnableLoadMore(true);
        ry.setAdapter(boardFileAp);
        boardFileAp.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raises page before the request; errorGetMeetFile steps it back if that page
                // fails, so a retry asks for the same page.
                page++;
                cloudMeetModel.getMeetfile(page, meetId, ThemeLoadBottomFg.this);
            }
        });
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Keeps the bottom-sheet dialog from the superclass, lets a tap outside close it, stops
        // the keyboard from resizing the window and sets the bottom slide animation.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Undoes the dimming set in onCreate once the view is gone.
        backgroundAlpha(1f);
    }

    /**
     * Resets page to 1 before asking for the first page, so sucGetMeetFile replaces the list
     * instead of appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        cloudMeetModel.getMeetfile(1, meetId, this);
    }

    /**
     * Puts the no_datas_pg drawable above the empty text view and clears its text, so only the
     * picture shows.
     */
    private void setNoComment() {
        Drawable dra = getResources().getDrawable(R.drawable.no_datas_pg);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, dra, null, null);
        textView.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so the list is requested afresh
        // whenever it comes back into view.
        onRefresh();
    }

    List<GetMeetingFileResult.DataBean> data;
    @Override
    public void sucGetMeetFile(GetMeetingFileResult rlt_data_result) {
        if (swp != null)
            swp.setRefreshing(false);

        data = rlt_data_result.getData();
        if (page == 1) {
            boardFileAp.setNewData(data);
            if (data != null && data.size() < 10)
                boardFileAp.loadMoreEnd();
        } else {
            boardFileAp.addData(data);
            boardFileAp.loadMoreComplete();
        }
    }



    @Override
    public void errorGetMeetFile(String rlt_msg) {
        if (swp != null)
            swp.setRefreshing(false);
        if (page > 1) {
            page--;
            boardFileAp.loadMoreFail();
        }
    }

    @Override
    public void noGetMeetFile() {
        if (swp != null)
            swp.setRefreshing(false);
        if (page == 1) {
            setNoComment();
            boardFileAp.setNewData(null);
        } else {
            boardFileAp.loadMoreEnd();
        }
    }
}
