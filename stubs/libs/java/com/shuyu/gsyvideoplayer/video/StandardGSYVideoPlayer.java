// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the library is not served by any reachable
// registry). A video player is a renderer: this is a plain FrameLayout with the controls the app
// calls (start, title, back and full-screen buttons, a cover), a play-state machine and a
// full-screen window; nothing is decoded or drawn from the video itself.
// A subclass may return its own layout from getLayoutId(); views with the ids "start", "title",
// "back", "fullscreen" and "thumb" in it are used, and any of them missing is added in code.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout {

    /**
     * The library's player also has buffering and auto-complete states; this stub never enters
     * them, so a play only moves through normal, preparing, playing, pause and error.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mStartButton;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected TextView mTitleTextView;
    protected View mBackButton;
    protected View mFullscreenButton;
    protected ViewGroup mThumbImageViewLayout;
    protected ImageView mLockScreen;
    protected boolean mIfCurrentIsFullscreen;

    private String mUrl = "";
    private String mTitle = "";
    private boolean mCache;
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    private boolean mAutoFullWithSize;
    private boolean mReleaseWhenLossAudio = true;
    private boolean mShowFullAnimation = true;
    private boolean mIsTouchWiget = true;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private GSYVideoProgressListener mProgressListener;
    /** In a full-screen copy: the player it was opened from. */
    private StandardGSYVideoPlayer mSmallPlayer;
    /** In a full-screen copy: window flags to put back when it closes. */
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player; 0 builds the default controls in code. */
    public int getLayoutId() {
        // The library's StandardGSYVideoPlayer returns its own standard layout resource here, so
        // its controls always come from that inflated layout.
        return 0;
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }
        View thumb = findByName("thumb");
        if (thumb instanceof ViewGroup) {
            mThumbImageViewLayout = (ViewGroup) thumb;
        } else {
            mThumbImageViewLayout = new FrameLayout(context);
            addView(mThumbImageViewLayout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mStartButton = findByName("start");
        if (mStartButton == null) {
            mStartButton = addImage(context, android.R.drawable.ic_media_play, 64, Gravity.CENTER);
        }
        View title = findByName("title");
        if (title instanceof TextView) {
            mTitleTextView = (TextView) title;
        } else {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setSingleLine(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48), Gravity.TOP | Gravity.START);
            lp.leftMargin = dp(48);
            mTitleTextView.setGravity(Gravity.CENTER_VERTICAL);
            addView(mTitleTextView, lp);
        }
        mBackButton = findByName("back");
        if (mBackButton == null) {
            mBackButton = addImage(context, android.R.drawable.ic_menu_close_clear_cancel, 48, Gravity.TOP | Gravity.START);
        }
        mFullscreenButton = findByName("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = addImage(context, android.R.drawable.ic_menu_crop, 48, Gravity.BOTTOM | Gravity.END);
        }
        mLockScreen = addImage(context, android.R.drawable.ic_lock_lock, 48, Gravity.CENTER_VERTICAL | Gravity.START);
        mLockScreen.setVisibility(GONE);

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    GSYVideoManager.backFromWindowFull(getContext());
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    GSYVideoManager.backFromWindowFull(getContext());
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLocked = !mLocked;
                mLockScreen.setImageResource(mLocked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                mStartButton.setVisibility(mLocked ? INVISIBLE : VISIBLE);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLocked);
                }
            }
        });
        updateStartImage();
    }

    private View findByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private ImageView addImage(Context context, int res, int sizeDp, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(res);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(view, new LayoutParams(dp(sizeDp), dp(sizeDp), gravity));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the play or pause icon for the current state. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        boolean showThumb = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR;
        mThumbImageViewLayout.setVisibility(showThumb ? VISIBLE : INVISIBLE);
        updateStartImage();
    }

    private void clickStart() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            default:
                startPlayLogic();
        }
    }

    /** Keeps the url and title for a later start; nothing is loaded yet. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        return setUp(url, cacheWithPlay, title);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url == null ? "" : url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Starts "playing" the url set up before: this player becomes the manager's current one. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            return;
        }
        // In this stub, onPrepared below runs synchronously and the state turns to playing at once
        // with no media loaded. In the library, playback is prepared asynchronously, and
        // onPrepared and the playing state only follow once the media is ready.
        GSYVideoManager.instance().setCurrentPlayer(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /**
     * In this stub, only the state and the start icon change because there is no media to pause;
     * the library also pauses its underlying media player.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playing and goes back to the cover. */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        GSYVideoManager.instance().clearCurrentPlayer(this);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The full-screen copy while one is open for this player, else this player. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        StandardGSYVideoPlayer full = GSYVideoManager.instance().getFullPlayer();
        return full != null && full.mSmallPlayer == this ? full : this;
    }

    /**
     * Opens a copy of this player (same class, built with its (Context, Boolean) constructor) over
     * the activity's content, optionally hiding the action bar and the status bar.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        GSYVideoManager.backFromWindowFull(activity);
        StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            full = new StandardGSYVideoPlayer(activity, Boolean.TRUE);
        }
        full.mSmallPlayer = this;
        full.mUrl = mUrl;
        full.mTitle = mTitle;
        full.mCache = mCache;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mProgressListener = mProgressListener;
        full.mNeedLockFull = mNeedLockFull;
        full.mTitleTextView.setText(mTitle);
        full.mLockScreen.setVisibility(mNeedLockFull ? VISIBLE : GONE);
        full.setStateAndUi(mCurrentState);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.mHidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.mHidActionBar = true;
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This stub never reads mShowFullAnimation or mAutoFullWithSize, so the copy is added at
        // once, with no transition and no turn to landscape. The library can animate this move and
        // can rotate to fit a wide video.
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoManager.instance().setFullPlayer(full, this);
        return full;
    }

    /**
     * Closes this full-screen copy: hands its play state back to the player it came from and
     * tells the callback.
     */
    public void clearFullscreenLayout() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            if (mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidActionBar && activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    bar.show();
                }
            }
        }
        if (mSmallPlayer != null) {
            mSmallPlayer.setStateAndUi(mCurrentState);
            GSYVideoManager.instance().setFullPlayer(null, mSmallPlayer);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This stub keeps the listener and copies it into a full-screen copy, but never calls
     * onProgress; the library reports progress to it while the video plays.
     */
    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /**
     * This stub only stores the flag and requests no audio focus, so losing focus has no effect
     * here, unlike the library, which reacts to audio focus loss during playback.
     */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Gesture seeking and volume/brightness swipes; the stand-in has none, so this is kept only. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Whether rotation follows the system's auto-rotate setting (always, here). */
    public boolean isRotateWithSystem() {
        return true;
    }
}
