/*
 * Builds a row of six equal boxes and lays a transparent numeric EditText of the same height over
 * them inside this FrameLayout. The field gets the touches and keys, and the boxes show what it
 * holds. After each edit the watcher rebuilds codes from the field's whole text, redraws the boxes
 * through showCode and passes codes to the callback. codes is the one state that showCode,
 * getPhoneCode and the callback share. The field's length filter keeps it at no more than six
 * entries.
 */
package com.cj.dropshipping.view.phonecode;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A six-box verification code input. One hidden EditText takes the typing; each box shows one
 * entered character. Every change reports the characters entered so far.
 */
public class PhoneCode extends FrameLayout {

    /**
     * Sets both the number of boxes and the input's length limit, so codes can never hold more
     * entries than there are boxes.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnCodeChangedCallback {
        void onCodeChanged(List<String> code);
    }

    /**
     * One string per entered character. The callback receives this same list object, which is
     * cleared and refilled on the next edit.
     */
    private final List<String> codes = new ArrayList<>();
    private final List<TextView> boxViews = new ArrayList<>();
    private EditText inputView;
    private OnCodeChangedCallback callback;
    private boolean highLight;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCode(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(4);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            // Width 0 with weight 1 splits the row evenly among the six boxes; each box is 44dp
            // tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(44), 1);
            params.setMargins(margin, 0, margin, 0);
            boxLayout.addView(box, params);
            boxViews.add(box);
        }
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter cuts off pasted or typed text beyond six characters before it reaches the
        // watcher.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        inputView.setCursorVisible(false);
        inputView.setBackground(null);
        // With no background, no cursor and transparent text, the field is invisible but still
        // takes focus and input.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilt from the full text rather than from the change, so deleting or inserting
                // anywhere is handled; for example, "123" becomes ["1","2","3"].
                codes.clear();
                for (int i = 0; i < s.length(); i++) {
                    codes.add(String.valueOf(s.charAt(i)));
                }
                showCode();
                if (callback != null) {
                    callback.onCodeChanged(codes);
                }
            }
        });
        // Added after the box row, so it sits on top and receives the taps. Its 44dp height
        // matches the boxes.
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        // Draws the empty start state. With codes empty, box 0 gets the next-box colour.
        showCode();
    }

    /**
     * The cast truncates, so 4.5px becomes 4.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void showCode() {
        for (int i = 0; i < boxViews.size(); i++) {
            TextView box = boxViews.get(i);
            box.setText(i < codes.size() ? codes.get(i) : "");
            // A new drawable is made for each box because each box's stroke colour can differ.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(dp(4));
            int color;
            if (highLight) {
                color = Color.parseColor("#FF4D4F");
            } else if (i == codes.size()) {
                color = Color.parseColor("#FF7300");
            } else {
                color = Color.parseColor("#DDDDDD");
            }
            drawable.setStroke(dp(1), color);
            box.setBackground(drawable);
        }
    }

    /**
     * The characters entered so far, joined.
     */
    public String getPhoneCode() {
        // Returns an empty string when nothing has been entered.
        StringBuilder builder = new StringBuilder();
        for (String code : codes) {
            builder.append(code);
        }
        return builder.toString();
    }

    /**
     * Focuses the input and opens the keyboard.
     */
    public void setFocus() {
        inputView.requestFocus();
        // requestFocus runs first because the keyboard opens only for a focused view.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Draws every box in the error colour while set.
     */
    public void setHighLight(boolean highLight) {
        // While true this overrides the next-box colour for every box; it stays until called again
        // with false.
        this.highLight = highLight;
        showCode();
    }

    public void setOnCodeChangedCallback(OnCodeChangedCallback callback) {
        this.callback = callback;
    }
}
