/*
 * RecyclerView that caps its measured height: when mMaxHeight is positive, the parent's height
 * spec is replaced by an AT_MOST spec at the smaller of mMaxHeight and the parent's size;
 * otherwise it measures as usual.
 */
package moudle.cj.common.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that grows with its items up to mMaxHeight pixels and scrolls beyond that.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 or less: no limit.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmMaxHeight(int mMaxHeight) {
        this.mMaxHeight = mMaxHeight;
        // A new layout pass is requested so the new cap takes effect at once.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int limit = mMaxHeight;
            // An UNSPECIFIED spec carries no usable size, so only mMaxHeight applies, e.g. max 800
            // with parent EXACTLY 500 gives AT_MOST 500, with UNSPECIFIED gives AT_MOST 800.
            if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.UNSPECIFIED) {
                limit = Math.min(limit, View.MeasureSpec.getSize(heightSpec));
            }
            heightSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
