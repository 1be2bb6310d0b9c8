/*
 * Gives a control component one handle on both the VideoView and the BaseVideoController that owns
 * it, holding nothing but those two references. Player calls (mute, duration, position, seek,
 * buffering, play or pause, full screen) go straight to the VideoView. Progress and fade-out calls
 * go to the controller, which runs those timers on its own view.
 * BaseVideoController.setMediaPlayer builds one wrapper per player and hands the same instance to
 * every component it attaches.
 */
package com.cj.videoplayer.view.control;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.cj.videoplayer.view.VideoView;

/**
 * What a control component may do: it reaches the player and the controller through this one
 * object.
 */
public class ControlWrapper {

    private final VideoView mPlayerControl;
    private final BaseVideoController mController;

    public ControlWrapper(VideoView playerControl, BaseVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    public void setMute(boolean isMute) {
        mPlayerControl.setMute(isMute);
    }

    public boolean isMute() {
        return mPlayerControl.isMute();
    }

    /**
     * Milliseconds as a long; the controller casts it to int before passing it to setProgress.
     */
    public long getDuration() {
        return mPlayerControl.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayerControl.getCurrentPosition();
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public void seekTo(long pos) {
        mPlayerControl.seekTo(pos);
    }

    public int getBufferedPercentage() {
        return mPlayerControl.getBufferedPercentage();
    }

    /**
     * Pauses a playing video, otherwise starts or resumes it.
     */
    public void togglePlay() {
        if (mPlayerControl.isPlaying()) {
            mPlayerControl.pause();
        } else {
            mPlayerControl.start();
        }
    }

    /**
     * Full screen turns the activity to landscape; leaving it turns it back to portrait.
     */
    public void toggleFullScreen(Activity activity) {
        // A null or finishing activity leaves both the orientation and the full-screen state
        // unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The orientation request comes first, then the player's own full-screen switch, both in
        // the same call.
        if (mPlayerControl.isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayerControl.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerControl.startFullScreen();
        }
    }

    /**
     * Every component shares the controller's single progress flag, so a second start while ticks
     * are running does nothing.
     */
    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }
}
