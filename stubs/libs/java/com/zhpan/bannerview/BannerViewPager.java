/*
 * Replacement for BannerViewPager (com.zhpan.bannerview, not served by any reachable registry),
 * written from the app's callers: a ViewPager2 showing the adapter's pages that turns to
 * the next page every few seconds (back to the first after the last) while its lifecycle is
 * resumed and it is on screen.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private boolean mLooping;
    private boolean mResumed = true;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, INTERVAL);
            } else {
                mLooping = false;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loops only while the lifecycle is resumed; stops for good when it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    mResumed = true;
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    mResumed = false;
                    stopLoop();
                }
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** Puts the adapter into the pager; pages come with refreshData. */
    public void create() {
        mViewPager.setAdapter(mAdapter);
        startLoop();
    }

    /** Shows these items from the first page on. */
    public void refreshData(List<? extends T> list) {
        if (mAdapter == null) {
            return;
        }
        stopLoop();
        mAdapter.setData(list);
        mViewPager.setCurrentItem(0, false);
        startLoop();
    }

    private void startLoop() {
        if (mLooping || !mResumed || !isAttachedToWindow() || mAdapter == null || mAdapter.getItemCount() < 2) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mLoopTask, INTERVAL);
    }

    private void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
