package com.cj.videoplayer.view.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.videoplayer.view.VideoView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The control layer laid over a VideoView. It holds the control components, hands them the
 * player's state changes and drives the periodic progress updates and the fade-out timer.
 * Subclasses give their own layout (0 for none) and add their components.
 */
public abstract class BaseVideoController extends FrameLayout {

    /**
     * The controls are hidden this long after startFadeOut.
     */
    private static final int FADE_OUT_TIMEOUT = 4000;

    protected ControlWrapper mControlWrapper;

    /**
     * Components in the order they were added, each with its private flag. A private component's
     * view lives elsewhere (for example in a list item) and is not added to this layout.
     */
    private final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    private int mPlayState = VideoView.STATE_IDLE;
    private int mPlayerState = VideoView.PLAYER_NORMAL;
    private boolean mShowing = true;
    private boolean mProgressRunning;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    /**
     * The layout inflated into the controller, or 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Whether playback should wait for a mobile-network warning before it starts. When true,
     * VideoView.start stops at STATE_START_ABORT. The base controller never holds playback.
     */
    public boolean showNetWarning() {
        return false;
    }

    /**
     * Called by VideoView.setVideoController: links this controller to the player and attaches
     * every component added so far.
     */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /**
     * A component already added is not added twice. Its view goes to the bottom of this layout
     * unless it is private. When the controller already has a player, the component is attached
     * and gets the current states.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null || mControlComponents.containsKey(component)) {
            return;
        }
        mControlComponents.put(component, isPrivate);
        if (!isPrivate) {
            View view = component.getView();
            if (view != null) {
                addView(view, 0);
            }
        }
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
            component.onPlayerStateChanged(mPlayerState);
            component.onPlayStateChanged(mPlayState);
        }
    }

    /**
     * Drops the private components, which belong to the playback that just ended.
     */
    public void removeAllPrivateComponents() {
        List<IControlComponent> privateComponents = new ArrayList<>();
        for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
            if (entry.getValue()) {
                privateComponents.add(entry.getKey());
            }
        }
        for (IControlComponent component : privateComponents) {
            mControlComponents.remove(component);
        }
    }

    /**
     * Called by the player on every play state change (VideoView.STATE_*).
     */
    public void setPlayState(int playState) {
        mPlayState = playState;
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            stopProgress();
            stopFadeOut();
        }
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
    }

    /**
     * Called by the player when it enters or leaves full screen (VideoView.PLAYER_*).
     */
    public void setPlayerState(int playerState) {
        mPlayerState = playerState;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /**
     * Starts feeding setProgress to the components about once a second while the video plays.
     */
    public void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        post(mShowProgress);
    }

    public void stopProgress() {
        if (!mProgressRunning) {
            return;
        }
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !mProgressRunning) {
                mProgressRunning = false;
                return;
            }
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
                component.setProgress(duration, position);
            }
            if (mControlWrapper.isPlaying()) {
                // The next tick lands on the next whole second of the video.
                postDelayed(this, 1000 - position % 1000);
            } else {
                mProgressRunning = false;
            }
        }
    };

    /**
     * Shows the controls and hides them again after FADE_OUT_TIMEOUT.
     */
    public void startFadeOut() {
        stopFadeOut();
        if (!mShowing) {
            setComponentsVisible(true);
        }
        postDelayed(mFadeOut, FADE_OUT_TIMEOUT);
    }

    /**
     * Keeps the controls as they are: the pending hide is cancelled.
     */
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            if (mShowing) {
                setComponentsVisible(false);
            }
        }
    };

    private void setComponentsVisible(boolean isVisible) {
        mShowing = isVisible;
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onVisibilityChanged(isVisible, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mShowProgress);
        removeCallbacks(mFadeOut);
        mProgressRunning = false;
    }
}
