/*
 * Stand-in for youth Banner 1.x (not served by any registry): a ViewPager of image pages, one
 * per item of setImages/update, each shown through the ImageLoader; an indicator (dots or
 * "n/total") at the bottom; auto play every delay time while more than one page is shown (paused
 * while touched); OnBannerListener gets the clicked page's position.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int gravity = BannerConfig.CENTER;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;

    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final TextView numIndicator;
    private final float density;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (count > 1 && isAutoPlay) {
                // After the last page this jumps straight back to page 0 without scrolling, unlike
                // Banner 1.x, which loops by adding copies of the first and last pages so the wrap
                // scrolls too.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
                postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        indicator.setVisibility(GONE);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.setMargins(dp(10), 0, dp(10), dp(10));
        addView(indicator, indicatorParams);

        // The page number view carries the id "numIndicator" of the app's resources, so callers
        // can find it with findViewById(R.id.numIndicator).
        numIndicator = new TextView(context);
        int numIndicatorId = context.getResources().getIdentifier("numIndicator", "id", context.getPackageName());
        if (numIndicatorId != 0) {
            numIndicator.setId(numIndicatorId);
        }
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setGravity(Gravity.CENTER);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numBackground = new GradientDrawable();
        numBackground.setColor(0x80000000);
        numBackground.setCornerRadius(dp(12));
        numIndicator.setBackground(numBackground);
        numIndicator.setVisibility(GONE);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numParams.setMargins(dp(10), 0, dp(10), dp(10));
        addView(numIndicator, numParams);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    // ---------------------------------------------------------------- settings

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * BannerConfig.LEFT, CENTER or RIGHT.
     */
    public Banner setIndicatorGravity(int type) {
        this.gravity = type;
        return this;
    }

    /**
     * BannerConfig.NOT_INDICATOR, CIRCLE_INDICATOR or NUM_INDICATOR.
     */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    // ---------------------------------------------------------------- showing

    /**
     * Builds the pages from the images and starts auto play.
     */
    public Banner start() {
        stopAutoPlay();
        buildPages();
        setupIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0, false);
        updateIndicator(0);
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * Replaces the images and shows them from the first page.
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    public void startAutoPlay() {
        removeCallbacks(task);
        if (imageViews.size() > 1) {
            postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(task);
    }

    /**
     * Stops auto play; call when the banner's screen goes away.
     */
    public void releaseBanner() {
        removeCallbacks(task);
    }

    private void buildPages() {
        imageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i;
            // A createImageView that returns null is not replaced here, unlike Banner 1.x, which
            // falls back to a plain ImageView.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), imageView);
            }
            if (listener != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnBannerClick(position);
                        }
                    }
                });
            }
            imageViews.add(imageView);
        }
    }

    private int layoutGravity() {
        switch (gravity) {
            case BannerConfig.LEFT:
                return Gravity.BOTTOM | Gravity.START;
            case BannerConfig.RIGHT:
                return Gravity.BOTTOM | Gravity.END;
            default:
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
    }

    private void setupIndicator() {
        indicator.removeAllViews();
        indicator.setVisibility(GONE);
        numIndicator.setVisibility(GONE);
        int count = imageViews.size();
        if (count == 0 || bannerStyle == BannerConfig.NOT_INDICATOR) {
            return;
        }
        if (bannerStyle == BannerConfig.NUM_INDICATOR) {
            ((LayoutParams) numIndicator.getLayoutParams()).gravity = layoutGravity();
            numIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
            return;
        }
        ((LayoutParams) indicator.getLayoutParams()).gravity = layoutGravity();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        indicator.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    private void updateIndicator(int position) {
        int count = imageViews.size();
        if (count == 0) {
            return;
        }
        numIndicator.setText((position + 1) + "/" + count);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            shape.setColor(i == position ? Color.WHITE : 0x88ffffff);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // ---------------------------------------------------------------- page changes

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = imageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
