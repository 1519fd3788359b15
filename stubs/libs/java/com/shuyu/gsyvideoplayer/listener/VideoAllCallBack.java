// Stand-in for GSYVideoPlayer's player callbacks: the stand-in player reports when it is
// "prepared" (playback requested with an url) and when it leaves full screen.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
