/*
 * Replacement for ExpandableTextView (cn.carbs.android.expandabletextview.library, not served by
 * any reachable registry), written from the app's callers: a TextView whose text is shown shrunk
 * to a few lines ending in an ellipsis; a tap shows it all, another tap shrinks it again.
 */
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int MAX_LINES_ON_SHRINK = 3;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(MAX_LINES_ON_SHRINK);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                setMaxLines(mExpanded ? Integer.MAX_VALUE : MAX_LINES_ON_SHRINK);
            }
        });
    }
}
