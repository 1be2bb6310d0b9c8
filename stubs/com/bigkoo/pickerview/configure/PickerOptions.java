/*
 * Stand-in for Android-PickerView (not served by any registry): the settings a picker builder
 * collects and the picker view applies.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** Where the picker is shown; null shows it over the activity's content. */
    public ViewGroup decorView;

    /**
     * A custom layout and its listener. This stand-in builds its own views and keeps these
     * values only.
     */
    public int layoutRes;
    public CustomListener customListener;

    public String textContentTitle = "";
    public String textContentCancel = "Cancel";
    public String textContentConfirm = "Confirm";
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xff057dff;
    public int textColorConfirm = 0xff057dff;
    public int bgColorTitle = 0xfff5f5f5;
    public int bgColorWheel = Color.WHITE;
    public int textSizeTitle = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeContent = 18;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;
    public int dividerColor = 0xffd5d5d5;
    public float lineSpacingMultiplier = 1.6f;
    public Typeface font = Typeface.MONOSPACE;
    public boolean cancelable = true;
}
