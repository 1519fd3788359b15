/*
 * The countdown state lives in left and is touched only on the main thread, by the handler and by
 * the Runnable that sendMessage posts. Each TICK message shows the seconds left, decrements left
 * and schedules the next TICK one second later. Once left reaches 0, the button is re-enabled.
 */
package cn.elleRo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cn.elleRo.R;

/**
 * "Get code" text button. sendMessage() (safe from any thread) starts a 60 second countdown:
 * the button is disabled and shows the seconds left, then offers to send again.
 */
public class SendCodeTextView extends AppCompatTextView {

    private static final int SECONDS = 60;
    private static final int TICK = 1;
    private int left;

    /**
     * Bound to the main looper so setText and setEnabled run on the UI thread whichever thread
     * calls sendMessage.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (left > 0) {
                setEnabled(false);
                setText(getContext().getString(R.string.infra_code_countdown, left));
                // Trace: starting from 60, the ticks show 60 down to 1, one per second. The tick
                // after that finds 0 and offers to resend.
                left--;
                sendEmptyMessageDelayed(TICK, 1000);
            } else {
                setEnabled(true);
                setText(R.string.infra_code_resend);
            }
        }
    };

    public SendCodeTextView(Context context) {
        super(context);
    }

    public SendCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void sendMessage() {
        handler.post(() -> {
            // Dropping any pending tick before the reset stops a restart from running two chains
            // at once, which would count down twice as fast.
            handler.removeMessages(TICK);
            left = SECONDS;
            handler.sendEmptyMessage(TICK);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain once the view leaves the window, so the handler no longer updates or
        // holds the detached view.
        handler.removeMessages(TICK);
        super.onDetachedFromWindow();
    }
}
