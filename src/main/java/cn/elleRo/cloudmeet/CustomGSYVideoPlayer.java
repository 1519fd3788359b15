/*
 * A video player view built on the library's standard player that swaps in its own layout and its
 * own start-button images. The base player calls both overrides itself: it calls updateStartImage
 * when the playback state changes and getLayoutId when it builds the view. No extra state or call
 * order is added beyond what the base class needs.
 */
package cn.elleRo.cloudmeet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.elleRo.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomGSYVideoPlayer extends StandardGSYVideoPlayer {

    public CustomGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomGSYVideoPlayer(Context context) {
        super(context);
    }

    public CustomGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Only acts when the start button is an ImageView; any other button type is left as the base
     * class set it.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView mStartButton = (ImageView) this.mStartButton;
            // The playing state shows the pause selector. The error state and every other state
            // show the same play drawable, so the separate error branch gives no visible
            // difference.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mStartButton.setImageResource(R.drawable.video_click_pause_selector);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                mStartButton.setImageResource(R.drawable.video_play);
            } else {
                mStartButton.setImageResource(R.drawable.video_play);
            }
        }
    }

    /**
     * Returned to the base player in place of its default layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_normal;
    }


}
