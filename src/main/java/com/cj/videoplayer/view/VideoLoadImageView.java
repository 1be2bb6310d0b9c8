/*
 * A loading image that spins while it is on screen. Attaching, detaching and visibility changes
 * all lead to starting or stopping one shared rotation animator.
 */
package com.cj.videoplayer.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The loading mark of the player: its image turns round while it is shown.
 */
public class VideoLoadImageView extends AppCompatImageView {

    private ObjectAnimator mRotateAnimator;

    public VideoLoadImageView(@NonNull Context context) {
        super(context);
    }

    public VideoLoadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLoadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the view leaves the window, so the infinite animator does not keep
        // running for a detached view.
        stopRotate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown is true only when this view and all its ancestors are visible, so hiding a
        // parent also stops the spin.
        if (isAttachedToWindow() && isShown()) {
            startRotate();
        } else {
            stopRotate();
        }
    }

    private void startRotate() {
        // Created once and reused: 0 to 360 degrees in 1000 ms at a constant speed, repeated
        // forever, is one full turn per second.
        if (mRotateAnimator == null) {
            mRotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            mRotateAnimator.setDuration(1000);
            mRotateAnimator.setInterpolator(new LinearInterpolator());
            mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Without this check, each repeated visibility callback would restart the turn from 0
        // degrees.
        if (!mRotateAnimator.isStarted()) {
            mRotateAnimator.start();
        }
    }

    private void stopRotate() {
        if (mRotateAnimator != null && mRotateAnimator.isStarted()) {
            mRotateAnimator.cancel();
            // cancel leaves the image at its current angle; this puts it upright again.
            setRotation(0f);
        }
    }
}
