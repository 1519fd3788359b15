// Stand-in for com.jzxiang TimePickerDialog (the library is not served by any reachable registry):
// a bottom dialog fragment with year / month / day / hour / minute wheels (framework NumberPickers)
// inside the min..max range, opened at the current time (pulled into the range). "确定" reports
// the chosen time to the callback and closes; "取消" closes.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialog extends DialogFragment {

    private Type mType = Type.ALL;
    private OnDateSetListener mCallBack;
    private String mTitle = "";
    private boolean mCyclic = true;
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private int mThemeColor = 0xFFE60012;
    /**
     * mNormalColor is stored but never read in this stub. The library paints the unselected wheel
     * items in it.
     */
    private int mNormalColor = 0xFF999999;
    private int mSelectorColor = 0xFF404040;
    private int mTextSize = 12;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public TimePickerDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(clamp(System.currentTimeMillis()));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(mThemeColor);
        TextView cancel = barText(context, "取消");
        TextView title = barText(context, mTitle);
        TextView sure = barText(context, "确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        bar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(mMinMillseconds > 0 ? mMinMillseconds : now.getTimeInMillis());
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(mMaxMillseconds > 0 ? mMaxMillseconds : now.getTimeInMillis());
        int minYear = mMinMillseconds > 0 ? min.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 50;
        int maxYear = mMaxMillseconds > 0 ? max.get(Calendar.YEAR) : now.get(Calendar.YEAR) + 50;
        // mType is never read, so all five wheels always show. The library shows only the wheels
        // its Type names, for example year, month and day alone.
        mYear = wheel(context, wheels, minYear, Math.max(minYear, maxYear), now.get(Calendar.YEAR));
        mMonth = wheel(context, wheels, 1, 12, now.get(Calendar.MONTH) + 1);
        mDay = wheel(context, wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        mHour = wheel(context, wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        mMinute = wheel(context, wheels, 0, 59, now.get(Calendar.MINUTE));
        // Only the day count follows the year and month. The wheels are not narrowed at the min or
        // max year, so out-of-range times can be dialled and are only pulled back by clamp on
        // confirm. The library limits the month, day, hour and minute wheels to the range.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar first = Calendar.getInstance();
                first.clear();
                first.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                mDay.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mYear.setOnValueChangedListener(monthLength);
        mMonth.setOnValueChangedListener(monthLength);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long chosen = clamp(getCurrentMillSeconds());
                if (mCallBack != null) {
                    mCallBack.onDateSet(TimePickerDialog.this, chosen);
                }
                dismiss();
            }
        });

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    /** The time the wheels show, to the minute. */
    public long getCurrentMillSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(), mHour.getValue(), mMinute.getValue(), 0);
        return calendar.getTimeInMillis();
    }

    private long clamp(long millis) {
        if (mMinMillseconds > 0 && millis < mMinMillseconds) {
            millis = mMinMillseconds;
        }
        if (mMaxMillseconds > 0 && millis > mMaxMillseconds) {
            millis = mMaxMillseconds;
        }
        return millis;
    }

    private TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(mCyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return String.format(Locale.ROOT, "%02d", v);
            }
        });
        // Below API 29 the selector colour and text size are ignored in this stub, since
        // NumberPicker offers those setters only from API 29. The library applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(mSelectorColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize + 4, getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setType(Type type) {
            mDialog.mType = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            mDialog.mCallBack = listener;
            return this;
        }

        public Builder setTitleStringId(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mDialog.mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            mDialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mDialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mDialog.mThemeColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mDialog.mNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mDialog.mSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            mDialog.mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
