// Stand-in for Android-PickerView's options picker: one wheel per list (a second list holds the
// choices under each item of the first), items shown by their toString(). Confirm reports the
// chosen indexes and closes; cancel closes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mFirst;
    private final NumberPicker mSecond;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;

    public OptionsPickerView(Context context, String title, final OnOptionsSelectListener listener) {
        super(context, title);
        mFirst = addWheel();
        mSecond = addWheel();
        mSecond.setVisibility(View.GONE);
        mFirst.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(newVal, 0);
            }
        });
        onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null && mOptions1 != null && !mOptions1.isEmpty()) {
                    int second = mOptions2 != null ? mSecond.getValue() : 0;
                    listener.onOptionsSelect(mFirst.getValue(), second, 0, v);
                }
            }
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        mOptions1 = options1;
        mOptions2 = options2;
        fill(mFirst, options1, 0);
        mSecond.setVisibility(options2 != null ? View.VISIBLE : View.GONE);
        fillSecond(0, 0);
    }

    /** Which items are shown first. */
    public void setSelectOptions(int option1, int option2) {
        if (mOptions1 == null || option1 < 0 || option1 >= mOptions1.size()) {
            return;
        }
        mFirst.setValue(option1);
        fillSecond(option1, option2);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    private void fillSecond(int first, int selected) {
        if (mOptions2 != null) {
            fill(mSecond, first < mOptions2.size() ? mOptions2.get(first) : null, selected);
        }
    }

    private static <E> void fill(NumberPicker picker, List<E> items, int selected) {
        int size = items == null || items.isEmpty() ? 1 : items.size();
        String[] labels = new String[size];
        for (int i = 0; i < size; i++) {
            // Items show String.valueOf(item), unlike the library, which shows getPickerViewText()
            // for items implementing its IPickerViewData.
            labels[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(size - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(size - 1, selected)));
    }
}
