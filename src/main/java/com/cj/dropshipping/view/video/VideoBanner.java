/*
 * Shows a product's video and its images in one swipeable pager, where page 0 holds a single
 * reused video view and each later page holds one image. Construction alone builds nothing: init()
 * must run first, because it inflates the layout and creates the pager, the indicator, the muted
 * looping player and its controller that every other method uses. Callers then pass images through
 * setImageList(), which also sets the video cover, and a video bean through setVideo(). setUp()
 * then turns the bean into a URL with getVideoUrl() and loads it. The adapter reads imageList and
 * videoView directly, and the video pauses whenever an image page becomes current.
 */
package com.cj.dropshipping.view.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.pojo.product.ProductDetailVideoListBean;
import com.cj.dropshipping.general.activity.tool.ImageListPreviewActivity;
import com.cj.videoplayer.utils.Utils;
import com.cj.videoplayer.view.VideoView;
import com.cj.videoplayer.view.control.SimpleVideoPlayController;

import java.util.ArrayList;
import java.util.List;

import moudle.cj.common.utils.ImageLoader;
import moudle.cj.common.utils.MineLogUtils;

/**
 * 视频产品的 视频与swipe imgs
 */

public class VideoBanner extends FrameLayout {

    private VideoView videoView;

    private SimpleVideoPlayController videoPlayController;

    ViewPager viewPager;

    TextView indicator;

    /**
     * Page count is imageList.size() + 1, so the pager always has at least the video page.
     */
    private VideoBannerAdapter videoBannerAdapter = new VideoBannerAdapter();

    /**
     * setImageList() replaces this reference rather than copying the list. The default empty list
     * leaves only the video page.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Source that getVideoUrl() reads. setVideoUrl() creates it when it is still null.
     */
    private ProductDetailVideoListBean.VideoList video;

    public VideoBanner(@NonNull Context context) {
        super(context);
    }

    public VideoBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call once before any other method. Audio focus is off and mute is on, so the looping video
     * plays silently alongside other audio.
     */
    public void init() {
        View view = View.inflate(getContext(), R.layout.view_video_picture_banner, this);
        viewPager = view.findViewById(R.id.viewpager);
        videoView = new VideoView<>(getContext());
        indicator = view.findViewById(R.id.tv_indicator);
        indicator.setVisibility(GONE);
        videoView.setEnableAudioFocus(false);//不处理音频焦点
        videoView.setLooping(true);

        videoPlayController = new SimpleVideoPlayController(getContext());
        videoPlayController.init();
        videoView.setVideoController(videoPlayController);
        videoView.setMute(true);
        videoPlayController.onPrepared();//准备中
        MineLogUtils.e("视频播放banner被初始化一次");
    }

    private OnVideoActionListener listener;

