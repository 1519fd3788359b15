// Stand-in for GSYVideoPlayer's progress listener (the library is not served by any reachable
// registry). The stand-in player decodes nothing, so it reports no progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
