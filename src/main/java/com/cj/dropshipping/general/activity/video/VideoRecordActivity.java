/*
 * Records a short camera video while the user holds recordView, then hands the MP4 path and any
 * chosen background music path to VideoAudioMixActivity. The surface callbacks open the camera
 * through initCamera once a holder exists, and release it when the surface goes away. initCamera
 * leaves the camera unlocked after preview starts so a MediaRecorder can take it in startRecord;
 * stopRecord locks it again. A Handler runnable counts 100 ticks across maxSec and stops the
 * recording at the limit, and mStartedFlag gates both the start and the stop paths.
 */
package com.cj.dropshipping.general.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.dropshipping.R;
import com.cj.dropshipping.dataCore.bean.events.MusicSelectEvent;
import com.cj.dropshipping.dataCore.bean.pojo.usual.MusicSelectBean;
import com.cj.dropshipping.general.helper.Glide4Engine;
import com.cj.dropshipping.utils.FileUtils;
import com.cj.dropshipping.view.video.VideoRecordProgress;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

import moudle.cj.common.base.activity.BaseCenterActivity;
import moudle.cj.common.ui.dialog.NormalRemindDialog;
import moudle.cj.common.utils.DateUtils;
import moudle.cj.common.utils.MineLogUtils;
import moudle.cj.common.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * cj视频录制
 */
public class VideoRecordActivity extends BaseCenterActivity {

    private String TAG = "VideoRecordActivity";
    private CameraHelp cameraHelp;

    //定义系统所用的照相机
    private Camera mCamera;
    private MediaRecorder mRecorder;
    private SurfaceHolder mSurfaceHolder;

    /**
     * Set when startRecord builds a recorder and cleared by stopRecord; stopRecord does nothing
     * while it is false, and camera switching is refused while it is true.
     */
    private boolean mStartedFlag = false;//是否开始拍摄标

    private boolean mPlayFlag = false;
    private MusicSelectBean musicSelectBean;
    /**
     * Ticks the runnable has counted since startRecord reset it to 0; stopRecord is called when it
     * reaches 100.
     */
    private int timer = 0;
    /**
     * Length in ms handed to recordView, 30000 ms = 30 s. Each runnable tick waits a hundredth of it.
     */
    private int maxSec = 30000;
    /**
     * Readings from DateUtils.getCurrentTime taken around a recording; stopRecord compares them in
     * milliseconds to decide whether to wait before stopping.
     */
    private long startTime;
    private long stopTime;
    /**
     * Full output file of the current recording, built in startRecord and later passed to
     * VideoAudioMixActivity.
     */
    private String path;
    private String dirPath;
    private String imgPath;
    private boolean cameraReleaseEnable = true;
    private boolean recorderReleaseEnable = false;
    private boolean playerReleaseEnable = false;
    private int displayOrientation;
    /**
     * Passed to Camera.open; onCameraReversal toggles it between 0 and 1, and startRecord picks a
     * 270 degree hint for 1 and 90 for anything else.
     */
    private int cameraId = 0;
    /**
     * Width and height from getPreviewSize; the same pair sets both the preview size and the
     * recorder's video size.
     */
    private int[] previewSize = new int[2];

    @BindView(R.id.mSurfaceview)
    SurfaceView mSurfaceview;

