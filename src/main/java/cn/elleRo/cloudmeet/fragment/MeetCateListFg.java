/*
 * Shows a bottom sheet of meeting categories and reports the tapped category over EventBus,
 * dimming the host window while the sheet is open. onCreate styles the sheet and dims the
 * activity, and onCreateView sizes the root to two thirds of the screen height. onViewCreated asks
 * CloudMeetModel for the categories and wires a wrapping Flexbox list. The model answers through
 * the MeetCateView callbacks, of which only onSucMeetCate acts, by loading the list; onDestroyView
 * restores full opacity.
 */
package cn.elleRo.cloudmeet.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.MeetCatesEvent;
import cn.elleRo.cloudmeet.adapter.MeetCateAdapter;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetCate;
import cn.elleRo.cloudmeet.view.MeetCateView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MeetCateListFg extends BottomSheetDialogFragment implements MeetCateView {
    private MeetCateAdapter meetCateAdapter;
    private CloudMeetModel cloudMeetModel;

    /**
     * Sets the alpha of the host activity's window, not of the sheet: 0.5 from onCreate dims the
     * screen behind it and 1 from onDestroyView undoes that. requireNonNull throws if the fragment
     * has no activity.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        backgroundAlpha(0.5f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meet_cate_fg, container, false);
        // The root is forced to full width and two thirds of the display height in pixels; integer
        // division rounds down, so a 1920-pixel screen gives 1280.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 2 / 3));
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cloudMeetModel = new CloudMeetModel();
        cloudMeetModel.meetCate(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        // With ROW and FLEX_START, category chips run left to right and wrap onto a new line when
        // a row is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(SampleApplicationLike.mInstance);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //左对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerView.setLayoutManager(flexboxLayoutManager);
        meetCateAdapter = new MeetCateAdapter(0);
        recyclerView.setAdapter(meetCateAdapter);
        meetCateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetCate.DataBean item = meetCateAdapter.getItem(position);
                // Only taps on the tv_cates child of a row count. The chosen name and id go to any
                // MeetCatesEvent subscriber, and dismissing then runs onDestroyView, which
                // restores the background.
                if (view.getId() == R.id.tv_cates) {

                    //发送选中分类事件 MeetCatesEvent
                    EventBus.getDefault().post(new MeetCatesEvent(item.getCate_name(), item.getCate_id()));
                    dismiss();

                }
            }
        });
    }

    public static int getScreenHeight(Context context) {
        return ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getHeight();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside cancels the sheet. SOFT_INPUT_ADJUST_NOTHING stops the window resizing
        // or panning for a keyboard, and DialogBottomAnim sets the enter and exit animation.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //获取window的LayoutParam 对象
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    /**
     * Left empty, as are onErrorMeetCate and onNo, so in those cases the list keeps whatever it
     * last showed.
     */
    @Override
    public void onLogin() {

    }

    @Override
    public void onSucMeetCate(MeetCate meetCate) {

        List<MeetCate.DataBean> dataBeans = meetCate.getData();
        // setNewData replaces the whole list with this response rather than appending to it.
        meetCateAdapter.setNewData(dataBeans);
    }

    @Override
    public void onErrorMeetCate(String err) {

    }

    @Override
    public void onNo() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        backgroundAlpha(1f);
    }
}
