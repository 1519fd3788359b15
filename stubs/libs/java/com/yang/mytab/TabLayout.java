/*
 * Replacement for com.yang.mytab (a TabLayout library not served by any reachable registry),
 * written from the app's callers: they use it as a material TabLayout (setTabMode,
 * setupWithViewPager), so it hands everything on to com.google.android.material.tabs.TabLayout.
 */
package com.yang.mytab;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
