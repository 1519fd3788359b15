/*
 * Bottom dialog that edits one personal profile field, chosen by the "edit" argument and prefilled
 * from the "contant" argument. onCreateDialog builds the view, attaches a TextWatcher that trims
 * input to a per-field limit, sets a per-field hint, and schedules the soft keyboard. Confirm
 * sends the trimmed text to MainPresenter.postAll under a field key, with this fragment as the
 * PerinView callback. Either success callback shows a toast, dismisses and posts EditContantEvent;
 * onError shows a toast and dismisses. tvContent and mainPresenter are created in onCreateDialog,
 * so the click handlers depend on it having run.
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
import cn.elleRo.main.result.PerinResult;
import cn.elleRo.main.result.Uploadcontant;
import cn.elleRo.main.view.PerinView;
import cn.elleRo.my.event.EditContantEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : EditDialogFragment
 */
public class EditDialogFragemnt extends DialogFragment implements View.OnClickListener, PerinView {
    /**
     * edit is the field code ("0" to "3", "5", "6" or "7"); contant is the initial text. Both come
     * from the fragment arguments.
     */
    private String edit, contant;
    private EditText tvContent;
    private Dialog mDialog;
    /**
     * Set only by the delayed keyboard task. The callbacks in this class never read it.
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
        // Places the window at the bottom of the screen and stretches it to full width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        TextView tvConfirm = mDialog.findViewById(R.id.tvConfirm);
        TextView tvCancel = mDialog.findViewById(R.id.tvCancel);
        tvContent = mDialog.findViewById(R.id.tvContent);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Allows multi-line input, which the 100- and 200-character fields need.
        tvContent.setSingleLine(false);
        tvContent.setText(contant);
        // The limits per field are: "0" and "3" at 20 characters, "1" and "2" at 200, "5" at 12,
        // and "6" and "7" at 100. Any other code has no limit.
        tvContent.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (edit) {
                    case "0":
                        // When the text exceeds the limit, the watcher replaces it with its first
                        // N characters, puts the cursor at N and shows a toast. The nested
                        // onTextChanged then sees exactly N characters and stops.
                        if (s.length() > 20) {
                            tvContent.setText(s.toString().substring(0, 20));
                            tvContent.setSelection(20);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "姓名不要超过20个字哦");
                        }
                        break;
                    case "1":
                        if (s.length() > 200) {
                            tvContent.setText(s.toString().substring(0, 200));
                            tvContent.setSelection(200);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "个人陈述不要超过200个字哦");
                            // Nothing follows the switch, so each return here acts like a break.
                            return;
                        }
                        break;
                    case "2":
                        if (s.length() > 200) {
                            tvContent.setText(s.toString().substring(0, 200));
                            tvContent.setSelection(200);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "兴趣爱好不要超过200个字哦");
                            return;
                        }
                        break;
                    case "3":
                        if (s.length() > 20) {
                            tvContent.setText(s.toString().substring(0, 20));
                            tvContent.setSelection(20);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "昵称不要超过20个字哦");
                            return;
                        }
                        break;
                    case "5":
                        // Example: typing a 13th character into the label field cuts it back to 12
                        // characters, puts the cursor at 12 and shows the "max 12" toast.
                        if (s.length() > 12) {
                            tvContent.setText(s.toString().substring(0, 12));
                            tvContent.setSelection(12);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "标签不能超过12个字哦");
                        }
                        break;
                    case "6":
                        if (s.length() > 100) {
                            tvContent.setText(s.toString().substring(0, 100));
                            tvContent.setSelection(100);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "单位院校不能超过100个字哦");
                        }
                        break;
                    case "7":
                        if (s.length() > 100) {
                            tvContent.setText(s.toString().substring(0, 100));
                            tvContent.setSelection(100);
                            ToastUtils.showToast(SampleApplicationLike.mInstance, "职位角色不能超过100个字哦");
                        }
                        break;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Each hint matches the field that the same edit code selects in the watcher and in
        // gotoConfirm.
        switch (edit) {
            case "0":
                tvContent.setHint("请输入姓名....");
                break;
            case "1":
                tvContent.setHint("请输入个人陈述...");
                break;
            case "2":
                tvContent.setHint("输入兴趣爱好...");
                break;
            case "3":
                tvContent.setHint("输入昵称...");
                break;
            case "5":
                tvContent.setHint("请输入您为自己设置的标签（最多12字，系统会自动加设计师结尾）");
                break;
            case "6":
                tvContent.setHint("单位或院校...");
                break;
            case "7":
                tvContent.setHint("职位或角色...");
                break;
        }
        // Focus and the delayed keyboard pop-up come after the view is set up, so tvContent
        // already exists.
        setSoftKeyboard();
        mainPresenter = new MainPresenter();
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                // Calls onDismiss directly; that override only delegates to DialogFragment.
                onDismiss(mDialog);
                break;
            case R.id.tvConfirm: //确定
                gotoConfirm();
                break;
        }

    }

    /**
     * Maps each edit code to the key that postAll receives, for example "6" to "company_name".
     * Codes without a case, such as "4", send nothing and leave the dialog open.
     */
    private void gotoConfirm() {
        switch (edit) {
            case "0"://姓名
                mainPresenter.postAll("name", tvContent.getText().toString().trim(), this);
                break;
            case "1"://陈述
                mainPresenter.postAll("introduce_myself", tvContent.getText().toString().trim(), this);
                break;
            case "2"://爱好
                mainPresenter.postAll("hobby", tvContent.getText().toString().trim(), this);
                break;
            case "3"://昵称
                mainPresenter.postAll("nickname", tvContent.getText().toString().trim(), this);
                break;
            case "5"://标签
                mainPresenter.postAll("label", tvContent.getText().toString().trim(), this);
                break;
            case "6"://院校
                mainPresenter.postAll("company_name", tvContent.getText().toString().trim(), this);
                break;
            case "7"://职位
                mainPresenter.postAll("position_name", tvContent.getText().toString().trim(), this);
                break;
        }
    }

    /**
     * 自动弹出软键盘
     */
    private void setSoftKeyboard() {
        // Focuses the field so the keyboard, once toggled, types into it.
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        // The task runs once after 110 ms on a background timer thread; cancelling inside run
        // releases that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Context context = getActivity();
                // If the fragment is detached before the delay ends, the keyboard is not shown.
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
     * Only delegates to the superclass; it exists as the cancel path used by onClick.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * On failure, shows a toast and closes the dialog; no event is posted.
     */
    @Override
    public void onError(String error) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新失败");
        EditDialogFragemnt.this.dismiss();
    }

    /**
     * Unlike EditComDialogFragment, leaves the keyboard alone; it only shows a toast, dismisses,
     * and posts EditContantEvent.
     */
    @Override
    public void onSuccess(PerinResult result) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新成功");
        EditDialogFragemnt.this.dismiss();
        EventBus.getDefault().post(new EditContantEvent());
    }


    /**
     * Has the same effect as onSuccess, for the callback that carries an Uploadcontant result.
     */
    @Override
    public void onEditSuccess(Uploadcontant result) {
        ToastUtils.showToast(SampleApplicationLike.mInstance, "更新成功");
        EditDialogFragemnt.this.dismiss();
        EventBus.getDefault().post(new EditContantEvent());
    }
}
