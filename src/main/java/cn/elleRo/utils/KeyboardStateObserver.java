/*
 * The constructor hooks a global-layout listener on the activity's content view. After every
 * layout pass, check() compares the visible window frame with the root height and reports only the
 * transitions between open and closed. The last known state is kept in shown and is compared with
 * each new measurement.
 */
package cn.elleRo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Watches an activity's content for the soft keyboard opening and closing: the keyboard counts as
 * open when the visible part of the window is less than 3/4 of the content height.
 */
public class KeyboardStateObserver {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    private final View contentView;
    private OnKeyboardVisibilityListener listener;
    private boolean shown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Observes the first child of the content frame, or the frame itself when it is empty.
        contentView = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        // The listener is added for the lifetime of the view tree; the class has no method that
        // removes it.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::check);
    }

    /**
     * A listener set later is told only about the next change, not the state already recorded in
     * shown.
     */
    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    private void check() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int total = contentView.getRootView().getHeight();
        // Before the first layout the root height is 0, and no decision is made.
        if (total <= 0) {
            return;
        }
        // With a 2000 px root, the threshold is 1500, so a visible height of 1200 counts as open
        // and 1600 as closed.
        boolean open = visible.height() < total * 3 / 4;
        // Callbacks fire only on a change of state, not on every layout pass.
        if (open != shown) {
            shown = open;
            if (listener != null) {
                if (open) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }
}
