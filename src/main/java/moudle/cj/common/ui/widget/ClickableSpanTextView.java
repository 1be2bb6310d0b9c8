package moudle.cj.common.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose clickable spans react to taps while a tap anywhere else is left to the views
 * around it (the list row stays clickable).
 */
public class ClickableSpanTextView extends AppCompatTextView {

    private MovementMethod mClickableMovementMethod;

    public ClickableSpanTextView(Context context) {
        super(context);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The movement method that handles touches on the spans. The view itself stays unclickable
     * and unfocusable.
     */
    public void setClickableMovementMethod(MovementMethod movementMethod) {
        mClickableMovementMethod = movementMethod;
        // Setting a movement method keeps the text spannable so that the spans can be touched.
        setMovementMethod(movementMethod);
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickableMovementMethod != null && getText() instanceof Spannable) {
            return mClickableMovementMethod.onTouchEvent(this, (Spannable) getText(), event);
        }
        return super.onTouchEvent(event);
    }
}
