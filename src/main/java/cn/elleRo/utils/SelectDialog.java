/*
 * The constructor inflates the layout, finds the views by id and wires both buttons to whatever
 * listener is stored when the click happens. The listener can therefore be set or replaced after
 * construction, and clicks do nothing while it is null. Each setter returns this for chaining.
 */
package cn.elleRo.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.elleRo.R;

/**
 * Two-button question dialog built by chained setters: a title, an optional message (hidden when
 * empty), a positive and a negative button ("取消" unless set); setSingle(true) keeps only the
 * positive one. Clicks go to the OnClickBottomListener, which closes the dialog itself.
 */
public class SelectDialog extends Dialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView btnPositive;
    private final TextView btnNegtive;
    private final View line;
    /**
     * Null until setOnClickBottomListener is called. The click lambdas read it at click time
     * rather than capturing it.
     */
    private OnClickBottomListener onClickBottomListener;

    public SelectDialog(Context context) {
        super(context, R.style.SelectDialog);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.infra_dialog_select);
        tvTitle = findViewById(R.id.infra_select_title);
        tvMessage = findViewById(R.id.infra_select_message);
        btnPositive = findViewById(R.id.infra_select_positive);
        btnNegtive = findViewById(R.id.infra_select_negtive);
        line = findViewById(R.id.infra_select_line);
        btnPositive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        btnNegtive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public SelectDialog setTitle(String title) {
        tvTitle.setText(title);
        // A null or empty title removes the title view from the layout, just as an empty message
        // does.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SelectDialog setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public SelectDialog setPositive(String text) {
        btnPositive.setText(text);
        return this;
    }

    public SelectDialog setNegtive(String text) {
        btnNegtive.setText(text);
        return this;
    }

    /**
     * The divider line is hidden along with the negative button so no stray separator remains.
     * setSingle(false) shows both again.
     */
    public SelectDialog setSingle(boolean single) {
        btnNegtive.setVisibility(single ? View.GONE : View.VISIBLE);
        line.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public SelectDialog setOnClickBottomListener(OnClickBottomListener listener) {
        onClickBottomListener = listener;
        return this;
    }
}
