/*
 * TextInputEditText that uses its end compound drawable slot, in relative terms, as a clear
 * button. init picks the drawable, hides it, and adds focus and text listeners that show it only
 * while the field has focus and text. onTouchEvent takes an ACTION_UP within the icon's intrinsic
 * width of the end padding edge as a tap on it: the text is emptied and the old text goes to the
 * listener. Start, top and bottom drawables are kept whenever the end slot is switched.
 */
package moudle.cj.common.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text field that shows a clear button at its end while it has focus and text; tapping it
 * empties the field and tells the listener the text that was cleared.
 */
public class ClearTextInputEditText extends TextInputEditText {

    public interface OnClearClickeListener {
        void onClearClicked(String text);
    }

    private Drawable mClearDrawable;
    private OnClearClickeListener mClearClickeListener;

    public ClearTextInputEditText(Context context) {
        super(context);
        init();
    }

    public ClearTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The end drawable the layout gives is the clear button; the system's clear icon otherwise.
        mClearDrawable = getCompoundDrawablesRelative()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawablesRelative uses the drawable's own bounds, so without these the
            // icon would be drawn with zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // The icon starts hidden until the field has both focus and text.
        setClearIconVisible(false);
        setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setClearIconVisible(hasFocus && length() > 0);
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also runs for setText, so clearing through the button hides the icon again,
                // since the length becomes 0.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setClearClickeListener(OnClearClickeListener listener) {
        this.mClearClickeListener = listener;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom slots are passed back unchanged; only the end slot is swapped.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown (end slot set) and the field is
        // enabled.
        if (event.getAction() == MotionEvent.ACTION_UP && mClearDrawable != null
                && getCompoundDrawablesRelative()[2] != null && isEnabled()) {
            boolean touchedClear;
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layouts the end is the left edge, e.g. left padding 16 and icon
                // width 48 make any x below 64 a tap on the icon.
                touchedClear = event.getX() < getPaddingLeft() + mClearDrawable.getIntrinsicWidth();
            } else {
                // Left to right, e.g. width 600, right padding 16 and icon width 48 make any x
                // above 536 a tap on the icon.
                touchedClear = event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth();
            }
            if (touchedClear) {
                // The text is taken before clearing so the listener receives what was removed; a
                // null text is passed as "".
                String cleared = getText() == null ? "" : getText().toString();
                setText("");
                if (mClearClickeListener != null) {
                    mClearClickeListener.onClearClicked(cleared);
                }
                // The event is consumed, so the superclass does not also handle this release.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
