package com.cj.dropshipping.fuction.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView for a MediaPlayer's picture that sizes itself from the video size and a display
 * ratio mode (setDispalyRatio).
 */
public class TextureRenderView extends TextureView {

    /**
     * Keeps the video's shape and fits it inside the space.
     */
    public static final int RATIO_FIT_PARENT = 0;
    /**
     * Keeps the video's shape and covers the space (the overflow is cut off).
     */
    public static final int RATIO_FILL_PARENT = 1;
    /**
     * Takes the video size as given, no larger than the space.
     */
    public static final int RATIO_WRAP_CONTENT = 2;
    /**
     * Takes the whole space, whatever the video's shape.
     */
    public static final int RATIO_MATCH_PARENT = 3;

    private int mVideoWidth;
    private int mVideoHeight;
    private int mDisplayRatio = RATIO_FIT_PARENT;

    public TextureRenderView(Context context) {
        super(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * One of the RATIO_* modes; takes effect at the next layout.
     */
    public void setDispalyRatio(int displayRatio) {
        mDisplayRatio = displayRatio;
    }

    /**
     * The video size in pixels; takes effect at the next layout.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0 && mDisplayRatio != RATIO_MATCH_PARENT) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (mDisplayRatio == RATIO_WRAP_CONTENT) {
                width = maxWidth > 0 ? Math.min(mVideoWidth, maxWidth) : mVideoWidth;
                height = maxHeight > 0 ? Math.min(mVideoHeight, maxHeight) : mVideoHeight;
            } else if (maxWidth > 0 && maxHeight > 0) {
                // The video is wider than the space when videoWidth / videoHeight > maxWidth / maxHeight.
                boolean videoWider = (long) mVideoWidth * maxHeight > (long) maxWidth * mVideoHeight;
                boolean cover = mDisplayRatio == RATIO_FILL_PARENT;
                if (videoWider != cover) {
                    width = maxWidth;
                    height = (int) ((long) maxWidth * mVideoHeight / mVideoWidth);
                } else {
                    height = maxHeight;
                    width = (int) ((long) maxHeight * mVideoWidth / mVideoHeight);
                }
            }
        }
        setMeasuredDimension(width, height);
    }
}
