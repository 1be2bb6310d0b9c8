/*
 * Reserves space for a single drawable divider between RecyclerView items and draws it, for lists
 * laid out vertically or horizontally. getItemOffsets opens a gap the size of the drawable's
 * intrinsic height (vertical) or width (horizontal), and onDraw paints the drawable into that gap
 * using the same position rules, so the two must change together. Leading header and trailing
 * footer positions are left out, drawFirst adds a divider before the first content item, and
 * drawLast controls the one after the last. Margins inset the divider along the list's cross axis.
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rect refilled for each child by getDecoratedBoundsWithMargins, so drawing allocates
     * nothing per frame.
     */
    private final Rect mBounds = new Rect();
    /**
     * Both onDraw and getItemOffsets return early when this is null, so nothing is drawn and no
     * space is reserved.
     */
    private Drawable mDivider;
    /**
     * In vertical lists these inset the divider's left and right ends. drawHorizontal reuses them
     * as the top and bottom insets.
     */
    private int mLeftMargin;
    private int mRightMargin;
    /**
     * Compared only against LinearLayoutManager.VERTICAL, so any other value is drawn as
     * horizontal.
     */
    private int mOrientation;
    private boolean drawFirst = false;
    private boolean drawLast = true;
    private int headerCount = 0;
    private int footerCount = 0;

    public void setDrawFirst(boolean enable) {
        drawFirst = enable;
    }

    public void setDrawLast(boolean enable) {
        drawLast = enable;
    }

    DividerDecoration(Context context, int mOrientation, int margin, @DrawableRes int id) {
        this(context, mOrientation, margin, margin, id);
    }

    /**
     * Constructors are package-private, so code in other packages must use the static factories.
     */
    DividerDecoration(Context context, int mOrientation, int leftMargin, int rightMargin, @DrawableRes int id) {
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        this.mOrientation = mOrientation;
        mDivider = ContextCompat.getDrawable(context, id);
    }

    /**
     * Orientation names the list's layout direction, not the line: a VERTICAL list gets horizontal
     * lines between stacked rows.
     */
    public static DividerDecoration newVerticalDivider(Context context, @DrawableRes int id) {
        return newDrawableDivider(context, LinearLayoutManager.VERTICAL, id);
    }

    public static DividerDecoration newDrawableDivider(Context context, int orientation, @DrawableRes int id) {
        return new DividerDecoration(context, orientation, 0, id);
    }

    public static DividerDecoration newHorizontalDrawableDivider(Context context, @DrawableRes int id) {
        return newDrawableDivider(context, LinearLayoutManager.HORIZONTAL, id);
    }

    public static DividerDecoration newHorizontalDividerWithMargin(Context context, int margin, @DrawableRes int id) {
        return new DividerDecoration(context, LinearLayoutManager.HORIZONTAL, margin, id);
    }

    public static DividerDecoration newVerticalDividerWithMargin(Context context, int margin, @DrawableRes int id) {
        return new DividerDecoration(context, LinearLayoutManager.VERTICAL, margin, id);
    }

    public static DividerDecoration newHorizontalDividerWithMargin2(Context context, int leftMargin, int rightMargin, @DrawableRes int id) {
        return new DividerDecoration(context, LinearLayoutManager.HORIZONTAL, leftMargin, rightMargin, id);
    }

    public static DividerDecoration newVerticalDividerWithMargin2(Context context, int leftMargin, int rightMargin, @DrawableRes int id) {
        return new DividerDecoration(context, LinearLayoutManager.VERTICAL, leftMargin, rightMargin, id);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || mDivider == null) {
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding the divider stays inside the padding plus the margins, and clipping
        // keeps the dividers of partly scrolled items off the padding. Example: width 1080,
        // padding 16, margins 32 gives left 48 and right 1032.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft() + mLeftMargin;
            right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = mLeftMargin;
            right = parent.getWidth() - mRightMargin;
        }

        // Only attached children are visited, using layout positions from the current layout pass.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            // header and footer items get no divider
            if ((position >= headerCount || headerCount <= 0) && (position <= parent.getAdapter().getItemCount() - 1 - footerCount || footerCount <= 0)) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The divider fills the bottom slice of the decorated bounds, which is the gap
                // reserved by getItemOffsets, and follows translationY so it moves with item
                // animations. Example: bounds bottom 300 and intrinsic height 2 draws rows 298 to
                // 300.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                // drawFirst adds a second line along the top of the first non-header item.
                if (position == headerCount && drawFirst) {
                    int topLine = mBounds.top + Math.round(child.getTranslationY());
                    int bottomLine = topLine + mDivider.getIntrinsicHeight();
                    mDivider.setBounds(left, topLine, right, bottomLine);
                    mDivider.draw(canvas);
                }

                // When drawLast is false, the last non-footer item keeps its top line but gets no
                // bottom divider.
                if (position == parent.getAdapter().getItemCount() - 1 - footerCount && !drawLast) {
                    continue;
                }

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }


    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            // Here the left and right margins inset the top and bottom ends of the vertical line.
            top = parent.getPaddingTop() + mLeftMargin;
            bottom = parent.getHeight() - parent.getPaddingBottom() - mRightMargin;
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0 + mLeftMargin;
            bottom = parent.getHeight() - mRightMargin;
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            // header and footer items get no divider
            if ((position >= headerCount || headerCount <= 0) && (position <= parent.getAdapter().getItemCount() - 1 - footerCount || footerCount <= 0)) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The divider fills the rightmost slice of the decorated bounds, as wide as the
                // drawable's intrinsic width, and follows translationX.
                final int right = mBounds.right + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                // Mirrors the vertical case: an extra line along the left edge of the first
                // non-header item.
                if (position == headerCount && drawFirst) {
                    int leftLine = mBounds.left + Math.round(child.getTranslationX());
                    int rightLine = leftLine + mDivider.getIntrinsicWidth();
                    mDivider.setBounds(leftLine, top, rightLine, bottom);
                    mDivider.draw(canvas);
                }

                if (position == parent.getAdapter().getItemCount() - 1 - footerCount && !drawLast) {
                    continue;
                }
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets when there is no drawable or the item is a header or footer. Example: 10
        // items with footerCount 1 excludes position 9. Adapter positions are used here, while
        // onDraw uses layout positions.
        if (mDivider == null || ((parent.getChildAdapterPosition(view) < headerCount) && headerCount > 0) || (parent.getChildAdapterPosition(view) > parent.getAdapter().getItemCount() - 1 - footerCount && footerCount > 0)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            final int dividerSize = mDivider.getIntrinsicHeight();
            // Top space is added only for the first content item when drawFirst is set. Example:
            // headerCount 2 gives position 2 a top offset. Bottom space is the divider height,
            // except for the last content item when drawLast is false.
            outRect.set(0, (drawFirst && parent.getChildAdapterPosition(view) - headerCount == 0) ? mDivider.getIntrinsicHeight() : 0, 0, (!drawLast && (parent.getAdapter().getItemCount() - 1 - footerCount) == parent.getChildAdapterPosition(view)) ? 0 : dividerSize);
        } else {
            final int dividerSize = mDivider.getIntrinsicWidth();
            outRect.set((drawFirst && parent.getChildAdapterPosition(view) - headerCount == 0) ? mDivider.getIntrinsicWidth() : 0, 0, (!drawLast && (parent.getAdapter().getItemCount() - 1 - footerCount) == parent.getChildAdapterPosition(view)) ? 0 : dividerSize, 0);
        }
    }

    /**
     * Negative counts become 0, which turns exclusion off because both drawing and offsets check
     * for a count above 0.
     */
    public void setHeaderCount(int headerNums) {
        headerCount = Math.max(headerNums, 0);
    }

    public void setFooterCount(int footerNums) {
        footerCount = Math.max(footerNums, 0);
    }

}
