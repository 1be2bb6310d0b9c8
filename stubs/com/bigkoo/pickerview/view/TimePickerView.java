/*
 * Stand-in for Android-PickerView (not served by any registry): a picker with year, month and
 * day wheels, starting at today; confirming calls OnTimeSelectListener with the chosen date.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = createWheel();
        monthWheel = createWheel();
        dayWheel = createWheel();
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(dayWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        initViews(wheels);

        // The wheels start at today within 1900 to 2100; the builder's selected date and range,
        // which the library applies, are not read.
        Calendar today = Calendar.getInstance();
        yearWheel.setMinValue(START_YEAR);
        yearWheel.setMaxValue(END_YEAR);
        yearWheel.setValue(today.get(Calendar.YEAR));
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(today.get(Calendar.MONTH) + 1);
        dayWheel.setMinValue(1);
        updateDays();
        dayWheel.setValue(today.get(Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
    }

    /**
     * Keeps the day wheel within the days of the chosen month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        // The date has no time of day (midnight, default zone), whereas the library can also
        // return hours, minutes and seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
    }
}
