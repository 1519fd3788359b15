/*
 * onTouchEvent claims each gesture on ACTION_DOWN and records where the finger and the view
 * started. Each later move places the view at its start position plus the finger's total travel,
 * clamped to the parent. The dragging flag, set once the travel passes the slop, decides on
 * ACTION_UP whether the gesture was a click or a drag.
 */
package cn.elleRo.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A floating button (text and/or background image) the user can drag anywhere inside its
 * parent. A touch that doesn't move past the touch slop is a click.
 */
public class MoveImageView extends AppCompatTextView {

    /**
     * System touch slop in pixels for this display; travel up to this distance still counts as a
     * tap.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view itself moves during the drag; offsets read
     * relative to the view would shift under the finger.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean dragging;

    public MoveImageView(Context context) {
        this(context, null);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                setPressed(true);
                // Returning true on down is what makes the view receive the later move and up
                // events of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Distance is measured from the down point. With a slop of 24, a travel of dx 10,
                // dy 20 is about 22.4 and still counts as a tap. Once dragging is set, it stays
                // set until the next down.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    View parent = (View) getParent();
                    float x = startX + dx;
                    float y = startY + dy;
                    if (parent != null) {
                        // Keeps the view inside the parent. For a 1080 px wide parent and a 200 px
                        // wide view, x is kept between 0 and 880. If the view is wider than the
                        // parent, x becomes 0.
                        x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                        y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                    }
                    setX(x);
                    setY(y);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    // A click only when the finger never passed the slop, so ending a drag does
                    // not trigger the click listener.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture ends with no click, even when the finger never moved.
                setPressed(false);
                return true;
            default:
                // Other actions, such as extra pointers, go to the text view's own handling.
                return super.onTouchEvent(event);
        }
    }
}
