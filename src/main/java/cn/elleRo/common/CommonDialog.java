package cn.elleRo.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.elleRo.R;

/**
 * The app's confirm dialog: a message with a cancel and a confirm button. Each named show method
 * sets its own message and button words and shows the dialog. A button with a listener only calls
 * it (the caller closes the dialog, e.g. after the server answers); a button without one closes
 * the dialog.
 */
public class CommonDialog extends Dialog {

    private final TextView tvMessage;
    private final TextView btnCancel;
    private final TextView btnConfirm;
    private View.OnClickListener onConfirmListener;
    private View.OnClickListener onCancelListener;

    public CommonDialog(Context context) {
        super(context, R.style.SelectDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.infra_dialog_common);
        tvMessage = findViewById(R.id.infra_common_message);
        btnCancel = findViewById(R.id.infra_common_cancel);
        btnConfirm = findViewById(R.id.infra_common_confirm);
        btnConfirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            } else {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (onCancelListener != null) {
                onCancelListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }

    public CommonDialog setOnConfirmListener(View.OnClickListener listener) {
        onConfirmListener = listener;
        return this;
    }

    public CommonDialog setOnCancelListener(View.OnClickListener listener) {
        onCancelListener = listener;
        return this;
    }

    private void show(int message, int cancel, int confirm) {
        tvMessage.setText(message);
        btnCancel.setText(cancel);
        btnConfirm.setText(confirm);
        show();
    }

    /** Apply to become the company's administrator. */
    public void applicationUser() {
        show(R.string.infra_dialog_application_user, R.string.infra_dialog_cancel, R.string.infra_dialog_apply);
    }

    /** Leave the company. */
    public void logoutCom() {
        show(R.string.infra_dialog_logout_com, R.string.infra_dialog_cancel, R.string.infra_dialog_leave);
    }

    /** Delete a work-experience entry. */
    public void deleteWork() {
        show(R.string.infra_dialog_delete_work, R.string.infra_dialog_cancel, R.string.infra_dialog_delete);
    }

    /** Stop following a user. */
    public void attention() {
        show(R.string.infra_dialog_attention, R.string.infra_dialog_cancel, R.string.infra_dialog_unfollow);
    }

    /** Publish the edited article. */
    public void submit() {
        show(R.string.infra_dialog_submit, R.string.infra_dialog_cancel, R.string.infra_dialog_publish);
    }

    /** Save the edited article as a draft; cancel leaves without saving. */
    public void saveH5() {
        show(R.string.infra_dialog_save_h5, R.string.infra_dialog_not_save, R.string.infra_dialog_save);
    }

    /** Subscriptions are not open yet; confirm goes to open them. */
    public void opnesub() {
        show(R.string.infra_dialog_open_sub, R.string.infra_dialog_cancel, R.string.infra_dialog_go_open);
    }

    /** Cancel a subscription. */
    public void cancelProSub() {
        show(R.string.infra_dialog_cancel_sub, R.string.infra_dialog_think_again, R.string.infra_dialog_unsubscribe);
    }

    /** Delete a comment. */
    public void deleteEvalu() {
        show(R.string.infra_dialog_delete_evalu, R.string.infra_dialog_cancel, R.string.infra_dialog_delete);
    }

    /** Remove a member from the cooperation. */
    public void tiZouCoor() {
        show(R.string.infra_dialog_ti_zou_coor, R.string.infra_dialog_cancel, R.string.infra_dialog_remove);
    }

    /** Sign out. */
    public void showLogout() {
        show(R.string.infra_dialog_logout, R.string.infra_dialog_cancel, R.string.infra_dialog_sign_out);
    }

    /** Clear the cache. */
    public void showClearCache() {
        show(R.string.infra_dialog_clear_cache, R.string.infra_dialog_cancel, R.string.infra_dialog_clear);
    }

    /** Delete the account for good. */
    public void LogoutC() {
        show(R.string.infra_dialog_logout_c, R.string.infra_dialog_cancel, R.string.infra_dialog_deregister);
    }

    /** Delete an insight article. */
    public void deledesign() {
        show(R.string.infra_dialog_delete_design, R.string.infra_dialog_cancel, R.string.infra_dialog_delete);
    }

    /** Delete a cooperation. */
    public void deletermination() {
        show(R.string.infra_dialog_delete_coor, R.string.infra_dialog_cancel, R.string.infra_dialog_delete);
    }

    /** Company profile incomplete; cancel goes to complete it, confirm closes. */
    public void comprompt() {
        show(R.string.infra_dialog_com_prompt, R.string.infra_dialog_go_complete, R.string.infra_dialog_got_it);
    }

    /** Personal profile incomplete; cancel goes to complete it, confirm closes. */
    public void prompt() {
        show(R.string.infra_dialog_prompt, R.string.infra_dialog_go_complete, R.string.infra_dialog_got_it);
    }
}
