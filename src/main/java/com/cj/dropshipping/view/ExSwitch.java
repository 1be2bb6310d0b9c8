/*
 * Acts as a normal Switch until the not-checked status is set. While it is set, clicks run the
 * click listener without toggling, and drag moves are consumed so sliding the thumb does nothing.
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

public class ExSwitch extends Switch {
    private boolean notChecked;

    public ExSwitch(Context context) {
        super(context);
    }

    public ExSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean performClick() {
        // callOnClick calls the attached listener directly and skips Switch's toggle, so the
        // checked state is unchanged. It returns false when no listener is set.
        if (notChecked) {
            return callOnClick();
        } else {
            return super.performClick();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE is swallowed. Down and up still reach super, so a tap completes and
        // goes through performClick above.
        final int action = event.getActionMasked();
        final boolean isDrag = action == MotionEvent.ACTION_MOVE;
        // swallow drag gestures so the thumb can't be toggled by sliding
        return isDrag && notChecked || super.onTouchEvent(event);
    }

    public boolean isNotCheckedStatus() {
        return notChecked;
    }

    public void setNotCheckedStatus(boolean notChecked) {
        this.notChecked = notChecked;
    }
}
