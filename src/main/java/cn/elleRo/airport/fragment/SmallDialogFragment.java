/*
 * Shows a bottom-anchored dialog for writing a group message or a reply to one. The group id,
 * reply id and name come from the arguments, and the name picks the input hint. Input is cut to
 * 300 characters, and the keyboard opens shortly after the dialog is built. Send passes the
 * trimmed text to MutualConcernModel.addGroupMsg. Success toasts, posts a ReSmallEvent on EventBus
 * and closes the dialog, while an error only toasts and leaves the text in place.
 */
package cn.elleRo.airport.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.commonlibrary.utils.ToastUtils;
import cn.elleRo.BaseApplication;
import cn.elleRo.R;
import cn.elleRo.airport.event.ReSmallEvent;
import cn.elleRo.airport.model.MutualConcernModel;
import cn.elleRo.airport.result.AddgroupMsgResult;
import cn.elleRo.airport.view.AddGroupMsgView;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SmallDialogFragment extends DialogFragment implements View.OnClickListener, AddGroupMsgView {

    private String group_id= null;
    /**
     * These defaults hold only without arguments; with a bundle, Bundle.getString returns null for
     * a missing key and overwrites them.
     */
    private String reply_evalu_id= "0";
    private String name="";
    private String type="";
    private EditText commentEditText;
    private MutualConcernModel mutualConcernModel;
    private InputMethodManager inputMethodManager;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle!=null){
            group_id = bundle.getString("group_id");
            reply_evalu_id = bundle.getString("reply_evalu_id");
            name = bundle.getString("name");
        }

        Dialog mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.small_win_dialog);
        mDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = mDialog.getWindow();
        final WindowManager.LayoutParams lp = (window != null) ? window.getAttributes() : null;
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        commentEditText = mDialog.findViewById(R.id.tv_comment);

        TextView imgComment = mDialog.findViewById(R.id.img_comment);
        imgComment.setOnClickListener(this);

        // Must come after commentEditText is assigned, since it focuses that field.
        setSoftKeyboard();

        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只能输入300个字或字符
                if (s.length() > 300) {
                    // Pasting 305 characters keeps the first 300 and puts the cursor at 300; the
                    // setText fires this callback again, but the length is now 300, so it stops.
                    commentEditText.setText(s.toString().substring(0, 300));

                    commentEditText.setSelection(300);

                    ToastUtils.showToast(BaseApplication.getInstance(), "评论不要超过300个字哦");

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With no name the hint reads as a plain send, otherwise as a reply to that name.
        if (TextUtils.isEmpty(name)){
            commentEditText.setHint("发送消息");
        }else {
            commentEditText.setHint("回复"+name);
        }
        mutualConcernModel = new MutualConcernModel();



        return mDialog;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        //回复
        if (id == R.id.img_comment) {
            // The text is trimmed, then sent with the group id and the reply id taken from the
            // arguments.
            String comment = commentEditText.getText().toString().trim();
            mutualConcernModel.addGroupMsg(group_id,comment,reply_evalu_id,this);

        }

    }

    @Override
    public void NoGroupMsg() {

    }

    @Override
    public void sucGroupMsg(AddgroupMsgResult result) {
        ToastUtils.showToast(BaseApplication.getInstance(), "发送消息成功");
        // Posted on the default EventBus for any subscriber before the dialog closes.
        EventBus.getDefault().post(new ReSmallEvent());

        dismiss();
    }

    @Override
    public void erGroupMsg(String error) {
        // The dialog stays open on error, so the typed text is still there for another try.
        ToastUtils.showToast(BaseApplication.getInstance(), error);

    }

    //设置软键盘自动弹出
    private void setSoftKeyboard(){
        commentEditText.setFocusable(true);//设置输入框可聚集
        commentEditText.setFocusableInTouchMode(true);//设置触摸聚焦
        commentEditText.requestFocus();//请求焦点
        // The task runs once on the Timer's own thread after 110 ms; cancelling inside run stops
        // the timer, and the delay lets the dialog show before the keyboard is toggled.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                 inputMethodManager = (InputMethodManager) commentEditText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        },110);
    }

}
