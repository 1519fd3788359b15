/*
 * Replacement for XPopup (com.lxj.xpopup, not served by any reachable registry), written from the
 * app's callers: a popup whose content sits in a rounded bubble placed
 * against the Builder's atView: below it when there is room, else above it, centred on it and kept
 * on screen. setBubbleBgColor colours the bubble.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BubbleAttachPopupView extends BasePopupView {
    private final GradientDrawable mBubbleBackground = new GradientDrawable();
    private FrameLayout mBubble;

    public BubbleAttachPopupView(Context context) {
        super(context);
        mBubbleBackground.setColor(0xffffffff);
        mBubbleBackground.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        mBubbleBackground.setColor(color);
        return this;
    }

    @Override
    ViewGroup createContentContainer() {
        mBubble = new FrameLayout(getContext());
        mBubble.setBackground(mBubbleBackground);
        addView(mBubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return mBubble;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (mBubble == null || anchor == null || mBubble.getParent() != this) {
            return;
        }
        int[] anchorPos = new int[2];
        int[] selfPos = new int[2];
        anchor.getLocationInWindow(anchorPos);
        getLocationInWindow(selfPos);
        int anchorLeft = anchorPos[0] - selfPos[0];
        int anchorTop = anchorPos[1] - selfPos[1];
        int anchorBottom = anchorTop + anchor.getHeight();
        int w = mBubble.getMeasuredWidth();
        int h = mBubble.getMeasuredHeight();
        int width = right - left;
        int height = bottom - top;
        int x = anchorLeft + anchor.getWidth() / 2 - w / 2;
        x = Math.max(0, Math.min(x, width - w));
        int y = anchorBottom + h <= height ? anchorBottom : Math.max(0, anchorTop - h);
        mBubble.layout(x, y, x + w, y + h);
    }
}