    @BindView(R.id.recordView)
    VideoRecordProgress recordView;
    @BindView(R.id.nextLayout)
    LinearLayout nextLayout;
    @BindView(R.id.recordLayout)
    RelativeLayout recordLayout;
    @BindView(R.id.videoPreView)
    ImageView videoPreView;
    //定时器
    private Handler handler = new Handler();
    /**
     * Each run counts one tick and re-posts itself maxSec / 100 later. The run that brings timer to 100
     * stops recording instead of re-posting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timer++;
            if (timer < 100) {
                handler.postDelayed(this, maxSec / 100);
            } else {
                Log.e(TAG, "达到最大时间");
                //达到最大时间后自动停止录制
                stopRecord();
            }

        }
    };
    NormalRemindDialog reshootDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }


    @Override
    protected void initEventAndData() {
        // Registering lets EventBus deliver a sticky MusicSelectEvent that was posted earlier
        // straight to onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        cameraHelp = new CameraHelp();

        // The camera opens only after the surface exists, because initCamera passes mSurfaceHolder
        // to setPreviewDisplay.
        mSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                //创建surface方法
                if (holder == null) {
                    ToastHelper.warningWithicon(getString(R.string.toast_camera_not_surport));
                    return;
                }
                mSurfaceHolder = holder;
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (holder != null) {
                    mSurfaceHolder = holder;
                }
                cameraReleaseEnable = true;

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                handler.removeCallbacks(runnable);
                // A running recording is stopped and the camera released; surfaceCreated opens it again.
                stopRecord();
                releaseCamera();
            }
        });
        recordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press starts and release stops; both need an opened camera, so the gesture does
                // nothing if initCamera failed and left mCamera null.
                if (event.getAction() == MotionEvent.ACTION_DOWN && mCamera != null) {
                    startRecord();
                }
                if (event.getAction() == MotionEvent.ACTION_UP && mCamera != null) {
                    // Disabled here; stopRecord enables it again whether the recorder stop
                    // succeeds or fails.
                    recordView.setEnabled(false);
                    stopRecord();
                }
                // Consuming every event keeps the gesture with this view, so the matching up event
                // also arrives here.
                return true;
            }
        });

    }

    // The camera was left unlocked for MediaRecorder, so it is relocked before preview is
    // stopped and it is released.
    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.lock();

                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                MineLogUtils.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        }
    }

    //初始化相机
    private void initCamera() {
        try {

            // Any camera already held is released first, so a flip from onCameraReversal reopens
            // with the new cameraId.
            releaseCamera();
            mCamera = Camera.open(cameraId);

            //自适应预览
            displayOrientation = cameraHelp.getCameraDisplayOrientation(this, cameraId);
            mCamera.setDisplayOrientation(displayOrientation);
            mCamera.setPreviewDisplay(mSurfaceHolder);

            Camera.Parameters parameters = mCamera.getParameters();
            // getPreviewSize reads the supported sizes from mCamera, so it has to run after
            // Camera.open.
            previewSize = getPreviewSize();
            parameters.setPreviewSize(previewSize[0], previewSize[1]);

            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);

            //开启预览
            mCamera.startPreview();
            mCamera.cancelAutoFocus();
            // Unlocking lets MediaRecorder.setCamera take the camera in startRecord while the
            // preview keeps running.
            mCamera.unlock();

        } catch (Exception e) {
            e.printStackTrace();
            MineLogUtils.e(TAG, e.getMessage());
            // On any failure the partly set-up camera is released and set to null, which also
            // makes the touch listener ignore presses.
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            ToastHelper.warningWithicon(getString(R.string.toast_camera_not_surport));
        }
    }


    /**
     * 展示录制布局
     */
    void showRecordLayout(boolean flag) {
        // A true flag shows the recording controls and hides the next-step layout; false does the
        // reverse.
        if (recordLayout != null && nextLayout != null) {
            if (flag) {
                recordLayout.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.GONE);
            } else {
                recordLayout.setVisibility(View.GONE);
                nextLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //开始录制
    private void startRecord() {
        // The tick count resets on every call, even when a recording is already running.
        timer = 0;
        if (!mStartedFlag) {
            recordView.setProgressCircleValue(0);
            recordView.start(maxSec);
            mStartedFlag = true;
            // Only the first tick is queued here; the runnable re-posts itself after that.
            handler.postDelayed(runnable, maxSec / 100);
            recorderReleaseEnable = true;
            // A new recorder is built for each recording because stopRecord releases the previous
            // one.
            mRecorder = new MediaRecorder();
            mRecorder.reset();
            mRecorder.setCamera(mCamera);
            // MediaRecorder needs the sources set before the output format, and the encoders,
            // size, frame rate and bit rate after it.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);// 音源为摄制头(Camcorder)
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//视频源为摄像头
            //视频输出格式
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //音频格式设置，不能在setOutputFormat之前，否则报错
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setVideoSize(previewSize[0], previewSize[1]);//视频尺寸
            mRecorder.setVideoFrameRate(30); //视频帧频率
            // 3 * 1024 * 1024 = 3,145,728 bits per second.
            mRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);//编码比特率
            int degree;
            if (cameraId == 1) {
                degree = 270;
            } else {
                degree = 90;
            }
            mRecorder.setOrientationHint(degree);
            // 30 * 1000 ms matches the default maxSec, so the recorder's own limit and the tick
            // runnable end together.
            mRecorder.setMaxDuration(30 * 1000);
        }

        path = FileUtils.getVideoRecordFileDir();
        // When the directory is null no output file is set and the recorder is never prepared or
        // started.
        if (path != null) {
            File fileTemp = new File(path);
            dirPath = fileTemp.getAbsolutePath();
            // The file name is the current time from DateUtils plus ".mp4"; a file already at that
            // path is deleted first.
            path = fileTemp.getAbsolutePath() + File.separator + DateUtils.getCurrentTime() + ".mp4";
            Log.d(TAG, "文件路径：" + path);
            try {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                mRecorder.setOutputFile(path);

                mRecorder.prepare();

                mRecorder.start();
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.warningWithicon(getString(R.string.toast_video_record_not_supported));
            }
            startTime = DateUtils.getCurrentTime();
        }
    }

    //录制结束,重置状态
    private void stopRecord() {
        if (mStartedFlag) {
            recordView.stop();
            handler.removeCallbacks(runnable);
            stopTime = DateUtils.getCurrentTime();
            //如果距离开始录制小于时间完成录制
            if (stopTime - startTime < 1100) {
                try {
                    Thread.sleep(1100 + startTime - stopTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the flag first makes a second call, from the runnable, the touch release or
            // surfaceDestroyed, do nothing.
            mStartedFlag = false;
            boolean stopFailed = false;

            try {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                recordView.setEnabled(true);
                String bgMusicPath = null;
                if (musicSelectBean != null) {
                    bgMusicPath = musicSelectBean.getMusicLocalPath();
                }
                // After a successful stop, the clip path and any music path go to
                // VideoAudioMixActivity and this screen finishes.
                VideoAudioMixActivity.startVideoAudioMixActivityInstance(this, path, bgMusicPath, false, false, null);

                finish();
            } catch (Exception e) {
                e.printStackTrace();
                stopFailed = true;
                mRecorder.release();
                recordView.setEnabled(true);
            }
            recorderReleaseEnable = false;

            // Takes the camera back from the released recorder.
            mCamera.lock();
            cameraReleaseEnable = false;
            // After a failed stop the camera is handed back so the next recorder can use it.
            if (stopFailed) {
                mCamera.unlock();
            }
        }
    }

    /**
     * Scores each supported size by |width - screen height| + |height - screen width|, with the
     * screen axes swapped, and keeps the lowest score. An exact match ends the search, and on a
     * tie the earlier size stays. For a 1080x2340 screen, 2340x1080 scores 0 and wins at once,
     * while 1920x1080 scores 420. An empty list returns 1920x1080.
     */
    private int[] getPreviewSize() {
        int[] temp = new int[2];
        Display defaultDisplay = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int[] screen = new int[]{defaultDisplay.getWidth(), defaultDisplay.getHeight()};
        int diffs = Integer.MAX_VALUE;
        int newDiffs = 0;
        int bestPreviewWidth = 1920;
        int bestPreviewHeight = 1080;


        List<Camera.Size> previewSizes = mCamera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size previewSize : previewSizes) {
            Log.e(TAG, " PreviewSizes = " + previewSize);
            int width = previewSize.width;
            int height = previewSize.height;
            newDiffs = Math.abs(width - screen[1]) + Math.abs(height - screen[0]);
            Log.e(TAG, "newDiffs = " + newDiffs);
            if (newDiffs == 0) {
                bestPreviewWidth = width;
                bestPreviewHeight = height;
                break;
            } else if (diffs > newDiffs) {
                bestPreviewWidth = width;
                bestPreviewHeight = height;

                diffs = newDiffs;
            }
            Log.e(TAG, "${previewSize.width} ${previewSize.height}  宽度 $bestPreviewWidth 高度 $bestPreviewHeight");
        }

        Log.e(TAG, "最佳宽度" + bestPreviewWidth + " 最佳高度 " + bestPreviewHeight);

        temp[0] = bestPreviewWidth;
        temp[1] = bestPreviewHeight;

        return temp;
    }

    @OnClick({R.id.reshootLayout})
    public void onReshoot() {
        // The dialog is built on the first tap and reused after that.
        if (reshootDialog == null) {
            reshootDialog = new NormalRemindDialog(this).initDialog(getString(R.string.suggest_confirm_reshot))
                    .setClickListener(new NormalRemindDialog.OnDialogClickLisener() {
                @Override
                public void onConfirmClick() {
                    // Confirming puts the screen back in recording mode and unlocks the camera for
                    // the next recorder.
                    showRecordLayout(true);
                    mCamera.unlock();
                    videoPreView.setVisibility(View.GONE);
                    recordView.setProgressCircleValue(0);
                }
            });
        }
        reshootDialog.show();

    }


    @OnClick({R.id.cameraReversalLayout})
    public void onCameraReversal() {
        // Refused while recording; otherwise cameraId flips between 0 and 1 and initCamera reopens
        // the camera.
        if (mStartedFlag) {
            ToastHelper.warningWithicon(getString(R.string.toast_cant_flip_camera_when_recording));
            return;
        }
        if (cameraId == 0) {
            cameraId = 1;
        } else {
            cameraId = 0;
        }
        initCamera();
    }

    @OnClick({R.id.bgMusicView})
    public void onBgMusicSelect() {
        startActivity(new Intent(this, MusicSelectActivity.class));
    }

    @OnClick({R.id.selectVideoLayout})
    public void goSelectVideo() {

        // Opens the Matisse picker for up to 15 PNG, JPEG or MP4 items in a 4-column grid, then
        // also starts CJVideoMatisseActivity and finishes this screen.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.PNG, MimeType.JPEG, MimeType.MP4), true)
                .countable(true)
                .maxSelectable(15)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .spanCount(4)
                .startCJActivity();
        startActivity(new Intent(this, CJVideoMatisseActivity.class));
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MusicSelectEvent event) {
        // The sticky event is removed once it is consumed, so a later registration does not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(event);
        musicSelectBean = event.getMusicSelectBean();
    }

    @OnClick({R.id.videoNextLayout})
    public void onVideoEdit() {
        String bgMusicPath = null;
        if (musicSelectBean != null) {
            bgMusicPath = musicSelectBean.getMusicLocalPath();
        }
        VideoAudioMixActivity.startVideoAudioMixActivityInstance(this, path, bgMusicPath, false, false, null);
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder and camera references still held and stops EventBus delivery to
        // this screen.
        if (mRecorder != null) {
            mRecorder.release();
        }
        if (mCamera != null) {
            mCamera.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.backView})
    public void onBack() {
        finish();
    }

    /**
     * Starts the screen with no extras; it reads nothing from the intent.
     */
    public static void startInstanceActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VideoRecordActivity.class));
    }
}
