package com.cj.accountmoudle.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import moudle.cj.common.Constants;
import moudle.cj.common.utils.ImageLoader;

/**
 * A round user picture. With an image address it shows that image; without one it shows the
 * first letter of the user's name on a coloured circle (the colour follows the name), or, when
 * there is no name either, the given default image.
 */
public class CommonAvatarView extends AppCompatImageView {

    private static final int[] LETTER_BACKGROUND_COLORS = {
            Color.parseColor("#FF7300"), Color.parseColor("#4A90E2"), Color.parseColor("#50B848"),
            Color.parseColor("#9B59B6"), Color.parseColor("#E74C3C"), Color.parseColor("#1ABC9C")
    };

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The letter drawn instead of an image; null while an image is shown.
     */
    private String mLetter;

    public CommonAvatarView(Context context) {
        this(context, null);
    }

    public CommonAvatarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAvatarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setFakeBoldText(true);
    }

    /**
     * Shows an image from the app's resources.
     */
    public void update(@DrawableRes int resId) {
        mLetter = null;
        ImageLoader.loadResourceCircleImage(getContext(), resId, this);
        invalidate();
    }

    public void update(String url) {
        update(url, null, 0);
    }

    public void update(String url, String name) {
        update(url, name, 0);
    }

    /**
     * defaultResId (0 for none) shows while the image loads, when it fails, and when there is
     * neither an image nor a name.
     */
    public void update(String url, String name, @DrawableRes int defaultResId) {
        if (hasImage(url)) {
            mLetter = null;
            if (defaultResId != 0) {
                ImageLoader.loadOssCircleImage(getContext(), url, this, defaultResId);
            } else {
                ImageLoader.loadOssCircleImage(getContext(), url, this);
            }
            invalidate();
        } else if (TextUtils.isEmpty(name) && defaultResId != 0) {
            update(defaultResId);
        } else {
            showLetter(name);
        }
    }

    /**
     * The signed-in user's own picture, which is kept on the device once loaded.
     */
    public void updateMine(String url, String name) {
        if (hasImage(url)) {
            mLetter = null;
            ImageLoader.loadUserHeadImage(getContext(), url, this);
            invalidate();
        } else {
            showLetter(name);
        }
    }

    private boolean hasImage(String url) {
        return !TextUtils.isEmpty(url) && !Constants.EMPTY_HEAD_IMAGE_URL_TAG.equals(url);
    }

    private void showLetter(String name) {
        // A load still running for a recycled view must not replace the letter.
        if (ImageLoader.checkActivityStatusOk(getContext())) {
            Glide.with(getContext()).clear(this);
        }
        setImageDrawable(null);
        String trimmed = name == null ? "" : name.trim();
        mLetter = trimmed.isEmpty() ? "" : trimmed.substring(0, trimmed.offsetByCodePoints(0, 1)).toUpperCase(Locale.ROOT);
        mCirclePaint.setColor(trimmed.isEmpty() ? Color.LTGRAY
                : LETTER_BACKGROUND_COLORS[(trimmed.hashCode() & 0x7fffffff) % LETTER_BACKGROUND_COLORS.length]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetter == null) {
            super.onDraw(canvas);
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        if (!mLetter.isEmpty()) {
            mTextPaint.setTextSize(radius);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            canvas.drawText(mLetter, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        }
    }
}
