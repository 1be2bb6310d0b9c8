/*
 * Plays one video file, whose path arrives as a string extra of the starting intent, onto a
 * texture view and loops it with a one-second pause after each finish. initEventAndData calls
 * initViews, which sets the title, reads the path and waits for the surface. When the surface
 * becomes available, it stores the texture and starts playback. onPause stops and releases the
 * player. onResume builds a new player on the stored texture only if a surface has appeared before
 * and no player exists.
 */
package com.cj.dropshipping.general.activity.tool;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import butterknife.BindView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.fuction.video.TextureRenderView;

import java.io.IOException;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.utils.DpPxUtils;

public class VideoPreviewActivity extends BaseCenterActivity {

    @BindView(R.id.videoPlayView)
    TextureRenderView textureView;

    private String videoPath;

    /**
     * The texture from the last onSurfaceTextureAvailable, reused when playback restarts after a
     * pause.
     */
    private SurfaceTexture surfaceTexture;
    private MediaPlayer             videoPlayer       = null;

    /**
     * Set once a surface exists, so onResume never starts playback before there is a texture to
     * draw on.
     */
    private boolean bInitVideo = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initEventAndData() {
        initViews();
    }

    private void initViews() {
        setNormalTitle(getString(R.string.label_preview));
        videoPath = getIntent().getStringExtra(START_ACTIVITY_INTENT);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceTexture = surface;
                bInitVideo = true;
                startPlay();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning false leaves the texture for this code to release, so the stored
                // texture is not released by the view itself.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void startPlay(){
        // Each start wraps the stored texture in a fresh Surface.
        playVideo(new Surface(surfaceTexture));
    }

    private void playVideo(Surface fSurface) {
        // With no path, no player is created, so every later onResume calls startPlay again and
        // returns here.
        if (videoPath == null){
            return;
        }
        videoPlayer = new MediaPlayer();
        videoPlayer.reset();

        videoPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Waits 1000 ms after the end, then restarts. textureView is checked because the
                // binding's unbind sets it to null.
                textureView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (textureView != null)
                            replay();
                    }
                }, 1000);
            }
        });

        try {
            videoPlayer.setDataSource(videoPath);
            videoPlayer.setSurface(fSurface);
            // prepare blocks until the file is ready. On IOException the trace is printed and the
            // player stays assigned but never starts.
            videoPlayer.prepare();
            textureView.setDispalyRatio(2);
            textureView.setVideoSize(DpPxUtils.getWidth(this), DpPxUtils.getHeith(this));
            textureView.requestLayout();
            videoPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新播放
     */
    private void replay() {
        // Null after onPause, so a delayed replay that fires after a pause does nothing.
        if (null != videoPlayer) {
            videoPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(null != videoPlayer) {
            // Setting the player to null after release lets onResume tell that it must build a new
            // one.
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bInitVideo && videoPlayer == null){
            startPlay();
        }
    }
}
