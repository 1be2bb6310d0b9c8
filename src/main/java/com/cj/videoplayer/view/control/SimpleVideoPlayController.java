package com.cj.videoplayer.view.control;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cj.videoplayer.view.VideoView;
import com.cj.videoplayer.view.VodControlView;

/**
 * Controller for a single video on a page (product video, video screen): one VodControlView with
 * the play/pause tap, progress bar, time, mute switch, background image and error mark. Call init
 * before use.
 */
public class SimpleVideoPlayController extends BaseVideoController {

    private VodControlView vodControlView;

    public SimpleVideoPlayController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Adds the control view; a second call adds nothing.
     */
    public void init() {
        if (vodControlView == null) {
            vodControlView = new VodControlView(getContext());
            addControlComponent(vodControlView);
        }
    }

    /**
     * Shows the "preparing" look (the play mark) before anything has been played.
     */
    public void onPrepared() {
        if (vodControlView != null) {
            vodControlView.onPlayStateChanged(VideoView.STATE_PREPARING);
        }
    }

    /**
     * Shows the background image and the play mark while the video address is being fetched.
     */
    public void onGetVideoPathStatus() {
        if (vodControlView != null) {
            vodControlView.onPlayStateChanged(VodControlView.STATUS_ON_GET_VIDEO_PATH);
        }
    }

    /**
     * The image shown behind the video before it plays.
     */
    public void setBgImage(String url) {
        if (vodControlView != null) {
            vodControlView.setBgImage(url);
        }
    }

    /**
     * Null until init has run.
     */
    public VodControlView getVodControlView() {
        return vodControlView;
    }
}
