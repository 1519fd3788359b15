/*
 * A RelativeLayout that is always measured as a square whose side equals the width it is offered.
 * The height constraint from the parent is thrown away.
 */
package cn.elleRo.cloudmeet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The width spec's size is used whatever its mode. For example, a width spec of 720px gives a
     * 720x720 view, and the children are measured against an EXACTLY 720 height. A spec whose size
     * is 0 gives a zero-size square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);

        // Children are just made to fill our space.
        int childHeightSize = width;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
