package com.cj.dropshipping.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * On screens drawn under a transparent status bar, adjustResize stops shrinking the layout when
 * the keyboard opens. This watches the visible part of the window and sizes the content's first
 * child to it, so inputs at the bottom stay above the keyboard.
 */
public class AdjustResizeInvalidAssitant {

    /**
     * content is the activity's android.R.id.content view.
     */
    public static void assistActivity(View content) {
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            new AdjustResizeInvalidAssitant(((ViewGroup) content).getChildAt(0));
        }
    }

    private final View mChildOfContent;
    private final ViewGroup.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    private AdjustResizeInvalidAssitant(View childOfContent) {
        this.mChildOfContent = childOfContent;
        this.mLayoutParams = childOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == mUsableHeightPrevious || mLayoutParams == null) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // the keyboard is showing
            mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect rect = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        // Drawn under the status bar, so the visible height counts from the top of the window.
        return rect.bottom;
    }
}
