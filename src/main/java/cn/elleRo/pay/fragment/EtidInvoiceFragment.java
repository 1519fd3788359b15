/*
 * Shows a bottom-anchored dialog with a single input field and hands the entered text back to the
 * host activity. The host must implement InyoiceClick, because onAttach casts it. The "edit" and
 * "contant" arguments choose the keyboard type and the prefilled text. onCreateDialog builds the
 * window, wires Cancel and Confirm, focuses the field and schedules the keyboard. Confirm then
 * reports edit plus the text through process before dismissing.
 */
package cn.elleRo.pay.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import cn.elleRo.R;

import java.util.Timer;
import java.util.TimerTask;

/*编辑发票信息内容*/
public class EtidInvoiceFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Host captured in onAttach; it receives the result when Confirm is pressed.
     */
    private InyoiceClick inyoiceClick;
    private EditText tvContent;
    /**
     * edit is the field code, and only "1", "2" and "3" are handled; contant is the initial text.
     * Both are read from the arguments in onCreateDialog.
     */
    private String edit,contant;
    //定义弹窗
    private Dialog dialog;

    //定义输入法管理器
    private InputMethodManager inputMethodManager;

    @Override
    public void onAttach(Context activity){
        super.onAttach(activity);
        // The cast throws ClassCastException if the host does not implement InyoiceClick.
        inyoiceClick=(InyoiceClick)activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args=getArguments();
        // Without arguments both fields stay null, yet later code switches on edit and calls
        // contant.isEmpty(), so callers must pass both keys.
        if (args!=null){
            edit=args.getString("edit");
            contant=args.getString("contant");
        }
          //自定义底部弹窗效果
        dialog=new Dialog(getActivity(),R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_input);
        // Touching outside cancels the dialog without calling process.
        dialog.setCanceledOnTouchOutside(true);

        //弹出布局至底部
        Window window=dialog.getWindow();
        WindowManager.LayoutParams params=null;
        if (window!=null){
            params=window.getAttributes();
        }

        params.gravity= Gravity.BOTTOM; //至于底部
        // MATCH_PARENT width combined with bottom gravity stretches the dialog across the screen's
        // bottom edge.
        params.width= WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
           //控件id初始化
        TextView tvCancel=dialog.findViewById(R.id.tvCancel);
        TextView tvConfirm=dialog.findViewById(R.id.tvConfirm);
        tvContent=dialog.findViewById(R.id.tvContent);

          //点击事件
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
           //软键盘输入
         setSoftKeyboard();
        //监听文本内容变化
        tvContent.addTextChangedListener(textWatcher);
          // Prefill happens after the watcher is attached; an empty contant leaves the field
          // blank.
          if (!contant.isEmpty()){
              tvContent.setText(contant);
          }
        return dialog;
    }

    @Override
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.tvCancel:
                   onDismiss(dialog);
                 break;
             case R.id.tvConfirm:
                   gotoConfirm();
                 break;
         }
    }

    private void gotoConfirm() {
        // This local contant shadows the field and holds the text as edited, not the original
        // argument.
        String contant=tvContent.getText().toString();
        // Codes "1", "2" and "3" all report and dismiss the same way; any other code leaves the
        // dialog open and reports nothing.
        switch (edit){
            case "1":
                inyoiceClick.process(edit,contant);
                dismiss();
                break;
            case "2":
                inyoiceClick.process(edit,contant);
                dismiss();
                break;
            case "3":
                inyoiceClick.process(edit,contant);
                dismiss();
                break;
        }
    }

    private void setSoftKeyboard() {
        //获取焦点
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
        //软键盘类型
        switch (edit){
            case "1":
                break;
            case "2":
                tvContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                break;
            case "3":
                tvContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
        }

        // One-shot timer: the task fires once after 110 ms on the Timer's own thread, then cancels
        // the Timer so that thread can end.
        final Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Context context=getActivity();
                // The fragment may be detached by then; getActivity() then returns null and the
                // keyboard is left alone.
                if (context==null){
                    return;
                }
                inputMethodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager!=null){
                    // toggleSoftInput flips the keyboard's current visibility rather than forcing
                    // it open, so it shows only if it was hidden.
                    inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        },110);

    }

    //监听输入内容
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /*设置编辑内容结果*/
    public interface InyoiceClick{
        /**
         * id receives the fragment's edit code and contant the text in the field at Confirm time.
         */
        void process(String id,String contant);
    }
}
