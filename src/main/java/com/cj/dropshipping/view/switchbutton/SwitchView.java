/*
 * Draws a switch whose only state is checked, which is flipped by the click listener installed in
 * the constructor. onDraw fills the padded area with a pill-shaped track in one of two colours. It
 * then places a white circle at the track's right end when checked, or at its left end otherwise.
 * Inside the class, nothing but the tap handler changes checked.
 */
package com.cj.dropshipping.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A two-state switch drawn as a rounded track with a round thumb. A tap flips the state first and
 * then calls the onClickCheckedListener, so the listener reads the new state from isChecked().
 */
public class SwitchView extends View {

    /**
     * The callback receives no arguments, so read isChecked() inside it.
     */
    public interface onClickCheckedListener {
        void onClick();
    }

    private boolean checked;
    private onClickCheckedListener listener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The state flips before invalidate and before the listener runs, so both the redraw and
        // the listener see the new state. A later setOnClickListener call from outside would
        // replace this handler, so register through setOnClickCheckedListener instead.
        super.setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnClickCheckedListener(onClickCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // A radius of half the height makes semicircular ends. For example, a height of 40 gives
        // radius 20, inset 4 and a thumb radius of 16.
        float radius = height / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(checked ? Color.parseColor("#FF7300") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float inset = height / 10;
        // The thumb centre sits one radius in from the chosen end, so the thumb is concentric with
        // that end cap.
        float cx = checked ? mRect.right - radius : mRect.left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, mRect.centerY(), radius - inset, mPaint);
    }
}
