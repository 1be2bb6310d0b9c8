/*
 * A TextView that acts as a player control component and prints the play state, the screen mode,
 * the time and, once attached, the buffered percentage and mute flag. Each callback stores its
 * value in a field and then calls update, which rebuilds the whole text from those fields.
 */
package com.cj.videoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cj.videoplayer.utils.PlayerUtils;
import com.cj.videoplayer.view.control.ControlWrapper;
import com.cj.videoplayer.view.control.IControlComponent;

/**
 * Debug builds only: a small text in the top left corner with the player's state and progress.
 */
public class DebugInfoView extends TextView implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private int mPlayState = VideoView.STATE_IDLE;
    private int mPlayerState = VideoView.PLAYER_NORMAL;
    private int mDuration;
    private int mPosition;

    public DebugInfoView(@NonNull Context context) {
        this(context, null);
    }

    public DebugInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(Color.WHITE);
        // ARGB colour: half-transparent black behind the white text.
        setBackgroundColor(0x80000000);
        setTextSize(10);
        // 4 dp in pixels; at density 2.0 this is 8 px, and the cast drops any fraction.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // These params only place the view in the top start corner when its parent is a
        // FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        setLayoutParams(params);
        // Fills the text at once with the idle defaults; mControlWrapper is still null here, so
        // the buffered and mute lines are left out until attach.
        update();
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
        mPlayState = playState;
        // Back to idle, the times are cleared so the text shows 00:00 / 00:00 and not the last
        // video's times.
        if (playState == VideoView.STATE_IDLE) {
            mDuration = 0;
            mPosition = 0;
        }
        update();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mPlayerState = playerState;
        update();
    }

    @Override
    public void setProgress(int duration, int position) {
        mDuration = duration;
        mPosition = position;
        update();
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    /**
     * Buffered and mute are read from the wrapper only when update runs, so they change on screen
     * only when another callback arrives.
     */
    private void update() {
        StringBuilder text = new StringBuilder();
        text.append("player: MediaPlayer\n");
        text.append("state: ").append(playStateName(mPlayState)).append('\n');
        // Any player state other than PLAYER_FULL_SCREEN is shown as "normal".
        text.append("screen: ").append(mPlayerState == VideoView.PLAYER_FULL_SCREEN ? "full screen" : "normal").append('\n');
        text.append("time: ").append(PlayerUtils.stringForTime(mPosition)).append(" / ").append(PlayerUtils.stringForTime(mDuration));
        if (mControlWrapper != null) {
            text.append('\n').append("buffered: ").append(mControlWrapper.getBufferedPercentage()).append('%');
            text.append('\n').append("mute: ").append(mControlWrapper.isMute());
        }
        setText(text);
    }

    /**
     * An unknown value is printed as its number, so 9 gives "9".
     */
    private static String playStateName(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
                return "error";
            case VideoView.STATE_IDLE:
                return "idle";
            case VideoView.STATE_PREPARING:
                return "preparing";
            case VideoView.STATE_PREPARED:
                return "prepared";
            case VideoView.STATE_PLAYING:
                return "playing";
            case VideoView.STATE_PAUSED:
                return "paused";
            case VideoView.STATE_PLAYBACK_COMPLETED:
                return "completed";
            case VideoView.STATE_BUFFERING:
                return "buffering";
            case VideoView.STATE_BUFFERED:
                return "buffered";
            case VideoView.STATE_START_ABORT:
                return "start aborted";
            default:
                return String.valueOf(playState);
        }
    }
}
