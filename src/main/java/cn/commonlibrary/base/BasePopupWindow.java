/*
 * Full-width, content-high popup that dims the activity window to bgAlpha whenever it is shown and
 * restores full opacity when it is dismissed. The dimming only happens when the Context is an
 * Activity. Any other Context shows the popup with nothing dimmed.
 */
package cn.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Full-width popup that dims the activity behind it to the given alpha while it shows.
 * outsideDismiss: a touch outside (or Back) closes it.
 */
public class BasePopupWindow extends PopupWindow {

    private final Context context;
    private final float bgAlpha;

    public BasePopupWindow(Context context, float bgAlpha, boolean outsideDismiss) {
        super(context);
        this.context = context;
        this.bgAlpha = bgAlpha;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus outside-touchable lets an outside tap or Back dismiss the popup, and both
        // are off together when outsideDismiss is false.
        setFocusable(outsideDismiss);
        setOutsideTouchable(outsideDismiss);
        // This listener is the only thing that undims the window, so a caller's own
        // setOnDismissListener replaces it and leaves the activity dimmed.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The window is dimmed after the popup is shown, for example to 0.5 for bgAlpha 0.5.
        setWindowAlpha(bgAlpha);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(bgAlpha);
    }

    /**
     * Writes the alpha into the activity window's attributes and sets them back, because changing
     * the LayoutParams alone does not update the window.
     */
    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }
}
