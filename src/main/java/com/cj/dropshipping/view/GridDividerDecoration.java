/*
 * Works out each cell's offsets from its column index and the span count, and paints those same
 * gaps in one colour. The span count and the column come from a GridLayoutManager or a
 * StaggeredGridLayoutManager. Any other layout manager counts as one column, with the column found
 * as position modulo span count. getItemOffsets and onDraw share isLastRow and the same left and
 * right arithmetic, so the painted strips cover the space that was reserved.
 */
package com.cj.dropshipping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of one colour between the cells of a grid: horizontalSpan between columns, verticalSpan
 * between rows, and below the last row only when showLastLine is set. Made with the Builder.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;

    private GridDividerDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.mHorizontalSpan = horizontalSpan;
        this.mVerticalSpan = verticalSpan;
        this.mShowLastLine = showLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private int getSpanIndex(View view, int position, int spanCount) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        return position % spanCount;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Only positions set the row here, e.g. 10 items in 3 columns gives 10 % 3 = 1, so only
        // position 9 is in the last row; 9 items gives 3, so positions 6 to 8.
        int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position; it gets no offsets, so it takes no
        // gap space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int column = getSpanIndex(view, position, spanCount);
        // Each cell takes an equal share of the column gaps, so all cells keep the same width.
        int left = column * mHorizontalSpan / spanCount;
        // Example with a 30 px gap and 3 columns: column 0 gets left 0, right 20; column 1 gets
        // left 10, right 10; column 2 gets left 20, right 0. Each cell gives up 20 px, and one
        // cell's right plus the next cell's left is always 30.
        int right = mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount;
        // Rows above the last always get the row gap; the last row gets it only when showLastLine
        // is set.
        int bottom = (!isLastRow(position, spanCount, itemCount) || mShowLastLine) ? mVerticalSpan : 0;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Transparent is the Builder's default colour; the offsets are still reserved but nothing
        // is painted.
        if (mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int column = getSpanIndex(child, position, spanCount);
            // The last column gets 0 here because spanCount * gap / spanCount is the whole gap, so
            // no strip is drawn to its right.
            int right = mHorizontalSpan - (column + 1) * mHorizontalSpan / spanCount;
            // the whole gap on the right of the cell, up to the next cell
            if (right > 0) {
                // Draws the full column gap from the cell's right edge, past its margin, covering
                // this cell's right offset and the next cell's left offset.
                c.drawRect(child.getRight() + params.rightMargin, child.getTop() - params.topMargin,
                        child.getRight() + params.rightMargin + mHorizontalSpan, child.getBottom() + params.bottomMargin, mPaint);
            }
            // the gap below the cell, across it and its right gap
            if (!isLastRow(position, spanCount, itemCount) || mShowLastLine) {
                int left = column * mHorizontalSpan / spanCount;
                // Starts left of the cell by its left offset and ends past its right offset, so
                // the bottom strips of one row join across the column gaps into one line.
                c.drawRect(child.getLeft() - params.leftMargin - left, child.getBottom() + params.bottomMargin,
                        child.getRight() + params.rightMargin + right, child.getBottom() + params.bottomMargin + mVerticalSpan, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        /**
         * Unless setColor is called, the decoration only spaces the cells and draws nothing.
         */
        private int mColor = Color.TRANSPARENT;
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setColor(@ColorInt int color) {
            this.mColor = color;
            return this;
        }

        /**
         * The gap between two columns, given as a dimension resource.
         */
        public Builder setHorizontalSpan(@DimenRes int horizontalSpan) {
            // getDimensionPixelSize gives whole pixels, as the integer offset arithmetic needs.
            this.mHorizontalSpan = mContext.getResources().getDimensionPixelSize(horizontalSpan);
            return this;
        }

        /**
         * The gap between two rows, given as a dimension resource.
         */
        public Builder setVerticalSpan(@DimenRes int verticalSpan) {
            this.mVerticalSpan = mContext.getResources().getDimensionPixelSize(verticalSpan);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.mShowLastLine = showLastLine;
            return this;
        }

        public GridDividerDecoration build() {
            return new GridDividerDecoration(mHorizontalSpan, mVerticalSpan, mColor, mShowLastLine);
        }
    }
}
