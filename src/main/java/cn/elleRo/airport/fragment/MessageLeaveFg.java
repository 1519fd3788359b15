/*
 * Bottom sheet for writing a message of up to 300 characters to the user given by to_uid and
 * to_type; tapping the send view passes it to AirportModel.leaveMessage. While the sheet exists,
 * the host activity window is dimmed to half opacity from onCreate and restored to full in
 * onDestroyView. The model answers through sucMessageLeave, which closes the sheet, or
 * erMessageLeave, which leaves it open with the message shown.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.MessageLeaveResult;
import cn.elleRo.airport.view.MessageLeaveView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MessageLeaveFg extends BottomSheetDialogFragment implements MessageLeaveView {


    private String to_uid;
    private String to_type;
    private TextView img_comment;
    private EditText tv_comment;
    private AirportModel airportModel;

    /**
     * Changes the alpha of the whole host activity window, from 0.0 (transparent) to 1.0 (opaque).
     * It needs an attached activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        backgroundAlpha(0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.message_leave_layout, container, false);
        // Fixes the root height at half the screen in integer arithmetic: a 1920 px screen gives
        // 960, and 1921 also gives 960.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()) * 1 / 2));
        // This binding is undone by ButterKnife.reset in onDestroyView.
        ButterKnife.inject(this, inflate);
        return inflate;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        airportModel = new AirportModel();
        tv_comment = view.findViewById(R.id.tv_comment);
        img_comment = view.findViewById(R.id.img_comment);
        Bundle arguments = getArguments();
        if (arguments != null) {
            to_uid = arguments.getString("to_uid");
            to_type = arguments.getString("to_type");
        }
        tv_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Input beyond 300 characters is cut to the first 300 with the cursor at the end.
                // The re-entry caused by setText sees exactly 300 and does nothing.
                if (s.length() > 300) {
                    tv_comment.setText(s.toString().substring(0, 300));
                    tv_comment.setSelection(300);
                    ToastUtils.showToast(getContext(), "不要超过300个字哦");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        img_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text as typed; to_uid and to_type stay null when no arguments were
                // given.
                airportModel.leaveMessage(to_uid, to_type, tv_comment.getText().toString(), MessageLeaveFg.this);
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // Keeps the window from resizing or panning when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    // get Screen Height
    public static int getScreenHeight(Context context) {
        // Returns the default display's height in pixels, taken from the context's window service.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        backgroundAlpha(1f);

    }

    @Override
    public void sucMessageLeave(MessageLeaveResult messageLeaveResult) {
        ToastUtils.showToast(getContext(), "留言发布成功");
        dismiss();
    }

    @Override
    public void erMessageLeave(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }
}
