/*
 * Replacement for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served by any
 * reachable registry), written from the app's callers: a RecyclerView layout manager that puts
 * items side by side and moves to the next row when a row is full. It hands the work on to
 * flexbox's FlexboxLayoutManager (rows that wrap).
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {
    /** Items fill rows from left to right, rows go downwards. */
    public static final int HORIZONTAL = 1;

    private ChipsLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private int orientation = HORIZONTAL;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** HORIZONTAL lays items out in wrapping rows, any other orientation in wrapping columns. */
        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context,
                    orientation == HORIZONTAL ? FlexDirection.ROW : FlexDirection.COLUMN);
        }
    }
}
