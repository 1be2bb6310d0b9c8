package com.cj.videoplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.videoplayer.utils.PlayerUtils;
import com.cj.videoplayer.utils.Utils;
import com.cj.videoplayer.view.control.BaseVideoController;
import com.cj.videoplayer.view.render.TikTokRenderViewFactory;

/**
 * The player view. It plays one URL (or file path) with android.media.MediaPlayer and draws it on
 * a TextureView render, with an optional controller laid over it. Every play state change goes to
 * the controller, which passes it to its components, and then to the OnStateChangeListener.
 *
 * @param <P> the player type; createPlayer makes it, a plain MediaPlayer by default
 */
public class VideoView<P extends MediaPlayer> extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    /**
     * start was refused because the controller asked for a network warning first.
     */
    public static final int STATE_START_ABORT = 8;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    protected P mMediaPlayer;
    private String mUrl;
    private BaseVideoController mVideoController;
    private TikTokRenderViewFactory mRenderViewFactory;
    private OnStateChangeListener mOnStateChangeListener;

    /**
     * Holds the render and the controller; it is what moves to the window in full screen.
     */
    private final FrameLayout mPlayerContainer;
    private TextureView mRenderView;
    private Surface mSurface;

    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;
    private boolean mIsLooping;
    private boolean mIsMute;
    private boolean mEnableAudioFocus = true;
    private boolean mHasAudioFocus;
    /**
     * A pause asked for before the video was ready: it then stays paused once prepared.
     */
    private boolean mPauseRequested;
    private int mBufferedPercentage;
    private boolean mIsFullScreen;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(getContext());
        mPlayerContainer.setBackgroundColor(0xFF000000);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes the player for a new playback.
     */
    @SuppressWarnings("unchecked")
    protected P createPlayer() {
        return (P) new MediaPlayer();
    }

    /**
     * The address played by the next start from the idle state.
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Starts a new playback when idle (or after an error), plays on from a prepared, paused or
     * completed state, and cancels a pending pause while preparing.
     */
    public void start() {
        if (mCurrentPlayState == STATE_PREPARING) {
            mPauseRequested = false;
            return;
        }
        if (isInPlaybackState()) {
            startInPlaybackState();
            return;
        }
        if (mVideoController != null && mVideoController.showNetWarning()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        startPrepare();
    }

    private void startPrepare() {
        releasePlayer();
        mPauseRequested = false;
        mBufferedPercentage = 0;
        mMediaPlayer = createPlayer();
        mMediaPlayer.setOnPreparedListener(mPlayerListener);
        mMediaPlayer.setOnCompletionListener(mPlayerListener);
        mMediaPlayer.setOnErrorListener(mPlayerListener);
        mMediaPlayer.setOnInfoListener(mPlayerListener);
        mMediaPlayer.setOnBufferingUpdateListener(mPlayerListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mPlayerListener);
        addRenderView();
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.setLooping(mIsLooping);
            applyVolume();
            // The state is set before prepareAsync, which may report back at once.
            setPlayState(STATE_PREPARING);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError();
        }
    }

    private void startInPlaybackState() {
        mPauseRequested = false;
        requestAudioFocus();
        mMediaPlayer.start();
        setKeepScreenOn(true);
        setPlayState(STATE_PLAYING);
    }

    /**
     * Pauses a playing video. Before the video is ready, the pause is kept and the video stays
     * paused when it is prepared.
     */
    public void pause() {
        if (mCurrentPlayState == STATE_PREPARING || mCurrentPlayState == STATE_PREPARED) {
            mPauseRequested = true;
            return;
        }
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setKeepScreenOn(false);
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Plays on a paused video; an idle player is not started.
     */
    public void resume() {
        if (mCurrentPlayState == STATE_PREPARING) {
            mPauseRequested = false;
            return;
        }
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            startInPlaybackState();
        }
    }

    /**
     * Stops and frees the player and its render. The view goes back to the idle state, and the
     * controller drops its private components. setUrl and start play again.
     */
    public void release() {
        if (mIsFullScreen) {
            stopFullScreen();
        }
        releasePlayer();
        setPlayState(STATE_IDLE);
        if (mVideoController != null) {
            mVideoController.removeAllPrivateComponents();
        }
    }

    /**
     * Stops the current playback and shows the error state.
     */
    public void onError() {
        releasePlayer();
        setPlayState(STATE_ERROR);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            P player = mMediaPlayer;
            mMediaPlayer = null;
            try {
                player.reset();
            } catch (Exception ignored) {
                // A player in an error state may refuse reset; release frees it anyway.
            }
            player.release();
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
            mRenderView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        abandonAudioFocus();
        setKeepScreenOn(false);
        mPauseRequested = false;
        mBufferedPercentage = 0;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING
                && mCurrentPlayState != STATE_START_ABORT;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * Milliseconds played, 0 before the video is ready.
     */
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Length in milliseconds, 0 before the video is ready.
     */
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo((int) pos);
        }
    }

    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mBufferedPercentage : 0;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void setMute(boolean isMute) {
        mIsMute = isMute;
        applyVolume();
        if (isMute) {
            abandonAudioFocus();
        } else if (isPlaying()) {
            requestAudioFocus();
        }
    }

    public boolean isMute() {
        return mIsMute;
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            float volume = mIsMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Whether playing with sound takes the audio focus (and pauses when another app takes it).
     * On by default.
     */
    public void setEnableAudioFocus(boolean enableAudioFocus) {
        mEnableAudioFocus = enableAudioFocus;
        if (!enableAudioFocus) {
            abandonAudioFocus();
        }
    }

    private void requestAudioFocus() {
        if (!mEnableAudioFocus || mIsMute || mHasAudioFocus) {
            return;
        }
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            mHasAudioFocus = audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    private void abandonAudioFocus() {
        if (!mHasAudioFocus) {
            return;
        }
        mHasAudioFocus = false;
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(mAudioFocusListener);
        }
    }

    private final AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(final int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    mHasAudioFocus = false;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        pause();
                    }
                });
            }
        }
    };

    /**
     * Puts the controller over the video, replacing the previous one.
     */
    public void setVideoController(BaseVideoController mediaController) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = mediaController;
        if (mediaController != null) {
            Utils.removeViewFormParent(mediaController);
            mediaController.setMediaPlayer(this);
            mPlayerContainer.addView(mediaController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaController.setPlayerState(mCurrentPlayerState);
            mediaController.setPlayState(mCurrentPlayState);
        }
    }

    /**
     * The render made for the next playback comes from this factory; without one the video is
     * fitted inside the view.
     */
    public void setRenderViewFactory(TikTokRenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    private void addRenderView() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView);
        }
        mRenderView = mRenderViewFactory != null ? mRenderViewFactory.createRenderView(getContext()) : new RenderView(getContext());
        mRenderView.setSurfaceTextureListener(mSurfaceTextureListener);
        mPlayerContainer.addView(mRenderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
            if (mSurface != null) {
                mSurface.release();
            }
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
            // The view left the window; the player keeps running without a picture until a new
            // texture is available.
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(null);
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
        }
    };

    private final PlayerListener mPlayerListener = new PlayerListener();

    private class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
            MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            setPlayState(STATE_PREPARED);
            // The listener may have released the player or asked for a pause.
            if (mp != mMediaPlayer) {
                return;
            }
            if (mPauseRequested) {
                setPlayState(STATE_PAUSED);
            } else {
                startInPlaybackState();
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != mMediaPlayer) {
                return;
            }
            setKeepScreenOn(false);
            setPlayState(STATE_PLAYBACK_COMPLETED);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp == mMediaPlayer) {
                VideoView.this.onError();
            }
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (mp != mMediaPlayer) {
                return false;
            }
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(STATE_BUFFERED);
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    setPlayState(STATE_PLAYING);
                }
            }
            return true;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mp == mMediaPlayer) {
                mBufferedPercentage = percent;
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (mp == mMediaPlayer && mRenderView instanceof RenderView) {
                ((RenderView) mRenderView).setVideoSize(width, height);
            }
        }
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Moves the video and its controller over the whole activity window.
     */
    public void startFullScreen() {
        if (mIsFullScreen) {
            return;
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        removeView(mPlayerContainer);
        content.addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /**
     * Puts the video back into this view.
     */
    public void stopFullScreen() {
        if (!mIsFullScreen) {
            return;
        }
        Utils.removeViewFormParent(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onPlayerStateChanged(playerState);
        }
    }

    /**
     * Hears the player's changes: playState is one of STATE_*, playerState one of PLAYER_*.
     */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * The TextureView the video is drawn on. It keeps the video's aspect ratio: by default the
     * video fits inside the view; where isCenterCrop says so it covers the view and the overflow
     * is cut off (the view is centred in its parent).
     */
    public static class RenderView extends TextureView {

        private int mVideoWidth;
        private int mVideoHeight;

        public RenderView(Context context) {
            super(context);
        }

        public void setVideoSize(int videoWidth, int videoHeight) {
            if (videoWidth > 0 && videoHeight > 0 && (videoWidth != mVideoWidth || videoHeight != mVideoHeight)) {
                mVideoWidth = videoWidth;
                mVideoHeight = videoHeight;
                requestLayout();
            }
        }

        protected boolean isCenterCrop(int videoWidth, int videoHeight) {
            return false;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
                // The video is wider than the view when videoWidth / videoHeight > width / height.
                boolean videoWider = (long) mVideoWidth * height > (long) width * mVideoHeight;
                if (isCenterCrop(mVideoWidth, mVideoHeight) == videoWider) {
                    width = (int) ((long) height * mVideoWidth / mVideoHeight);
                } else {
                    height = (int) ((long) width * mVideoHeight / mVideoWidth);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
