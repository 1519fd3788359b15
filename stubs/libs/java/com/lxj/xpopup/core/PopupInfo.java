/*
 * Replacement for XPopup (com.lxj.xpopup, not served by any reachable registry), written from the
 * app's callers: the settings XPopup.Builder gives a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
    public boolean isDismissOnTouchOutside = true;
}
