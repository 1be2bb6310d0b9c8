/*
 * A playback control overlay for on-demand video: it inflates its own layout and forwards taps,
 * seek-bar drags and mute toggles to the ControlWrapper it receives in attach. The wrapper calls
 * back with play states, which pick the overlay icon, and with setProgress, which moves the bar
 * and time text. The drag flag is shared between the seek callbacks and setProgress so that player
 * updates do not fight the user's thumb. attach must run before any play state, seek or progress
 * callback, since those all use mControlWrapper without a null check.
 */
package com.cj.videoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.videoplayer.R;
import com.cj.videoplayer.utils.PlayerUtils;
import com.cj.videoplayer.view.control.ControlWrapper;
import com.cj.videoplayer.view.control.IControlComponent;

import moudle.cj.common.utils.ImageLoader;

/**
 * 点播
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Extra play state below the player's own states, handled in onPlayStateChanged to show the
     * cover image and play icon while the video address is still being fetched.
     */
    public static final int STATUS_ON_GET_VIDEO_PATH = -999;
    protected ControlWrapper mControlWrapper;
    private TextView videoTimeView;
    private SeekBar videoProgressBar;
    private ImageView playPauseImageView;
    /**
     * Spinner shown only in the buffering state.
     */
    private VideoLoadImageView videoLoadingView;
    private FrameLayout baseLayout;
    private ImageView muteImageView;
    private ImageView videoBgImageView;
    private ImageView videoErrorImageView;

    public VodControlView(@NonNull Context context) {
        super(context);
        // The three constructors run the same steps: inflate with this as the attached parent,
        // look up the child views, hook the seek bar and the container click, and show the muted
        // icon before attach syncs it with the player.
        LayoutInflater.from(getContext()).inflate(R.layout.include_vod_video, this, true);
        videoTimeView = findViewById(R.id.videoTimeView);
        videoProgressBar = findViewById(R.id.videoProgressBar);
        videoProgressBar.setOnSeekBarChangeListener(this);
        playPauseImageView = findViewById(R.id.playPauseImageView);
        videoLoadingView = findViewById(R.id.videoLoadingView);
        baseLayout = findViewById(R.id.layout_container);
        muteImageView = findViewById(R.id.muteImageView);
        videoBgImageView = findViewById(R.id.videoBgImageView);
        videoErrorImageView = findViewById(R.id.videoErrorImageView);
        baseLayout.setOnClickListener(this);
        muteImageView.setImageResource(R.mipmap.ic_video_mute);
        // On API 22 and lower the bar's height is switched to WRAP_CONTENT instead of the layout's
        // value.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1) {
            videoProgressBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.include_vod_video, this, true);
        videoTimeView = findViewById(R.id.videoTimeView);
        videoProgressBar = findViewById(R.id.videoProgressBar);
        videoProgressBar.setOnSeekBarChangeListener(this);
        playPauseImageView = findViewById(R.id.playPauseImageView);
        videoLoadingView = findViewById(R.id.videoLoadingView);
        baseLayout = findViewById(R.id.layout_container);
        muteImageView = findViewById(R.id.muteImageView);
        videoBgImageView = findViewById(R.id.videoBgImageView);
        videoErrorImageView = findViewById(R.id.videoErrorImageView);
        baseLayout.setOnClickListener(this);
        muteImageView.setImageResource(R.mipmap.ic_video_mute);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1) {
            videoProgressBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.include_vod_video, this, true);
        videoTimeView = findViewById(R.id.videoTimeView);
        videoProgressBar = findViewById(R.id.videoProgressBar);
        videoProgressBar.setOnSeekBarChangeListener(this);
        playPauseImageView = findViewById(R.id.playPauseImageView);
        videoLoadingView = findViewById(R.id.videoLoadingView);
        baseLayout = findViewById(R.id.layout_container);
        muteImageView = findViewById(R.id.muteImageView);
        videoBgImageView = findViewById(R.id.videoBgImageView);
        videoErrorImageView = findViewById(R.id.videoErrorImageView);
        baseLayout.setOnClickListener(this);
        muteImageView.setImageResource(R.mipmap.ic_video_mute);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1) {
            videoProgressBar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        // Posting defers the work to the view's message queue, after attach returns. The player is
        // forced to muted on every attach, and the icon is then read back from isMute. The mute
        // button only gets its click listener once this runnable has run.
        muteImageView.post(new Runnable() {
            @Override
            public void run() {
                mControlWrapper.setMute(true);
                muteImageView.setImageResource(mControlWrapper.isMute() ? R.mipmap.ic_video_mute : R.mipmap.ic_video_unmute);
                muteImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the player's mute flag, then redraws the icon from the new value
                        // rather than from a local copy.
                        mControlWrapper.setMute(!mControlWrapper.isMute());
                        muteImageView.setImageResource(mControlWrapper.isMute() ? R.mipmap.ic_video_mute : R.mipmap.ic_video_unmute);
                    }
                });
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // All four overlays are hidden first, so each state shows at most the one or two views its
        // case turns on. States not listed below, such as any other player value, leave the
        // overlay empty.
        videoLoadingView.setVisibility(GONE);
        playPauseImageView.setVisibility(GONE);
        videoBgImageView.setVisibility(GONE);
        videoErrorImageView.setVisibility(GONE);
        switch (playState) {
            case STATUS_ON_GET_VIDEO_PATH://正在获取视频地址
                videoBgImageView.setVisibility(VISIBLE);
                playPauseImageView.setVisibility(VISIBLE);
                break;
            // Idle and completed clear both the played and the buffered parts of the bar so the
            // next play starts from zero.
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED://重置进度
                videoProgressBar.setProgress(0);
                videoProgressBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PLAYING://播放中
                // Restarts the wrapper's progress updates, which reach this view through
                // setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playPauseImageView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                playPauseImageView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_BUFFERING://加载中
                videoLoadingView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_ERROR://加载失败
                videoErrorImageView.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View view) {
        // Only the full-size container is handled: a tap anywhere on it toggles between play and
        // pause.
        int viewId = view.getId();
        if (viewId == R.id.layout_container) {
            mControlWrapper.togglePlay();
        }
    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    /**
     * True between the start and the stop of a touch on the seek bar; while it is set, setProgress
     * ignores player updates.
     */
    private boolean mIsDragging;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Progress updates and the fade-out are stopped for the whole drag and resumed in
        // onStopTrackingTouch.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Maps bar progress to a player position using long math, so duration times progress
        // cannot overflow an int. For example, duration 60000 and progress 250 of a max of 1000
        // give 15000.
        long newPosition = (duration * seekBar.getProgress()) / videoProgressBar.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // The seek is sent before the flag is cleared and progress restarted, so the next
        // setProgress sees the new position.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic moves are skipped because setProgress already writes the time text for
        // them. Only user drags show a preview time here, computed the same way as in
        // onStopTrackingTouch, without seeking.
        if (!fromUser) {
            return;
        }

        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * progress) / videoProgressBar.getMax();
        if (videoTimeView != null)
            videoTimeView.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    public void setBgImage(String url) {
        if (videoBgImageView != null) {
            ImageLoader.loadOssImage(getContext(), url, videoBgImageView);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) {
            return;
        }
        if (videoProgressBar != null) {
            if (duration > 0) {
                videoProgressBar.setEnabled(true);
                // The division is done in double so it does not truncate to zero. For example,
                // position 30000 of duration 120000 on a max of 1000 gives 250. A duration of zero
                // or less disables the bar instead.
                int pos = (int) (position * 1.0 / duration * videoProgressBar.getMax());
                videoProgressBar.setProgress(pos);
                videoProgressBar.setProgress(pos);
            } else {
                videoProgressBar.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) {//缓冲达到95%及以上时按缓冲完成显示
                videoProgressBar.setSecondaryProgress(videoProgressBar.getMax());
                videoProgressBar.setSecondaryProgress(videoProgressBar.getMax());
            } else {
                // The buffered percentage is scaled by ten, so 50 percent becomes secondary
                // progress 500.
                videoProgressBar.setSecondaryProgress(percent * 10);
                videoProgressBar.setSecondaryProgress(percent * 10);
            }
        }
        if (videoTimeView != null) {
            videoTimeView.setText(PlayerUtils.stringForTime(position));
        }
    }
}
