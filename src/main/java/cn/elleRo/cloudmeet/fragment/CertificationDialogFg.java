/*
 * Shows a full-width input dialog anchored to the bottom of the screen that edits one text field.
 * The field is chosen by the "edit" argument code "0" to "5" and prefilled from the "content"
 * argument. onCreateDialog builds the window, wires both buttons, adds a watcher that cuts input
 * to the limit for that code, sets the matching hint and then asks for the soft keyboard. Confirm
 * posts the code and the final text as a CertificEvent on the default EventBus, so a subscriber
 * can tell which field changed by its code. Cancel posts nothing.
 */
package cn.elleRo.cloudmeet.fragment;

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
import cn.elleRo.cloudmeet.CertificEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CertificationDialogFg extends DialogFragment implements View.OnClickListener {
    /**
     * Field code from the "edit" argument: both the length limit and the hint switch on it, and it
     * is sent back unchanged in the event.
     */
    private String edit;
    /**
     * Initial text from the "content" argument. It is set before the watcher is attached, so a
     * prefill longer than the limit is not cut until the next edit.
     */
    private String contant;
    private EditText tvContent;
    private Dialog mDialog;
    private InputMethodManager inputMethodManager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            edit = bundle.getString("edit");
            contant = bundle.getString("content");
        }
        // The layout must contain tvCancel, tvConfirm and tvContent, which are looked up by id
        // below.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.layout_input);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            layoutParams = window.getAttributes();
        }
        // Anchors the window to the bottom edge and stretches it to full screen width.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tvCancel);
        TextView tvConfirm = (TextView) mDialog.findViewById(R.id.tvConfirm);
        tvContent = (EditText) mDialog.findViewById(R.id.tvContent);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvContent.setSingleLine(false);
        tvContent.setText(contant);
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each case cuts the text to its limit, puts the cursor at the end and shows a
                // toast. Calling setText here fires this method again, but the new length equals
                // the limit and is not greater, so it stops after one pass. Example: with code
                // "0", pasting up to 25 characters keeps the first 20 with the cursor at 20. A
                // code outside "0" to "5" has no limit.
                switch (edit) {
                    case "0":
                        if (s.length() > 20) {
                            tvContent.setText(s.toString().substring(0, 20));
                            tvContent.setSelection(20);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.name_more_than));
                        }
                        break;
                    case "1":
                        if (s.length() > 100) {
                            tvContent.setText(s.toString().substring(0, 100));
                            tvContent.setSelection(100);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.pos_more_than));
                        }
                        break;
                    case "2":
                        if (s.length() > 100) {
                            tvContent.setText(s.toString().substring(0, 100));
                            tvContent.setSelection(100);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.com_more_than));
                        }
                        break;
                    case "3":
                        if (s.length() > 50) {
                            tvContent.setText(s.toString().substring(0, 50));
                            tvContent.setSelection(50);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.meet_tt_more_than));
                        }
                        break;
                    case "4":
                        if (s.length() > 500) {
                            tvContent.setText(s.toString().substring(0, 500));
                            tvContent.setSelection(500);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.meet_des_more_than));
                        }
                        break;
                    case "5":
                        if (s.length() > 50) {
                            tvContent.setText(s.toString().substring(0, 50));
                            tvContent.setSelection(50);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, getString(R.string.meet_zy_more_than));
                        }
                        break;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Uses the same codes as the watcher. Each code picks the hint that belongs with the toast
        // used above for that code, and an unknown code leaves no hint.
        switch (edit) {
            case "0":
                tvContent.setHint(getString(R.string.et_name));
                break;
            case "1":
                tvContent.setHint(getString(R.string.et_posname));
                break;
            case "2":
                tvContent.setHint(getString(R.string.et_company));
                break;
            case "3":
                tvContent.setHint(getString(R.string.meet_name));
                break;
            case "4":
                tvContent.setHint(getString(R.string.meet_des));
                break;
            case "5":
                tvContent.setHint(getString(R.string.meet_zy));
                break;
        }
        //弹出软键盘
        setSoftKeyboard();
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // Cancel sends no event and goes through onDismiss instead of dismiss().
                onDismiss(mDialog);
                break;
            case R.id.tvConfirm:
                // The subscriber receives the field code together with the current text, including
                // any text cut by the watcher.
                EventBus.getDefault().post(new CertificEvent(edit, tvContent.getText().toString()));
                dismiss();
                break;
        }
    }

    /**
     * Makes the editor focusable and focuses it first, so the keyboard targets it. The keyboard
     * request then runs once on a Timer thread 110 ms after onCreateDialog has returned, and the
     * timer cancels itself after that single run. toggleSoftInput flips the keyboard state rather
     * than forcing it open.
     */
    private void setSoftKeyboard() {
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputMethodManager = (InputMethodManager) tvContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                timer.cancel();
            }
        }, 110); // take some delay
    }

    /**
     * Only delegates to DialogFragment's own dismiss handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
