package com.cj.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.videoplayer.R;
import com.cj.videoplayer.view.control.ControlWrapper;
import com.cj.videoplayer.view.control.IControlComponent;

/**
 * The overlay of one page of the video feed. Its children come from the item layout; this view
 * shows the cover (thumbImageView) until the video plays and the error mark (videoErrorView) when
 * it fails. A tap pauses or plays the video.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private View thumbImageView;
    private View videoErrorView;
    private ControlWrapper mControlWrapper;

    public TikTokView(@NonNull Context context) {
        super(context);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        thumbImageView = findViewById(R.id.thumbImageView);
        videoErrorView = findViewById(R.id.videoErrorView);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_START_ABORT:
                setVisible(thumbImageView, true);
                setVisible(videoErrorView, false);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
                setVisible(thumbImageView, false);
                setVisible(videoErrorView, false);
                break;
            case VideoView.STATE_ERROR:
                setVisible(videoErrorView, true);
                break;
            default:
                break;
        }
    }

    /**
     * The video address could not be had: the cover stays and the error mark, which reloads on a
     * tap, is shown.
     */
    public void onGetVideoUrlFailed() {
        setVisible(thumbImageView, true);
        setVisible(videoErrorView, true);
    }

    private void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
