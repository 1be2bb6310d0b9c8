package com.cj.dropshipping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The small upward arrow on top of a drop-down panel. Its tip sits marginLeftLength px from the
 * left edge, or, when that is 0, marginRightLength px from the right edge. While both are 0 (not
 * measured yet) nothing is drawn.
 */
public class SourcingAddBelowView extends View {

    private int marginLeftLength;
    private int marginRightLength;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public SourcingAddBelowView(Context context) {
        this(context, null);
    }

    public SourcingAddBelowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourcingAddBelowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getMarginLeftLength() {
        return marginLeftLength;
    }

    public void setMarginLeftLength(int marginLeftLength) {
        this.marginLeftLength = marginLeftLength;
        invalidate();
    }

    public int getMarginRightLength() {
        return marginRightLength;
    }

    public void setMarginRightLength(int marginRightLength) {
        this.marginRightLength = marginRightLength;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (height <= 0 || (marginLeftLength == 0 && marginRightLength == 0)) {
            return;
        }
        float tipX = marginLeftLength != 0 ? marginLeftLength : getWidth() - marginRightLength;
        // An isosceles triangle as wide as twice its height, tip up.
        mPath.reset();
        mPath.moveTo(tipX, 0);
        mPath.lineTo(tipX - height, height);
        mPath.lineTo(tipX + height, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
