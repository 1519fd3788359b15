// Stand-in for Android-PickerView's time picker: wheels for the fields switched on by the type
// (year, month, day, hour, minute, second), limited to the range, opened at the given date (now by
// default). Confirm reports the date, a tap on the title calls onTitle, cancel calls onCancel;
// each closes the picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(Context context, String title, boolean[] type, Calendar date, Calendar start, Calendar end,
                          final OnTimeSelectListener listener) {
        super(context, title);
        mStart = start;
        mEnd = end;
        Calendar shown = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        // Wheels show bare numbers, unlike the library's time picker, which by default adds year,
        // month, day, hour, minute and second unit labels.
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = addWheel();
            mPickers[i] = picker;
            if (type != null && i < type.length && !type[i]) {
                picker.setVisibility(View.GONE);
            }
        }
        int year = shown.get(Calendar.YEAR);
        // Without a range the years run from the shown year minus 100 to plus 100, not the
        // library's 1900 to 2100. A range bounds only the year wheel here, and getDate clamps the
        // rest, while the library's wheels also narrow months, days and times at its ends.
        range(0, start != null ? start.get(Calendar.YEAR) : year - 100, end != null ? end.get(Calendar.YEAR) : year + 100, year);
        range(1, 1, 12, shown.get(Calendar.MONTH) + 1);
        range(2, 1, shown.getActualMaximum(Calendar.DAY_OF_MONTH), shown.get(Calendar.DAY_OF_MONTH));
        range(3, 0, 23, shown.get(Calendar.HOUR_OF_DAY));
        range(4, 0, 59, shown.get(Calendar.MINUTE));
        range(5, 0, 59, shown.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar first = Calendar.getInstance();
                first.clear();
                first.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, 1);
                mPickers[2].setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mPickers[0].setOnValueChangedListener(monthLength);
        mPickers[1].setOnValueChangedListener(monthLength);
        onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTitle();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onTimeSelect(getDate(), v);
                }
            }
        });
    }

    private void range(int index, int min, int max, int value) {
        NumberPicker picker = mPickers[index];
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(Math.max(min, max), value)));
    }

    /** The date on the wheels, kept inside the range. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mPickers[0].getValue(), mPickers[1].getValue() - 1, mPickers[2].getValue(),
                mPickers[3].getValue(), mPickers[4].getValue(), mPickers[5].getValue());
        if (mStart != null && calendar.before(mStart)) {
            return mStart.getTime();
        }
        if (mEnd != null && calendar.after(mEnd)) {
            return mEnd.getTime();
        }
        return calendar.getTime();
    }
}
