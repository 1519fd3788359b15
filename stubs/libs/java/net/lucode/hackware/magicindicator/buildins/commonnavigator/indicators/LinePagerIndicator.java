/*
 * Replacement for MagicIndicator (net.lucode.hackware.magicindicator, not served by any reachable
 * registry), written from the app's callers: a rounded line at the bottom of the title row, under the
 * selected title, sliding between titles as the pages scroll. MODE_MATCH_EDGE spans the whole
 * title, MODE_WRAP_CONTENT only its text.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private List<Integer> mColors = new ArrayList<>();
    private List<View> mTitles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final float mLineHeight;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The library also has an exact-width mode and rejects unknown modes. Here any value other
     * than MODE_WRAP_CONTENT draws like MODE_MATCH_EDGE.
     */
    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void setTitleViews(List<View> titleViews) {
        mTitles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] edges(int index) {
        View title = mTitles.get(index);
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float textWidth = text.getPaint().measureText(String.valueOf(text.getText()));
            float center = (left + right) / 2f;
            left = center - textWidth / 2f;
            right = center + textWidth / 2f;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles.isEmpty()) {
            return;
        }
        int current = Math.max(0, Math.min(mPosition, mTitles.size() - 1));
        int next = Math.min(current + 1, mTitles.size() - 1);
        float[] a = edges(current);
        float[] b = edges(next);
        float left = a[0] + (b[0] - a[0]) * mOffset;
        float right = a[1] + (b[1] - a[1]) * mOffset;
        if (!mColors.isEmpty()) {
            // The library blends the current page's colour into the next page's colour as the
            // offset grows. This stub keeps the current page's colour for the whole swipe.
            mPaint.setColor(mColors.get(current % mColors.size()));
        }
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        // The corner radius is fixed at half the line height, while the library's radius is set
        // separately.
        canvas.drawRoundRect(mLineRect, mLineHeight / 2f, mLineHeight / 2f, mPaint);
    }
}
