/*
 * Makes a horizontally scrolling row that reveals a hidden panel on swipe and snaps fully open or
 * closed on release. onMeasure sizes the child with id contentLayout to the row's inner width, so
 * the child with id hideLayout starts off-screen. onLayout records that panel's width and resets
 * the row to closed. On release, changeScrollx picks open or closed from the scroll offset, and a
 * listener hears touch downs, moves and each snap result.
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.cj.dropshipping.R;

public class NewLeftSlideView extends HorizontalScrollView {

    private IonSlidingListener mIonSlidingButtonListener;

    public NewLeftSlideView(Context context) {
        super(context, null);
    }

    public NewLeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NewLeftSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private Boolean once = false;
    private View hideLayout;
    private int mScrollWidth; // 隐藏布局的宽度
    private Boolean isOpen = false;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!once) {
            // hideLayout must exist, because onLayout and onScrollChanged use it without a null
            // check.
            hideLayout = findViewById(R.id.hideLayout);
            once = true;
        }
        // The first measure gives the row's own width; contentLayout gets that width minus
        // padding, and the second measure applies it.
        View contentLayout = findViewById(R.id.contentLayout);
        if (contentLayout != null) {
            contentLayout.getLayoutParams().width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // A size change resets the row to closed and refreshes mScrollWidth, which
            // changeScrollx uses as its snap threshold.
            this.scrollTo(0, 0);
            mScrollWidth = hideLayout.getWidth();
        }
    }

    private boolean enabled = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, move events are swallowed so the row cannot be dragged; other actions
        // still reach the switch below.
        if (!enabled) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            }
        }

        switch (ev.getAction()) {
            // Release and cancel are consumed here and not passed to the scroll view, so the row
            // snaps instead of flinging.
            case MotionEvent.ACTION_UP:
                changeScrollx();
                return true;
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                return true;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears down and move before the scroll view handles them.
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        hideLayout.setTranslationX(1);
    }

    public void changeScrollx() {
        // Half the panel width is the threshold: with a 200 px panel, scrollX 100 or more opens
        // and 99 closes. smoothScrollTo(getWidth()) is clamped to the largest scroll offset.
        if (getScrollX() >= (mScrollWidth / 2)) {
            this.smoothScrollTo(getWidth(), 0);
            isOpen = true;
        } else {
            this.smoothScrollTo(0, 0);
            isOpen = false;
        }

        // The listener is told on every release, even when the state did not change.
        if (mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onMenuStatusChanged(isOpen);
        }
    }

    public void closeMenu() {
        // Unlike changeScrollx, this notifies only when the row was open.
        if (isOpen) {
            this.smoothScrollTo(0, 0);
            isOpen = false;
            if (mIonSlidingButtonListener != null) {
                mIonSlidingButtonListener.onMenuStatusChanged(false);
            }
        }
    }

    public void enableSlide(boolean enable) {
        this.enabled = enable;
        // Disabling also closes an open row.
        closeMenu();
    }

    public void setSlidingListener(IonSlidingListener ionSlidingListener) {
        this.mIonSlidingButtonListener = ionSlidingListener;
    }

    public interface IonSlidingListener {

        void onDownOrMove(NewLeftSlideView slidingView);

        void onMenuStatusChanged(boolean isOpen);

    }
}
