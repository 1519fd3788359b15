// Stand-in for Android-PickerView's time listener (not served by any reachable registry), in the
// modified form the app's code uses: besides the chosen time it hears a tap on the title (the app
// uses it for a fixed answer such as "to date") and a cancel.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);

    void onTitle();

    void onCancel();
}
