/*
 * HorizontalScrollView that works as a swipe row. onMeasure stretches the child with id
 * contentLayout to the view's inner width, and onLayout takes the width of the child with id
 * hideLayout as the open scroll position. On release, onTouchEvent snaps the row open or closed
 * through changeScrollx instead of letting the scroll view fling. isOpen mirrors the snapped
 * state, and the listener hears every down or move as well as each snap result.
 */
package moudle.cj.common.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.cj.common.R;

/**
 * A row whose content (contentLayout) fills the visible width, with a menu (hideLayout) beside it
 * that is revealed by sliding left. On release it snaps open or closed.
 */
public class LeftSlideView extends HorizontalScrollView {

    private IonSlidingListener mIonSlidingButtonListener;
    private View hideLayout;
    /**
     * Scroll offset in pixels when fully open; 0 before layout or when no hideLayout child exists,
     * in which case the row never opens.
     */
    private int mScrollWidth;
    private boolean isOpen = false;

    public LeftSlideView(Context context) {
        this(context, null);
    }

    public LeftSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftSlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (hideLayout == null) {
            // hideLayout is looked up once and kept; contentLayout is looked up on each measure.
            hideLayout = findViewById(R.id.hideLayout);
        }
        View contentLayout = findViewById(R.id.contentLayout);
        if (contentLayout != null) {
            // The first measure supplies getMeasuredWidth; after the child's width is set, the
            // second measure makes the children take the new width now rather than on a later
            // pass.
            contentLayout.getLayoutParams().width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Any size change resets the row to closed, since the old offset may not match the new
            // menu width.
            scrollTo(0, 0);
            isOpen = false;
            // hideLayout's width is only known after layout, so the open position is read here.
            mScrollWidth = hideLayout != null ? hideLayout.getWidth() : 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    // Down and move are not consumed; the superclass still scrolls the row.
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                // Returning without calling the superclass skips its fling on release, so the snap
                // alone decides where the row stops.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Opens when slid past half the menu's width, closes otherwise.
     */
    private void changeScrollx() {
        // For a 200-pixel menu, a scrollX of 100 or more opens the row and 99 closes it.
        if (mScrollWidth > 0 && getScrollX() >= mScrollWidth / 2) {
            smoothScrollTo(mScrollWidth, 0);
            isOpen = true;
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
        // The listener is told on every release, even when the state did not change.
        if (mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onMenuStatusChanged(isOpen);
        }
    }

    public void closeMenu() {
        // Nothing happens and no callback is made when the row is already closed.
        if (isOpen) {
            smoothScrollTo(0, 0);
            isOpen = false;
            if (mIonSlidingButtonListener != null) {
                mIonSlidingButtonListener.onMenuStatusChanged(false);
            }
        }
    }

    public void setSlidingListener(IonSlidingListener ionSlidingListener) {
        this.mIonSlidingButtonListener = ionSlidingListener;
    }

    public interface IonSlidingListener {

        void onDownOrMove(LeftSlideView slidingView);

        void onMenuStatusChanged(boolean isOpen);
    }
}
