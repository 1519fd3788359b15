// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps which player is "playing" (only one at a
// time) and which full-screen copy is open, and passes the activity's lifecycle on to them.
// Nothing is decoded (see StandardGSYVideoPlayer).
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private StandardGSYVideoPlayer mCurrentPlayer;
    private StandardGSYVideoPlayer mFullPlayer;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** The new player replaces the one playing before, which goes back to its cover. */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = mCurrentPlayer;
        mCurrentPlayer = player;
        if (old != null && old != player && (mFullPlayer == null || old != mFullPlayer)) {
            old.release();
        }
    }

    public void clearCurrentPlayer(StandardGSYVideoPlayer player) {
        if (mCurrentPlayer == player) {
            mCurrentPlayer = null;
        }
    }

    /** Opening (full != null) or closing the full-screen copy; playing moves to the shown player. */
    public void setFullPlayer(StandardGSYVideoPlayer full, StandardGSYVideoPlayer small) {
        StandardGSYVideoPlayer shownBefore = mFullPlayer != null ? mFullPlayer : small;
        mFullPlayer = full;
        if (mCurrentPlayer != null && mCurrentPlayer == shownBefore) {
            mCurrentPlayer = full != null ? full : small;
        }
    }

    public StandardGSYVideoPlayer getFullPlayer() {
        return mFullPlayer;
    }

    /** Row position of the playing player, or -1 when none plays. */
    public int getPlayPosition() {
        StandardGSYVideoPlayer player = mCurrentPlayer;
        if (player == null) {
            return -1;
        }
        int state = player.getCurrentState();
        if (state != StandardGSYVideoPlayer.CURRENT_STATE_PLAYING && state != StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
            return -1;
        }
        return player.getPlayPosition();
    }

    public static boolean isFullState(Activity activity) {
        StandardGSYVideoPlayer full = instance().mFullPlayer;
        return full != null && StandardGSYVideoPlayer.scanForActivity(full.getContext()) == activity;
    }

    /** Closes the full-screen copy open in this activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = instance().mFullPlayer;
        if (full == null || StandardGSYVideoPlayer.scanForActivity(full.getContext()) != StandardGSYVideoPlayer.scanForActivity(context)) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().mCurrentPlayer;
        if (player != null) {
            player.release();
        }
        instance().mCurrentPlayer = null;
    }
}
