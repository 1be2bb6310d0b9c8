/*
 * Movement method for a TextView that highlights a ClickableSpan while it is pressed. It lets
 * LinkMovementMethod fire the click only if the finger lifts without sliding onto another span or
 * off the span. The span found on ACTION_DOWN is kept in mTouchSpan across events. Its presence
 * decides the highlight, whether the parent handler runs and the return value.
 */
package moudle.cj.common.function;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableMovementMethod extends LinkMovementMethod {

    private ClickableSpan mTouchSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchSpan = getTouchedSpan(widget, buffer, event);
                // 将点击效果扩大到到 ClickableSpan 所属文字的背景
                if (mTouchSpan != null) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(mTouchSpan),
                            buffer.getSpanEnd(mTouchSpan));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ClickableSpan touchedSpan = getTouchedSpan(widget, buffer, event);
                // 在按下之后事件，如果滑到了另一个 span ，则清除选中效果。但是不会处理点击事件。
                if (mTouchSpan != null && touchedSpan != mTouchSpan) {
                    mTouchSpan = null;
                    Selection.removeSelection(buffer);
                }
                break;
            default:
                // 抬起或取消时交给父类处理点击，然后清除选中，否则会一直显示着。
                if(mTouchSpan != null){
                    super.onTouchEvent(widget, buffer, event);
                }
                mTouchSpan = null;
                Selection.removeSelection(buffer);
                break;
        }
        // True only while a span is held after DOWN or MOVE; the default branch clears it, so up
        // and cancel always return false.
        return mTouchSpan != null;
    }

    /**
     * 获取焦点的 span
     */
    private ClickableSpan getTouchedSpan(TextView textView, Spannable buffer, MotionEvent event) {
        // Turn view coordinates into layout coordinates by removing padding and adding scroll,
        // then map them to a line and a character offset.
        int x = (int) event.getX();
        int y = (int) event.getY();
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Only the first ClickableSpan covering the offset is used when several overlap.
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }

    // 判断是否将事件交给 TextView 处理
    public boolean isTouchedSpan() {
        return mTouchSpan != null;
    }
}