    /**
     * The retry click captures the parameter, not the field. It only reloads once a video has been
     * set, passing that video's id so the listener can fetch a fresh URL. Nothing is wired if
     * init() has not created the controller yet.
     */
    public void setListener(final OnVideoActionListener listener) {
        this.listener = listener;
        if (videoPlayController != null && videoPlayController.getVodControlView() != null) {

            ImageView videoErrorImageView = videoPlayController.getVodControlView().findViewById(R.id.videoErrorImageView);
            videoErrorImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && video != null) {
                        listener.onReloadVideoUrl(video.getVideoId());
                    }
                }
            });
        }
    }

    /**
     * 1优先返回sourcingUrl
     * 2没有videoId时返回watermarkViewUrl
     * 3否则返回videoUrl
     *
     * @return 得到的视频地址
     */
    public String getVideoUrl(ProductDetailVideoListBean.VideoList video) {
        if (video != null) {
            if (!TextUtils.isEmpty(video.getSourcingUrl())) {
                return video.getSourcingUrl();
            } else if (TextUtils.isEmpty(video.getVideoId())) {//没有videoId时使用watermarkViewUrl, 前面加上https
                return "https://" + video.getWatermarkViewUrl();
            } else if (!TextUtils.isEmpty(video.getVideoUrl())) {//VideoUrl没有https头时需要补上
                String url = video.getVideoUrl();
                return url.startsWith("https") ? url : "https://" + video.getVideoUrl();
            }

        }
        return "";
    }

    public void setImageList(List<String> imageList) {
        // Setting the adapter again after storing the list makes the pager rebuild every page from
        // the new images.
        this.imageList = imageList;
        viewPager.setAdapter(videoBannerAdapter);
        // The first image becomes the video cover. An empty list leaves the cover unchanged.
        if (imageList.size() > 0) {
            String imageUrl = imageList.get(0);
            videoPlayController.setBgImage(imageUrl);
        }
    }

    public void setVideo(final ProductDetailVideoListBean.VideoList video) {
        this.video = video;
    }

    /**
     * 手动刷新视频地址使用
     */
    public void setVideoUrl(String videoUrl) {
        // Only updates the bean and pauses playback. The new URL is loaded when setUp() runs next.
        if (video == null) {
            video = new ProductDetailVideoListBean.VideoList();
        }
        video.setVideoUrl(videoUrl);
        pause();
    }

    public void setUp() {
        // getVideoUrl() is evaluated twice here, once to test for empty and once to pass the URL.
        if (TextUtils.isEmpty(getVideoUrl(video))) {//没有视频地址时显示错误状态
            videoView.onError();
        } else {
            // Releasing first drops the previous stream before the new URL is assigned to the same
            // player.
            videoView.release();
            videoView.setUrl(getVideoUrl(video));//设置视频地址
            onGetVideoUrlStatus();
        }
    }

    /**
     * 播放
     */
    public void play() {
        if (videoView != null) {
            videoView.resume();
        }

    }

    /**
     * 暂停
     */
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Page 1 is the first image. These page switches need init() to have created the pager.
     */
    public void showPicture() {
        if (videoBannerAdapter.getCount() > 0) {
            viewPager.setCurrentItem(1);
        }
    }

    public void showVideo() {
        if (videoBannerAdapter.getCount() > 0) {
            viewPager.setCurrentItem(0);
        }
    }


    public void onGetVideoUrlStatus() {
        if (videoPlayController != null)
            videoPlayController.onGetVideoPathStatus();
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Position 0 maps to videoView and position p ≥ 1 maps to imageList.get(p - 1).
     */
    class VideoBannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size() + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            if (position == 0) {
                // A View can have only one parent, so adding it while it is still attached
                // elsewhere would throw.
                Utils.removeViewFormParent(videoView);//先从原父布局移除, 避免出现两个视频view重叠
                container.addView(videoView);

                // The pause is posted so it runs after the view is attached, and re-creating the
                // video page leaves it paused until play() is called.
                videoView.post(new Runnable() {
                    @Override
                    public void run() {
                        pause();
                    }
                });
                return videoView;
            } else {
                final ImageView view = new ImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(view);
                // Requests the image at the banner's current measured size, which is 0 before the
                // first layout.
                ImageLoader.loadOssImage(getContext(), imageList.get(position - 1), view, getMeasuredWidth(), getMeasuredHeight());
                view.setOnClickListener(v -> {
                    if (view != null) {
                        // Opens the preview on a copy of the list, starting at the tapped image's
                        // index (position - 1).
                        ImageListPreviewActivity.startInstanceActivity((Activity)getContext(), new ArrayList<>(imageList),
                                0, false, true, position - 1);
                    }
                });
                return view;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            if (position == 0) {//第0个item是视频, 隐藏指示器
                indicator.setVisibility(View.GONE);
            } else {
                // Leaving the video page pauses playback. Example: 3 images and position 2 gives
                // getCount() 4 and the text "2/3".
                pause();
                indicator.setVisibility(View.VISIBLE);
                indicator.setText(String.format("%d/%d", position - 1 + 1, getCount() - 1));
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;//调用 notifyDataSetChanged 时所有页面都会刷新
        }
    }

    public interface OnVideoActionListener {
        void onReloadVideoUrl(String videoId);
    }

    /**
     * Listeners added before init() are dropped because the pager is still null.
     */
    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }
}
