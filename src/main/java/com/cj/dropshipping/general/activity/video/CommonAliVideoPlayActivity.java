/*
 * Plays one video full screen, muted and looping, in a player with a simple controller. The video
 * comes either from a direct URL extra or from a name extra that the presenter resolves and
 * returns through showVideoPath. Either way playback goes through startPlay, which records the URL
 * in currentUrl. On pause the player pauses, on stop it is released, and on restart it plays
 * currentUrl again from the start. The two static starters each put exactly one of the two extras.
 */
package com.cj.dropshipping.general.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.general.mvp.contract.video.CommonAliVideoPlayContract;
import com.cj.dropshipping.general.mvp.presenter.video.CommonAliVideoPlayAppPresenter;
import com.cj.videoplayer.view.VideoView;
import com.cj.videoplayer.view.control.SimpleVideoPlayController;

import moudle.cj.common.base.activity.BaseWithErrorViewActivity;

public class CommonAliVideoPlayActivity extends BaseWithErrorViewActivity<CommonAliVideoPlayAppPresenter> implements CommonAliVideoPlayContract.View {
    @BindView(R.id.videoView)
    VideoView videoView;

    private SimpleVideoPlayController videoPlayController;

    /**
     * The last URL given to startPlay, kept so onRestart can rebuild playback after onStop
     * released the player; it stays null while a name lookup is pending, and then a restart plays
     * nothing.
     */
    private String currentUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        String videoName = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        String videoPath = getIntent().getStringExtra("url");
        // The controller must be attached before startPlay runs, so this comes first.
        initVideoView();
        // A URL extra wins over a name extra; if both are absent nothing plays.
        if (videoPath != null) {
            startPlay(videoPath);
        } else if (videoName != null) {
            reload();
        }


    }

    @Override
    public void reload() {
        String videoName = getIntent().getStringExtra(START_ACTIVITY_INTENT);

        // The result comes back asynchronously through showVideoPath, which then calls startPlay.
        mPresenter.getVideoPath(videoName);
    }

    private void initVideoView() {
        // No audio focus request, together with setMute(true) below, leaves other audio on the
        // device playing.
        videoView.setEnableAudioFocus(false);
        videoView.setLooping(true);
        videoPlayController = new SimpleVideoPlayController(this);
        videoPlayController.init();
        videoView.setVideoController(videoPlayController);
        videoView.setMute(true);
        videoPlayController.onPrepared();
    }


    private void startPlay(String url) {
        // Releasing first lets startPlay be called again (from showVideoPath or onRestart) on a
        // player that already holds a stream.
        videoView.release();
        currentUrl = url;
        videoView.setUrl(url);
        videoView.start();
    }


    @OnClick(R.id.backView)
    public void OnBackClick() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (videoView != null) {
            videoView.pause();
        }
        Log.e("xxxx", "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Because onStop released the player, playback cannot simply resume here; the URL is set
        // again and plays from the beginning.
        if (videoView != null && currentUrl != null) {
            startPlay(currentUrl);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.release();
        }
        Log.e("xxxx", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    public static void startInstanceUrl(Activity context, String videoPath) {
        context.startActivity(new Intent(context, CommonAliVideoPlayActivity.class)
                .putExtra("url", videoPath));
    }

    public static void startInstance(Activity context, String videoName) {
        context.startActivity(new Intent(context, CommonAliVideoPlayActivity.class)
                .putExtra(START_ACTIVITY_INTENT, videoName));
    }

    @Override
    public void showVideoPath(String videoPath) {
        // The presenter's callback for a resolved video name.
        startPlay(videoPath);
    }
}
