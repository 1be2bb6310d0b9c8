/*
 * Stand-in for Android-PickerView (not served by any registry): receives the picker's custom
 * layout (see OptionsPickerBuilder.setLayoutRes).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
