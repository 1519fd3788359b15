/*
 * Shows a paged list of a meeting's users in a bottom sheet two thirds of the screen tall, where a
 * user can be invited or their profile opened. onViewCreated reads the meeting id and invite mode
 * from the arguments, sends the first page request through CloudMeetModel with this fragment as
 * the MeetUserView, and builds the list with a hand-made empty view. The page field is shared by
 * the load-more listener and the callbacks onSucMeetUser, onErrorMeetUser and onNo. It is raised
 * before each further request and lowered again when that page fails, and the callbacks use it to
 * tell a first load from an appended page.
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

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.activity.OtherNewUserActivity;
import cn.elleRo.cloudmeet.InviteUserEvent;
import cn.elleRo.cloudmeet.adapter.MeetUserAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetUserResult;
import cn.elleRo.cloudmeet.view.MeetUserView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetUserFg extends BottomSheetDialogFragment implements MeetUserView {
    /**
     * Page sent with the next request; the callbacks treat 1 as a fresh list and anything higher
     * as a page to append.
     */
    private int page = 1;
    private CloudMeetModel cloudMeetModel;
    /**
     * Meeting whose users are listed; stays an empty string when the fragment has no arguments.
     */
    private String meetId = "";
    /**
     * Mode read from the arguments and passed to the adapter; the value 2 switches the header to
     * the invite-to-mic title.
     */
    private int invite = 0;
    /**
     * Sits inside the adapter's empty view; setNoComment puts the no-data picture on it.
     */
    private TextView textView; //空视图

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the bottom-sheet theme here because setStyle only takes effect before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Height of the default display in pixels, used to size the sheet as a fraction of the screen.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            meetId = arguments.getString("meetId");
            invite = arguments.getInt("invite");
        }
        cloudMeetModel = new CloudMeetModel();
        // Asks for page 1 at once; the answer comes back through this fragment's MeetUserView
        // methods.
        cloudMeetModel.meetUserList(meetId, page, this);

        RecyclerView rv = view.findViewById(R.id.rv);
        TextView evaluTvNum = view.findViewById(R.id.evalu_tv_num);
        if (invite == 2) {
            evaluTvNum.setText(getString(R.string.meet_invite_mic));
        } else {
            evaluTvNum.setText(getString(R.string.meet_current_online));
        }

        // Builds the empty view by hand: a white full-size RelativeLayout with a grey 12sp text
        // view centred in it, which the adapter shows while the list has no items.
        textView = new TextView(getContext());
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
        RelativeLayout emptyView = new RelativeLayout(getContext());
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setBackgroundColor(Color.WHITE);
        emptyView.addView(textView);
        // Load more starts enabled; the callbacks end it when a first page is short or when no
        // more data comes back.
        meetUserAdapter = new MeetUserAdapter(0);
        meetUserAdapter.setEnableLoadMore(true);
        meetUserAdapter.setInvite(invite);
        rv.setLayoutManager(new LinearLayoutManager(SampleApplicationLike.mInstance));
        meetUserAdapter.setEmptyView(emptyView);
        rv.setAdapter(meetUserAdapter);
        // Raises page before asking for it; onErrorMeetUser lowers it again on failure, so a retry
        // asks for the same page.
        meetUserAdapter.setOnLoadMoreListener(() -> {
            page++;
            cloudMeetModel.meetUserList(meetId, page, this);

        });
        // The invite button posts an InviteUserEvent with the row's uid and closes the sheet; the
        // head picture opens that user's profile screen with extras marking that it was opened
        // from a meeting.
        meetUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final MeetUserResult.DataBean item = meetUserAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_invite:
                        EventBus.getDefault().post(new InviteUserEvent(item.getUid()));
                        dismiss();
                        break;
                    case R.id.iv_head: {
                        Intent intent = new Intent(getContext(), OtherNewUserActivity.class);
                        intent.putExtra("uid", item.getUid());
                        intent.putExtra("type", "1");
                        intent.putExtra("meet", 1);
                        intent.putExtra("meetTj", 2);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });


    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Keeps the bottom-sheet dialog from the superclass, lets a tap outside close it, stops
        // the soft keyboard from resizing the window and sets the bottom slide animation.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.meet_cate_fg, container, false);
        // Fixes the sheet at two thirds of the screen height; a 1920-pixel display gives 1920 * 2
        // / 3 = 1280 pixels.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 2 / 3));
        // Binds annotated views to this fragment; ButterKnife.reset in onDestroyView releases
        // them.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private MeetUserAdapter meetUserAdapter;
    private List<MeetUserResult.DataBean> data;

    /**
     * Page 1 replaces the list, and a first page under 10 items (say 7) ends load more at once,
     * treating it as the whole list; a later page is appended and its load-more footer is reset
     * for the next request.
     */
    @Override
    public void onSucMeetUser(MeetUserResult result) {

        data = result.getData();
        if (page == 1) {
            meetUserAdapter.setNewData(data);
            if (data != null && data.size() < 10)
                meetUserAdapter.loadMoreEnd();
        } else {
            meetUserAdapter.addData(data);
            meetUserAdapter.loadMoreComplete();
        }
    }

    /**
     * Shows the no-data picture and the error text; for a later page it also steps page back, e.g.
     * from 3 to 2, and marks that load as failed.
     */
    @Override
    public void onErrorMeetUser(String rlt_msg) {
        setNoComment();
        if (page > 1) {
            page--;
            meetUserAdapter.loadMoreFail();
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, rlt_msg);
    }

    /**
     * With no data on page 1 the list is cleared so the empty view with its picture shows; on a
     * later page a toast tells the user and load more ends.
     */
    @Override
    public void onNo() {
        if (page == 1) {
            meetUserAdapter.setNewData(null);
            setNoComment();
        } else {
            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.more_hundred));
            meetUserAdapter.loadMoreEnd();
        }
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

    /**
     * Releases the ButterKnife bindings made in onCreateView.
     */
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onLogin() {

    }

}
