/*
 * Bottom dialog for entering a new label of at most 8 characters, sent to
 * MutualConcernModel.addLabel when confirm is tapped. onCreateDialog reads the arguments, lays out
 * the window, wires both buttons and the length limit, opens the keyboard and creates the model.
 * The model reports back through onAddLabelSuc, which posts a UserLabelEvent on the default
 * EventBus and closes the dialog, or through onAddLabelEr, which only shows the message.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.event.UserLabelEvent;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.AddLabelResult;
import cn.elleRo.airport.view.AddLabelView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LabelEditFragment extends DialogFragment implements View.OnClickListener, AddLabelView {
    private Dialog mDialog;
    private String uid;
    private String type;
    private EditText tvContent;
    private InputMethodManager inputMethodManager;
    private MutualConcernModel mutualConcernModel;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getString("uid");
            type = bundle.getString("type");
        }
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        mDialog.setContentView(R.layout.layout_input);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        // Anchors the window to the bottom edge at full screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.tvConfirm);
        tvContent = (EditText) mDialog.findViewById(R.id.tvContent);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Lets a label wrap onto several lines instead of scrolling sideways.
        tvContent.setSingleLine(false);
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text longer than 8 characters is cut to its first 8. For example, pasting 10
                // keeps 8 with the cursor at the end. The setText call re-enters this listener
                // with length 8, so it stops there.
                if (charSequence.length() > 8) {
                    tvContent.setText(charSequence.toString().substring(0, 8));
                    tvContent.setSelection(8);
                    ToastUtils.showToast(SampleApplicationLike.mInstance, "标签不能超过8个字哦");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvContent.setHint("最多输入8个字符");
        // Focuses the field and opens the keyboard after a short delay.
        setSoftKeyboard();
        mutualConcernModel = new MutualConcernModel();
        return mDialog;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel://关闭
                // Hands the dialog to onDismiss, which only calls the superclass version.
                onDismiss(mDialog);
                break;
            case R.id.tvConfirm://确认
                gotoConfirm();
                break;
        }
    }

    private void gotoConfirm() {
        // Sends the text exactly as typed, with no trimming or empty check here. The result comes
        // back through the AddLabelView callbacks.
        mutualConcernModel.addLabel(tvContent.getText().toString(), LabelEditFragment.this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public void onAddLabelSuc(AddLabelResult addLabelResult) {
        // Posts the event before closing, so subscribers learn of the new label.
        EventBus.getDefault().post(new UserLabelEvent());
        ToastUtils.showToast(SampleApplicationLike.mInstance, "添加成功");
        dismiss();
    }

    @Override
    public void onAddLabelEr(String msg) {
        // The dialog stays open, so the text can be edited and sent again.
        ToastUtils.showToast(SampleApplicationLike.mInstance, msg);
    }

    private void setSoftKeyboard() {
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        // The timer fires once after 110 ms on its own background thread. It cancels itself first
        // so that thread ends after this run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Context context = getActivity();
                // Returns when the fragment is no longer attached, because getActivity is then
                // null.
                if (context == null) {
                    return;
                }
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Toggles the soft keyboard, which opens it when it is not already showing.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 110);
    }
}
