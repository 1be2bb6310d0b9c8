/*
 * Draws a round record button: a white filled circle inside a grey ring, with a progress arc that
 * grows clockwise from the top. start() runs a ValueAnimator from 0 to 362 over the given duration
 * and redraws on each frame while bStart is set. stop() only stops the redraws and leaves the
 * animator running. reset() zeroes the arc without redrawing. setProgressCircleValue() can also
 * drive the arc directly.
 */
package com.cj.dropshipping.view.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cj.dropshipping.R;

public class VideoRecordProgress extends View {

    private Paint mPaint;  //自定义画笔  就一个画笔工具
    private int innerCircleRadius;  //内圆半径
    private int outCircleRadius;  //外（ring）圆半径
    /**
     * In milliseconds. Each start(time) call overwrites it.
     */
    private int duration = 30 * 1000;
    private int innerCircleColor;//内圆颜色
    private int outCircleColor;  //外（ring）圆颜色
    private int progressColor;  //进度颜色
    /**
     * Serves both as the guard against a second start() and as the gate for redraws from animator
     * frames.
     */
    private boolean bStart = false;//开始画图
    /**
     * Sweep angle in degrees passed to drawArc, from 0 up to 362.
     */
    private int progressCircleValue = 0;
    ValueAnimator animator;

    public VideoRecordProgress(Context context) {
        super(context);
        initView();
    }

    public VideoRecordProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public VideoRecordProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        // Each dimension is a diameter, so halving it gives the radius.
        innerCircleRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen54dp)/2;
        outCircleRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen74dp)/2;
        innerCircleColor = Color.WHITE;
        outCircleColor = Color.parseColor("#DBDBDB");
        progressColor = ContextCompat.getColor(getContext(), R.color.text_label_orange);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画内圆（实心圆）
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(innerCircleColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerCircleRadius, mPaint);//圆心的横坐标为当前的View的宽度的1/2 也就是中心点
        //画外圆（空心圆环）
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dimen6dp));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(outCircleColor);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outCircleRadius, mPaint);
        mPaint.setColor(progressColor);
        //画进度
        RectF rectF = new RectF(getWidth() / 2 - outCircleRadius, getHeight() / 2 - outCircleRadius, getWidth() / 2 + outCircleRadius, getHeight() / 2 + outCircleRadius);
        // -90 starts the arc at 12 o'clock. Example: halfway through a 30 s run the value is about
        // 181, so the right half of the ring is filled.
        canvas.drawArc(rectF,-90,progressCircleValue,false,mPaint);

    }

    public void start() {
        start(30 * 1000);
    }

    public void start(int time) {
        // A call while a run is in progress is ignored, so a different duration does not take
        // effect.
        if (bStart) {
            return;
        }
        bStart = true;
        duration = time;
        progressCircleValue = 0;
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        // Ending at 362 rather than 360 makes the last frames sweep a full circle.
        animator = ValueAnimator.ofInt(0,362).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressCircleValue = (int) animation.getAnimatedValue();
                // After stop() the frames keep updating the value but no longer redraw.
                if (bStart) {
                    invalidate();
                }
                // Clearing the flag on the final frame lets start() begin a new run.
                if (progressCircleValue == 362) {
                    bStart = false;//结束
                }
            }
        });
        animator.start();
    }

    public void stop() {
        bStart = false;
    }

    /**
     * Without invalidate() the old arc stays drawn until the next redraw, and a still-running
     * animator keeps overwriting the value.
     */
    public void reset() {
        bStart = false;
        progressCircleValue = 0;

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops frame updates from reaching a view that is no longer attached.
        if (animator != null) {
            animator.cancel();
        }
        bStart = false;
    }

    /**
     * Value is in degrees, with the same scale as the animator's 0 to 362.
     */
    public void setProgressCircleValue(int progressCircleValue) {
        this.progressCircleValue = progressCircleValue;
        invalidate();
    }
}
