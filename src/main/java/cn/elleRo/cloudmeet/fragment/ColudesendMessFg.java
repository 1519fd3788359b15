/*
 * Shows a bottom-anchored, full-width input dialog where the user types a message of at most 300
 * characters and taps send. The send tap posts the trimmed text as a CloudMessEvent on the default
 * EventBus and dismisses the dialog, so whichever subscriber handles that event does the actual
 * sending. onCreateDialog builds the views first and only then calls setSoftKeyboard, which
 * focuses the field and opens the keyboard about 110 ms later from a one-shot Timer.
 */
package cn.elleRo.cloudmeet.fragment;

import android.app.Dialog;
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

import androidx.fragment.app.DialogFragment;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.cloudmeet.CloudMessEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ColudesendMessFg extends DialogFragment implements View.OnClickListener {
    private EditText commentEditText;
    private InputMethodManager inputMethodManager;
    private String name = "";

    @Override
    public void onClick(View v) {
        // Only the send view is wired to this listener. Nothing checks for empty input, so blank
        // or whitespace-only text is posted as an empty string.
        if (v.getId() == R.id.img_comment) {
            String content = commentEditText.getText().toString().trim();
            EventBus.getDefault().post(new CloudMessEvent(content));
            dismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            name = bundle.getString("name");

        }
        Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.comment_dialog);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        // Pins the dialog window to the bottom of the screen and stretches it to the screen width,
        // on top of what the BottomDialog style sets.
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);


        commentEditText = bottomDialog.findViewById(R.id.tv_comment);
        TextView sendCommentButton = bottomDialog.findViewById(R.id.img_comment);
        sendCommentButton.setOnClickListener(this);

        // Must come after the findViewById above, because setSoftKeyboard focuses commentEditText.
        setSoftKeyboard();

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting text that brings the field to 305 characters resets it to the
                // first 300, puts the cursor at 300 (the end) and shows a toast. That setText
                // fires this watcher again with length 300, which is not over the limit, so it
                // does not loop.
                if (s.length() > 300) {
                    commentEditText.setText(s.toString().substring(0, 300));
                    commentEditText.setSelection(300);
                    ToastUtils.showToast(SampleApplicationLike.mInstance, "内容不要超过300个字哦");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return bottomDialog;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * 设置软键盘
     */
    private void setSoftKeyboard() {
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // One-shot timer: run cancels it first, so the timer's thread ends after this single call.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                // The fragment may have been detached during the 110 ms wait, in which case
                // getActivity is null and the keyboard is left alone.
                Context context = getActivity();
                if (context == null) {
                    return;
                }
                inputMethodManager =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 110);

    }
}
