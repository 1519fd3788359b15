/*
 * setOnRatingChangeListener adapts the single-value listener to the platform's rating-bar
 * listener, passing only the new rating.
 */
package cn.elleRo.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Star rating bar that reports each change the user makes as a float.
 */
public class RatingBar extends android.widget.RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        // The platform flag fromUser is dropped, so changes set from code are reported too.
        // Passing null clears the listener. It uses the same slot as setOnRatingBarChangeListener,
        // so a later call to either method replaces the other's listener.
        setOnRatingBarChangeListener(listener == null ? null
                : (ratingBar, rating, fromUser) -> listener.onRatingChange(rating));
    }
}
