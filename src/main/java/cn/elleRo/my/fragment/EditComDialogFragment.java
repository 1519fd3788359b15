/*
 * Bottom dialog that edits one company field, chosen by the "edit" argument and prefilled from the
 * "contant" argument. onCreateDialog builds the view, caps the name and short-name lengths as the
 * user types, sets a hint for the field, and schedules the soft keyboard to appear. Confirm maps
 * the field to a numeric code and passes the trimmed text to MainPresenter.upCompany, with this
 * fragment as the callback view. A success callback hides the keyboard, shows a toast, dismisses
 * and posts EditContantEvent; onError only shows a toast and dismisses. onCreateDialog must run
 * first, because it creates tvContent and mainPresenter, which the click handlers use.
 */
package cn.elleRo.my.fragment;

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
import cn.elleRo.main.presenter.MainPresenter;
import cn.elleRo.main.result.EditCompanyResult;
import cn.elleRo.main.view.EditComView;
import cn.elleRo.my.event.EditContantEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : EditComDialogFragment
 * 编辑公司信息
 */
public class EditComDialogFragment extends DialogFragment implements View.OnClickListener, EditComView {
    /**
     * edit selects the field ("0", "1", "2", "9" or "10"); contant is the starting text. Both are
     * read once from the fragment arguments.
     */
    private String edit, contant;
    private EditText tvContent;
    private Dialog mDialog;
    /**
     * Assigned only by the delayed keyboard task in setSoftKeyboard; onSuccess and onEditSuccess
     * read it later.
     */
    private InputMethodManager inputMethodManager;
    private MainPresenter mainPresenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle extras = getArguments();
        if (extras != null) {
            edit = extras.getString("edit");
            contant = extras.getString("contant");
        }
        // Untitled dialog in the BottomDialog style; a touch outside it cancels it.
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.layout_input);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            lp = window.getAttributes();
        }
        // Anchors the window to the bottom edge at full screen width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        TextView tvConfirm = mDialog.findViewById(R.id.tvConfirm);
        TextView tvCancel = mDialog.findViewById(R.id.tvCancel);
        tvContent = mDialog.findViewById(R.id.tvContent);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvContent.setSingleLine(false);
        tvContent.setText(contant);
        // Maps the edit string to a local index: "9" becomes 3 and "10" becomes 4, and any other
        // value stays -1, which applies no length cap.
        int intType = -1;
        switch (edit) {
            case "0":
                intType = 0;
                break;
            case "1":
                intType = 1;
                break;
            case "2":
                intType = 2;
                break;
            case "9":
                intType = 3;
                break;
            case "10":
                intType = 4;
                break;
        }
        // Final copy, because the anonymous TextWatcher can only capture a final local.
        final int finalIntType = intType;
        tvContent.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (finalIntType) {
                    case 0://名字
                        // Example: pasting text that brings the field to 25 characters keeps the
                        // first 20, moves the cursor to position 20 and shows a toast. The setText
                        // call fires this watcher again with length 20, which passes the check, so
                        // it does not loop. Indexes 2 to 4 have no cap.
                        if (s.length() > 20) {
                            tvContent.setText(s.toString().substring(0, 20));
                            tvContent.setSelection(20);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "公司名称不要超过20个字哦");
                        }
                        break;
                    case 1://简称
                        if (s.length() > 20) {
                            tvContent.setText(s.toString().substring(0, 20));
                            tvContent.setSelection(20);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "公司简称不要超过20个字哦");
                            // Nothing follows the switch, so this return has the same effect as a
                            // break.
                            return;
                        }
                        break;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        switch (edit) {
            case "0":
                tvContent.setHint("请输入品牌名称...");
                break;
            case "1":
                tvContent.setHint("请输入品牌简称...");
                break;
            case "2":
                tvContent.setHint("请输入品牌简介...");
                break;
            case "9":
                tvContent.setHint("请输入品牌联系电话...");
                break;
            case "10":
                tvContent.setHint("请输入品牌官网...");
                break;
        }
        // Focuses the field and shows the keyboard after a short delay, once the dialog exists.
        setSoftKeyboard();
        mainPresenter = new MainPresenter();
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // Calls onDismiss directly, which only delegates to the DialogFragment
                // implementation.
                onDismiss(mDialog);
                break;
            case R.id.tvConfirm: //确定
                gotoConfirm();
                break;
        }

    }

    /**
     * Translates the field in two steps, edit string to intPost to server code: "0"→4, "1"→3,
     * "2"→7, "9"→9, "10"→10. For example, edit "1" becomes intPost 1 and sends upCompany(3, text).
     * An unknown edit sends nothing and leaves the dialog open.
     */
    private void gotoConfirm() {
        int intPost = -1;
        switch (edit) {
            case "0"://品牌名称
                intPost = 0;
                break;
            case "1"://品牌简称
                intPost = 1;
                break;
            case "2"://品牌简介
                intPost = 2;
                break;
            case "9"://品牌联系电话
                intPost = 3;
                break;
            case "10"://品牌官网
                intPost = 4;
                break;
        }
        switch (intPost) {
            case 0://品牌名称
                mainPresenter.upCompany(4, tvContent.getText().toString().trim(), this);
                break;
            case 1://品牌简称
                mainPresenter.upCompany(3, tvContent.getText().toString().trim(), this);
                break;
            case 2://品牌简介
                mainPresenter.upCompany(7, tvContent.getText().toString().trim(), this);
                break;
            case 3://品牌联系电话
                mainPresenter.upCompany(9, tvContent.getText().toString().trim(), this);
                break;
            case 4://品牌官网
                mainPresenter.upCompany(10, tvContent.getText().toString().trim(), this);
                break;
        }
    }

    /**
     * 自动弹出软键盘
     */
    private void setSoftKeyboard() {
        // The field must be focusable and focused before the keyboard is toggled; otherwise the
        // input method has no target.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        // One-shot timer that fires after 110 ms. Cancelling it inside run ends its thread after
        // the single run. The task runs on the timer thread, not the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Context context = getActivity();
                // The fragment may already be detached when the delay ends, and then there is no
                // context to get the input service from.
                if (context == null) {
                    return;
                }
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    //会弹出软件盘
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 110);

    }


    /**
     * Only delegates to the superclass; it is kept as the cancel path used by onClick.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * If the input method is active, toggles it once more to close the keyboard. It then reports
     * success, closes the dialog, and posts EditContantEvent so that subscribers see the change.
     */
    @Override
    public void onSuccess(EditCompanyResult editResult) {
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新成功");
        EditComDialogFragment.this.dismiss();
        EventBus.getDefault().post(new EditContantEvent());
    }




    /**
     * On failure, shows a toast and dismisses the dialog without posting any event, so the edited
     * text is discarded.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新失败");
        EditComDialogFragment.this.dismiss();
    }


    /**
     * Has the same effect as onSuccess; it serves the callback that has no result object.
     */
    @Override
    public void onEditSuccess() {
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新成功");
        EditComDialogFragment.this.dismiss();
        EventBus.getDefault().post(new EditContantEvent());
    }
}
