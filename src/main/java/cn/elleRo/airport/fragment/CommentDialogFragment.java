/*
 * Shows a full-width dialog at the bottom of the screen for writing a comment or a reply to one.
 * onCreateDialog reads work_id, reply_evalu_id, name and type from the arguments, builds the
 * window, caps the text at 300 characters and opens the keyboard after a short delay. The send
 * button routes the trimmed text by type to one of three model calls. On success each callback
 * shows a toast, posts CommentEvent "success" over EventBus, which the comment list uses to
 * reload, and closes the dialog; errors only show a toast and leave the dialog open with its text.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.R;
import cn.elleRo.SampleApplicationLike;
import cn.elleRo.airport.event.CommentEvent;
import cn.elleRo.airport.model.AirportModel;
import cn.elleRo.airport.result.ViewReplyEvaluResult;
import cn.elleRo.airport.view.PostViewEvaluView;
import cn.elleRo.cloudmeet.model.CloudMeetModel;
import cn.elleRo.cloudmeet.result.MeetPlResult;
import cn.elleRo.cloudmeet.view.MeetPlView;
import cn.elleRo.notify.view.EmptyView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CommentDialogFragment extends DialogFragment implements
        View.OnClickListener, EmptyView, PostViewEvaluView, MeetPlView {
    private InputMethodManager inputMethodManager;
    private EditText commentEditText;
    private AirportModel airportModel;
    private CloudMeetModel cloudMeetModel;
    /**
     * These defaults hold only when no arguments are set; a bundle overwrites all four fields,
     * with null for any key it lacks.
     */
    private String work_id = null;
    private String reply_evalu_id = "0";
    private String name = "";
    private String type = ""; //work、design 或 meet

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            work_id = bundle.getString("work_id");
            reply_evalu_id = bundle.getString("reply_evalu_id");
            name = bundle.getString("name");
            type = bundle.getString("type");
        }
        // Builds a plain Dialog with the BottomDialog style, no title and the comment_dialog
        // layout.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.comment_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = null;
        if (win != null) {
            params = win.getAttributes();
        }
        // Anchors the window to the bottom edge and stretches it to full width.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        commentEditText = (EditText) dialog.findViewById(R.id.tv_comment);
        TextView commentImageButton = (TextView) dialog.findViewById(R.id.img_comment);
        commentImageButton.setOnClickListener(this);
        // Must come after commentEditText is found, since it focuses that field.
        setSoftKeyboard();

        commentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to its first 300 characters and puts the cursor at the end; the
                // setText call fires this method again with exactly 300, which passes the check,
                // so it does not loop. Pasting 320 characters leaves 300 and shows the toast once.
                if (s.length() > 300) {
                    commentEditText.setText(s.toString().substring(0, 300));
                    commentEditText.setSelection(300);
                    ToastUtils.showToast(SampleApplicationLike.mInstance, "评论不要超过300个字哦");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // An empty or null name means a new comment; otherwise the hint names the person being
        // answered.
        if (TextUtils.isEmpty(name)) {
            commentEditText.setHint("添加评论");
        } else {
            commentEditText.setHint("回复" + name);
        }

        airportModel = new AirportModel();
        cloudMeetModel = new CloudMeetModel();
        return dialog;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_comment:
                // The text is trimmed, so text made only of spaces sends nothing.
                String comment = commentEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    // A type other than the three listed sends nothing. The "meet" branch passes a
                    // fixed "2" and does not use reply_evalu_id.
                    switch (type) {
                        case "work":
                            airportModel.postComment(work_id, comment, reply_evalu_id, this);
                            break;
                        case "design":
                            airportModel.postViewEvalu(work_id, comment, reply_evalu_id, this);

                            break;
                        case "meet":
                            cloudMeetModel.meetpl(work_id, comment, "2", this);
                            break;
                    }

                }
                break;
        }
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
     * Focuses the field, then toggles the keyboard 110 ms later on the Timer's background thread.
     * The task cancels its timer on its first run, so the toggle happens only once;
     * HIDE_NOT_ALWAYS is the flag passed to the toggle.
     */
    private void setSoftKeyboard() {
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                inputMethodManager = (InputMethodManager) commentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 110);
    }

    /**
     * The three success callbacks below do the same: toast, post "success" so
     * CommentBottomSheetDialogFragment raises its count and reloads page 1, and close the dialog.
     */
    @Override
    public void onSuccess(String msg) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "评论成功");
        EventBus.getDefault().post(new CommentEvent("success"));
        dismiss();
    }

    /**
     * On failure the dialog stays open with its text, so the user can send again.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, error);
    }

    @Override
    public void onPostEvaluSuccess(ViewReplyEvaluResult result) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "评论成功");
        EventBus.getDefault().post(new CommentEvent("success"));
        dismiss();

    }

    @Override
    public void onPostEvaluError(String error) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, error);
    }

    @Override
    public void onSucPlMeet(MeetPlResult result) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "评论成功");
        EventBus.getDefault().post(new CommentEvent("success"));
        dismiss();
    }

    @Override
    public void onErPlMeet(String error) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, error);
    }
}
