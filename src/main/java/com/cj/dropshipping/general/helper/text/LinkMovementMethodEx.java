/*
 * Handles touches on a TextView's linked text so that a listener can take over taps on URL links
 * before the span's own click runs. Non-link touches and other actions fall back to
 * LinkMovementMethod.
 */
package com.cj.dropshipping.general.helper.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementMethodEx extends LinkMovementMethod {

    public interface LinkClickListener {
        boolean onLinkClick(String url);
    }

    private LinkClickListener listener;

    public LinkMovementMethodEx(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turns view coordinates into layout coordinates by removing the padding and adding
            // the scroll offset.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            // Maps y to a text line, then x to a character offset within that line.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // Only the first span found at that offset is used.
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // Both DOWN and UP on a link are consumed. Only UP acts, and a URLSpan is first
            // offered to the listener before the span is clicked.
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (links[0] instanceof URLSpan) {
                        URLSpan urlSpan = (URLSpan) links[0];
                        // When the listener returns true, the span's own onClick is skipped. A
                        // null listener or a false return falls through to it.
                        if (listener != null && listener.onLinkClick(urlSpan.getURL())) {
                            return true;
                        }
                    }
                    links[0].onClick(widget);
                }
                return true;
            } else {
                // A touch outside any link clears the text selection.
                Selection.removeSelection(buffer);
            }
        }
        // MOVE, CANCEL and other actions, and touches that miss a link, get the default handling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
