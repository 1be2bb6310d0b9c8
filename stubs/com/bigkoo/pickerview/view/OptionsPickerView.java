/*
 * Stand-in for Android-PickerView (not served by any registry): a picker with one wheel of
 * options (each shown by its toString()); confirming calls OnOptionsSelectListener with the
 * chosen index (the second and third indexes are 0).
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private List<T> mOptions1Items;
    private int option1;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel = createWheel();
        initViews(wheel);
        setPicker(null);
    }

    /**
     * Takes one level of options only; the library also has setPicker overloads for two and three
     * linked lists.
     */
    public void setPicker(List<T> optionsItems) {
        mOptions1Items = optionsItems;
        int size = optionsItems == null ? 0 : optionsItems.size();
        String[] values = new String[Math.max(size, 1)];
        values[0] = "";
        for (int i = 0; i < size; i++) {
            T item = optionsItems.get(i);
            values[i] = item == null ? "" : item.toString();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        applySelection();
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        applySelection();
    }

    private void applySelection() {
        int value = Math.max(wheel.getMinValue(), Math.min(option1, wheel.getMaxValue()));
        wheel.setValue(value);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null && mOptions1Items != null && !mOptions1Items.isEmpty()) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, clickView);
        }
    }
}
