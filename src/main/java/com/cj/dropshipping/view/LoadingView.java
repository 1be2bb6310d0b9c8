/*
 * Draws an open 270-degree arc inside the view's padding and turns it by moving its start angle. A
 * ValueAnimator moves that angle from 0 to 360 degrees once per second, with no end, and each new
 * value redraws the view. start runs on attach and does nothing while an animator is already
 * running. Because start is private, once stop has run only a new attach restarts the turning.
 */
package com.cj.dropshipping.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * A spinning arc shown while a payment is in progress. It starts turning when attached to a window
 * and stops when stop() is called or when it is detached.
 */
public class LoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private ValueAnimator mAnimator;
    private float mStartAngle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#FF7300"));
        // A 4 dp stroke, turned into pixels with the screen density.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    private void start() {
        if (isStart()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            // Each animation frame stores the new angle and calls invalidate, so onDraw draws the
            // arc from that angle.
            mStartAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            // Dropping the animator after cancel makes isStart false, so the next attach builds a
            // new one.
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public boolean isStart() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc's path, so insetting by half its width keeps the round
        // ends and edges inside the padded area.
        float half = mPaint.getStrokeWidth() / 2;
        mArcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // useCenter is false, so no lines are drawn to the centre and the arc stays an open curve.
        canvas.drawArc(mArcRect, mStartAngle, 270f, false, mPaint);
    }
}
