package com.cj.videoplayer.view.control;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

/**
 * A part of the player's control layer (progress bar, overlay, debug text ...). A controller
 * attaches it to its player and passes every state change on to it.
 */
public interface IControlComponent {

    /**
     * Called when the component is added to a controller that has a player, or when the
     * controller is given to a player.
     */
    void attach(@NonNull ControlWrapper controlWrapper);

    /**
     * The view to add to the controller, or null for a component that draws nothing.
     */
    View getView();

    /**
     * The controller was shown (isVisible) or hidden; anim is the animation to run, or null.
     */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /**
     * One of the VideoView.STATE_* values.
     */
    void onPlayStateChanged(int playState);

    /**
     * One of the VideoView.PLAYER_* values.
     */
    void onPlayerStateChanged(int playerState);

    /**
     * Periodic progress while playing, both in milliseconds.
     */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
