package cn.elleRo.utils;

import android.app.Dialog;
import android.content.Context;

import cn.elleRo.R;

/**
 * The first-start privacy dialog: the terms text (tv_privacy_tips) with exit (btn_exit) and
 * agree (btn_enter) buttons. The content is set at construction so the caller can find and wire
 * its views before show(). Only the buttons close it.
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.SelectDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
