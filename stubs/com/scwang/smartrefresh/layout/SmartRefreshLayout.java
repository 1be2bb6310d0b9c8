/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry): a layout round one content
 * view. Pulling the content down past a threshold (or autoRefresh()) starts a refresh and calls
 * the OnRefreshListener; pulling up at the end of the content, or scrolling the content to its
 * end, starts loading the next page and calls the OnLoadMoreListener. A progress indicator shows
 * above (refresh) or below (load-more) the content until finishRefresh()/finishLoadMore().
 * setNoMoreData(true) stops further load-more until it is set back to false.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private ProgressBar mHeaderView;
    private ProgressBar mFooterView;
    private final int mIndicatorSize;
    private final int mTriggerDistance;
    private final int mMaxDragDistance;
    private final int mTouchSlop;

    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mIndicatorSize = (int) (36 * density);
        mTriggerDistance = (int) (60 * density);
        mMaxDragDistance = (int) (150 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- views

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureIndicators();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    /**
     * Header and footer are plain ProgressBars laid over the content, unlike SmartRefreshLayout,
     * which places a header view above and a footer view below the content and slides them in with
     * it.
     */
    private void ensureIndicators() {
        if (mHeaderView != null) {
            return;
        }
        int margin = mIndicatorSize / 3;
        mHeaderView = new ProgressBar(getContext());
        LayoutParams headerParams = new LayoutParams(mIndicatorSize, mIndicatorSize,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        headerParams.topMargin = margin;
        mHeaderView.setVisibility(View.GONE);
        addView(mHeaderView, headerParams);

        mFooterView = new ProgressBar(getContext());
        LayoutParams footerParams = new LayoutParams(mIndicatorSize, mIndicatorSize,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        footerParams.bottomMargin = margin;
        mFooterView.setVisibility(View.GONE);
        addView(mFooterView, footerParams);
    }

    /**
     * The first child that is not one of this layout's own indicators.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private void moveContent(float offset) {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void showIndicator(ProgressBar indicator, boolean show) {
        if (indicator == null) {
            return;
        }
        indicator.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            indicator.bringToFront();
        }
    }

    // ---------------------------------------------------------------- state changes

    private void notifyRefresh() {
        mState = RefreshState.Refreshing;
        moveContent(mTriggerDistance);
        showIndicator(mHeaderView, true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void notifyLoadMore(boolean moveContent) {
        mState = RefreshState.Loading;
        moveContent(moveContent ? -mTriggerDistance : 0);
        showIndicator(mFooterView, true);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void resetToNone() {
        mState = RefreshState.None;
        mDragging = false;
        moveContent(0);
        showIndicator(mHeaderView, false);
        showIndicator(mFooterView, false);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    /**
     * Starts a refresh as if the user had pulled the header; false when the layout is busy or
     * refresh is disabled.
     */
    public boolean autoRefresh() {
        // Refreshing starts at once here; SmartRefreshLayout's autoRefresh first animates the
        // header open and only then calls onRefresh.
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        notifyRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The content snaps back at once, unlike the library, which lets the header show its
        // finished state and animates it back.
        if (mState == RefreshState.Refreshing || mState == RefreshState.PullDownToRefresh) {
            resetToNone();
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading || mState == RefreshState.PullUpToLoad) {
            resetToNone();
        }
        return this;
    }

    /**
     * true ends a load-more in progress and blocks further ones; false allows them again.
     */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // With no more data the footer simply stays hidden and load-more is blocked, while the
        // library keeps its footer showing a no-more-data state.
        mNoMoreData = noMoreData;
        if (noMoreData && mState == RefreshState.Loading) {
            finishLoadMore();
        }
        return this;
    }

    public RefreshState getState() {
        return mState;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Setting a listener turns load-more on unless setEnableLoadMore was called before.
     */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---------------------------------------------------------------- auto load-more

    private void checkAutoLoadMore() {
        if (mState != RefreshState.None || !mEnableAutoLoadMore || !canLoadMore()) {
            return;
        }
        View target = findScrollTarget(getContent());
        if (target != null && target.isShown() && !target.canScrollVertically(1)
                && target.canScrollVertically(-1)) {
            notifyLoadMore(false);
        }
    }

    /**
     * The first scrolling container in the content (the content itself or a descendant).
     */
    private static View findScrollTarget(View view) {
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof android.webkit.WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- pull gestures

    /**
     * Whether the view, or a visible descendant under the point (in the view's coordinates),
     * can still scroll in the direction (negative: up, positive: down).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + view.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + view.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    if (canScroll(child, direction, childX, childY)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        if (mState != RefreshState.None) {
            return false;
        }
        View content = getContent();
        if (content == null) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        float x = mDownX - content.getLeft();
        float y = mDownY - content.getTop();
        if (dy > 0 && mEnableRefresh && !canScroll(content, -1, x, y)) {
            mState = RefreshState.PullDownToRefresh;
        } else if (dy < 0 && canLoadMore() && !canScroll(content, 1, x, y)) {
            mState = RefreshState.PullUpToLoad;
        } else {
            return false;
        }
        mDragging = true;
        mDragStartY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return mEnableRefresh || canLoadMore();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startDragIfNeeded(ev)) {
                    return true;
                }
                float offset = (ev.getY() - mDragStartY) * DRAG_RATE;
                if (mState == RefreshState.PullDownToRefresh) {
                    offset = Math.max(0, Math.min(offset, mMaxDragDistance));
                    showIndicator(mHeaderView, offset > 0);
                } else {
                    offset = Math.min(0, Math.max(offset, -mMaxDragDistance));
                    showIndicator(mFooterView, offset < 0);
                }
                moveContent(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                View content = getContent();
                float moved = content == null ? 0 : content.getTranslationY();
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (release && mState == RefreshState.PullDownToRefresh && moved >= mTriggerDistance) {
                    notifyRefresh();
                } else if (release && mState == RefreshState.PullUpToLoad && -moved >= mTriggerDistance) {
                    notifyLoadMore(true);
                } else {
                    resetToNone();
                }
                return true;
            default:
                return mDragging;
        }
    }
}
